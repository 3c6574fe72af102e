/*
 * Forwards each received broadcast to the SnapWebActivity given at construction, which handles the
 * post-loading response by calling its onPostsReceived with the same intent.
 */
package com.PridaRa.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GetWebviewItemsReceiver extends BroadcastReceiver {
	final SnapWebActivity activity;

	public GetWebviewItemsReceiver(SnapWebActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.getStringExtra("REQUEST_UID");
		activity.onPostsReceived(intent);

	}

}
