/*
 * Receives a broadcast for the sign-in screen and passes its message_type and extras to the
 * activity's handleMessage while a wake lock is held. It then unregisters the activity's
 * messageReceiver if the activity still marks it as registered.
 */
package com.PridaRa.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.PridaRa.WakeLockHolder;

class SigninMessageReceiver extends BroadcastReceiver {

	final SigninActivity signinActivity;
	
	SigninMessageReceiver (final SigninActivity theSigninActivity) {
		super();
		signinActivity = theSigninActivity;
	}

	@Override
	public void onReceive (Context context, Intent intent) {
		
		final Bundle extras = intent.getExtras();
		WakeLockHolder.acquireWakeLock(signinActivity.getApplicationContext());
		
		// -1 is used when the extra is absent.
		final int message = extras.getInt("message_type", -1);
		signinActivity.handleMessage(message, extras);
		
		WakeLockHolder.releaseWakeLock();
		
		// Clearing the flag first means a second call will not unregister again, which the
		// platform would reject with an exception.
		if (signinActivity.receiverRegistered) {
			signinActivity.receiverRegistered = false;
			signinActivity.unregisterReceiver(signinActivity.messageReceiver);
		}
	}
}
