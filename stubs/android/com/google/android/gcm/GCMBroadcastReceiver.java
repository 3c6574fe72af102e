// Stand-in for the GCM client library (push service), for local runs and tests.
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands c2dm RECEIVE and REGISTRATION broadcasts, extras and all, to <package>.GCMIntentService.
 */
public class GCMBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (GCMRegistrar.ACTION_RECEIVE.equals(action) || GCMRegistrar.ACTION_REGISTRATION.equals(action)) {
			// Starts the service with no wake lock, unlike the library.
			context.startService(GCMRegistrar.serviceIntent(context, intent));
		}
	}
}
