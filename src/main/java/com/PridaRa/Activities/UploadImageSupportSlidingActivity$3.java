package com.PridaRa.Activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.PridaRa.Extras.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

class UploadImageSupportSlidingActivity$3 implements Runnable{

	UploadImageSupportSlidingActivity activity;
	Bitmap bitmap;
	
	@Override
	public void run() {
		if(activity.photoUrl == null){
			if(activity.progressDialog.isShowing()){
				activity.progressDialog.dismiss();
			}
		}
		else{
			//Get a Bitmap representation of the uploaded image	
			bitmap=null;
			try {
				bitmap = BitmapFactory.decodeStream((InputStream) new URL(activity.photoUrl).getContent());
			} catch (MalformedURLException e) {
			
				AppUtils.sendCrashReport(activity.app2, e, null);
				if(activity.progressDialog.isShowing()){
					activity.progressDialog.dismiss();
				}
			
			} catch (IOException e) {
		
				AppUtils.sendCrashReport(activity.app2, e, null);
				if(activity.progressDialog.isShowing()){
					activity.progressDialog.dismiss();
				}
		
			}
    		//Now on the UI thread
    		activity.handler.post(new UploadImageSupportSlidingActivity$3$1(this));
	    	}
		}
	
}
