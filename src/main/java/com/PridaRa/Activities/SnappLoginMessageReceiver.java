/*
 * Receives a broadcast for the login screen and passes its message_type and extras to
 * onGcmRegistered while holding a wake lock. Afterwards it unregisters the activity's gcmReceiver.
 */
package com.PridaRa.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.PridaRa.WakeLockHolder;

class SnappLoginMessageReceiver extends BroadcastReceiver {

	final SnappLoginActivity snappLoginActivity;
	
	SnappLoginMessageReceiver (final SnappLoginActivity theSnappLoginActivity) {
		super();
		snappLoginActivity = theSnappLoginActivity;
	}
	
	@Override
	public void onReceive (Context context, Intent intent) {
		
		final Bundle extras = intent.getExtras();
		WakeLockHolder.acquireWakeLock(snappLoginActivity.getApplicationContext());
		
		// -1 is used when the extra is absent.
		final int message = extras.getInt("message_type", -1);
		snappLoginActivity.onGcmRegistered(message, extras);
		
		// The wake lock covers only the onGcmRegistered call.
		WakeLockHolder.releaseWakeLock();
		
		// The gcmReceiverRegistered flag stops a second unregister.
		if (snappLoginActivity.gcmReceiverRegistered) {
			snappLoginActivity.gcmReceiverRegistered = false;
			snappLoginActivity.unregisterReceiver(snappLoginActivity.gcmReceiver);
		}
	}
}
