// Stand-in for the Facebook Android SDK 3.x (sign-in service), for local runs and tests.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;

public class RequestBatch {
	private final List<Request> requests = new ArrayList<Request>();

	public RequestBatch() {
	}

	public void add(Request request) {
		requests.add(request);
	}

	/** Posts the answers, in the order the requests were added, on the main looper. */
	public void executeAsync() {
		final List<Request> toAnswer = new ArrayList<Request>(requests);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (Request request : toAnswer) {
					request.answer();
				}
			}
		});
	}
}
