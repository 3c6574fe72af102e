package com.PridaRa.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.PridaRa.Extras.AppUtils;
import com.google.android.gcm.GCMRegistrar;

/**
 * Handles REGISTER_USER_RESPONSE for a Facebook registration. On SUCCESS it saves the user with
 * the Facebook id and token, marks the user as registered and opens NishlisActivity.
 */
public class SnappLoginActivity$RegisterUserReceiver extends BroadcastReceiver

{
	final SnappLoginActivity activity;
	
	public  SnappLoginActivity$RegisterUserReceiver(SnappLoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		String requestUid = intent.getStringExtra("REQUEST_UID");
		// A missing pending id or a reply to any other request is ignored.
		if (activity.pendingRequestUid == null || !activity.pendingRequestUid.equals(requestUid))
			return;

		try {
			if(activity.progressDialog.isShowing())activity.progressDialog.cancel();
			String returnMessage = intent.getStringExtra("RETURNED_MESSAGE");
			// Any message other than SUCCESS only closes the dialog and the user stays here. A
			// missing message throws NullPointerException, which is caught and reported.
			if (returnMessage.equals("SUCCESS")) {
				GCMRegistrar.setRegisteredOnServer(activity.getApplicationContext(),true);
				 String userName =  intent.getStringExtra("USER_NAME");
				 String userEmail = intent.getStringExtra("USER_EMAIL");
				 String userUid =  intent.getStringExtra("USER_UID");
				 String userProfilePhoto = intent.getStringExtra("USER_PROFILE_IMAGE");
				 String userDeviceId =  activity.app.getPreferences().getDeviceId();
				 String userPassword = intent.getStringExtra("USER_PASSWORD");
				 String userFacebookId = intent.getStringExtra("USER_FACEBOOK_ID");
				 String userFacebookAccessToken = intent.getStringExtra("USER_FACEBOOK_ACCESS_TOKEN");
				
				// Unlike completeLogin, this stores the Facebook id and token with the flag set to
				// true and turns every notification option off.
				activity.app.getPreferences().setRegisteredUser(true);
				((SnappApplication) activity.getApplication())
						.getPreferences()
						.saveUserDetails(userName,userEmail,userUid, userProfilePhoto,userFacebookId,userFacebookAccessToken,true,
								userDeviceId,false,false,false,false,false,userPassword);
				Intent startIntent = new Intent(activity, NishlisActivity.class);
				startIntent.putExtra("USER_ID", activity.app.getPreferences().getUserId());
				startIntent.putExtra("USER_NAME", activity.app.getPreferences().getUserName());
				startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(startIntent);
				activity.finish();
						 

			}

		} catch (Exception e) {
			
			AppUtils.sendCrashReport(activity.app, e, null);
		}
	}

}
