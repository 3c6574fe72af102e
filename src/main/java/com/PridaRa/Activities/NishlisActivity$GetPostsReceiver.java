package com.PridaRa.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.PridaRa.Extras.AppUtils;

/**
 * Handles one posts response, passes it to the activity and then unregisters itself. loadingPosts
 * is cleared on both success and error, so refreshing works again.
 */
public class NishlisActivity$GetPostsReceiver extends BroadcastReceiver {
	
	final NishlisActivity activity;
	
	public NishlisActivity$GetPostsReceiver(NishlisActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			intent.getStringExtra("REQUEST_UID");
			intent.getStringExtra("RETURNED_MESSAGE");
			activity.dataLoaded = true;
			activity.onPostsReceived(intent);
			
	    	// This uses the same lock and flag as onDestroy, so the receiver is unregistered only
	    	// once.
	    	synchronized (activity.receiverLock) {
	    		if (!activity.receiverUnregistered) {
	    			activity.unregisterReceiver(activity.getPostsReceiver);
	    			activity.receiverUnregistered = true;
	    		}
	    	}
	    	
	    	activity.loadingPosts = false;
		}
		catch (Exception e) {
			activity.loadingPosts = false;
			AppUtils.sendCrashReport(activity.app, e, null);
		}
	}
}
