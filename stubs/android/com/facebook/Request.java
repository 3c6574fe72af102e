// Stand-in for the Facebook Android SDK 3.x (sign-in service), for local runs and tests.
// Requests are answered here, not sent anywhere: on an open session /me answers with the
// signed-in account and every other request succeeds; without one each fails with code 190.
package com.facebook;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.facebook.model.GraphUser;

public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	static final int ERROR_NO_OPEN_SESSION = 190;

	private final Session session;
	private final String graphPath;
	private final Callback callback;
	private GraphUserCallback userCallback;
	private String batchEntryName;

	/**
	 * The parameters and the HTTP method are ignored here, while the SDK's Request sends them with
	 * its Graph API call.
	 */
	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.graphPath = graphPath;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		Request request = new Request(session, "me", null, HttpMethod.GET, null);
		request.userCallback = callback;
		return request;
	}

	/** The image is not kept: the stand-in only answers the upload. */
	public static Request newUploadPhotoRequest(Session session, Bitmap image, Callback callback) {
		return new Request(session, "me/photos", null, HttpMethod.POST, callback);
	}

	/** Answers the requests in order, each through its callback, on the main looper. */
	public static void executeBatchAsync(Request... requests) {
		RequestBatch batch = new RequestBatch();
		for (Request request : requests) {
			batch.add(request);
		}
		batch.executeAsync();
	}

	/**
	 * Used here only in the text of a failed answer.
	 */
	public void setBatchEntryName(String batchEntryName) {
		this.batchEntryName = batchEntryName;
	}

	/** Works out the answer and hands it to the callback. */
	void answer() {
		boolean opened = session != null && session.isOpened();
		Response response = new Response(opened ? null : new FacebookRequestError(ERROR_NO_OPEN_SESSION,
				"An open session is needed for " + graphPath
				+ (batchEntryName == null ? "" : " (" + batchEntryName + ")")));
		if (userCallback != null) {
			userCallback.onCompleted(opened ? new GraphUser(session.getUser()) : null, response);
		}
		if (callback != null) {
			callback.onCompleted(response);
		}
	}
}
