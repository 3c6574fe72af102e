package com.PridaRa.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.PridaRa.facebook.FacebookSessionManager;

public class UploadImageSupportSlidingActivity$SaveNewPostReceiver extends BroadcastReceiver {

	
	final UploadImageSupportSlidingActivity activity;
	

	public UploadImageSupportSlidingActivity$SaveNewPostReceiver(UploadImageSupportSlidingActivity activity) {
		this.activity = activity;
		
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String requestUid = intent.getStringExtra("REQUEST_UID");
		String returnedMessage = intent
				.getStringExtra("RETURNED_MESSAGE");
		activity.photoUrl = intent.getStringExtra("POST_PHOTOS_URL_OBJECT");

		
		if(activity.pendingLogin){
			if(FacebookSessionManager.getInstance().isSessionOpened(activity)){
				UploadImageSupportSlidingActivity.startShare(activity);
			}
			else {
				FacebookSessionManager.getInstance().openSession(activity, activity.statusCallback, true);
			}
		}
		
		activity.progressDialog.dismiss();

	}

}
