/*
 * One-shot broadcast receiver for RegisterActivity. It hands the message type and extras to the
 * activity's handleMessage while holding a wake lock, then unregisters itself.
 */
package com.PridaRa.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.PridaRa.WakeLockHolder;

	class MessageReceiver extends BroadcastReceiver {
		final RegisterActivity activity;

		MessageReceiver(RegisterActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {

			Bundle extras = intent.getExtras();
			WakeLockHolder.acquireWakeLock(activity.getApplicationContext());
			// When the broadcast carries no message_type, handleMessage gets -1.
			int type = extras.getInt("message_type",
					-1);
			activity.handleMessage(type, extras);
			// The lock is released only after handleMessage returns, so the device stays awake for
			// the whole handling.
			WakeLockHolder.releaseWakeLock();

			// The flag keeps the receiver from being unregistered twice, which would throw
			// IllegalArgumentException; it is cleared first to record that the receiver is gone.
			if (activity.messageReceiverRegistered) {
				activity.messageReceiverRegistered = false;
				activity.unregisterReceiver(activity.messageReceiver);
			}


		}
		

	}
