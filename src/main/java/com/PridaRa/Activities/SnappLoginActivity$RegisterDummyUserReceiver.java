package com.PridaRa.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.PridaRa.R;
import com.PridaRa.Extras.AppUtils;

/**
 * Handles REGISTER_DUMMY_USER_RESPONSE for the pending request. It marks the user as not
 * registered, completes login and then unregisters itself. If any step throws, an error toast is
 * shown and the receiver stays registered.
 */
public class SnappLoginActivity$RegisterDummyUserReceiver extends BroadcastReceiver
{
	final SnappLoginActivity activity;
	
	public SnappLoginActivity$RegisterDummyUserReceiver(SnappLoginActivity activity)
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
			activity.app.getPreferences().setRegisteredUser(false);
			this.activity.completeLogin(intent);
			this.activity.unregisterReceiver(this.activity.registerDummyUserReceiver);
		} catch (Exception e) {
			Toast toast = Toast.makeText(this.activity,this.activity.getResources().getString(R.string.errorMessage), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			AppUtils.sendCrashReport(this.activity.app, e, null);
		}
	}

}
