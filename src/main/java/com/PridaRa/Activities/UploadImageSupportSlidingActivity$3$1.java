package com.PridaRa.Activities;

import com.facebook.Request;
import com.facebook.Session;

class UploadImageSupportSlidingActivity$3$1 implements Runnable{

	final UploadImageSupportSlidingActivity$3 owner;
	
	UploadImageSupportSlidingActivity$3$1(UploadImageSupportSlidingActivity$3 owner){
		this.owner=owner;
	}
	@Override
	public void run() {
		if(owner.bitmap == null){
			if(owner.activity.progressDialog.isShowing()){
				owner.activity.progressDialog.dismiss();
			}
		}
		else{
			Request request = Request.newUploadPhotoRequest(Session.getActiveSession(), owner.bitmap, new UploadRetryCallback(this));
    		Request.executeBatchAsync(request);
		}
	}
	
}
