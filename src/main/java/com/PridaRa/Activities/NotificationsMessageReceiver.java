/*
 * Broadcast receiver for the notification settings screen. It reads the message type from the
 * intent's extras, then acquires and releases the shared wake lock through WakeLockHolder in turn.
 */
package com.PridaRa.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.PridaRa.WakeLockHolder;

class NotificationsMessageReceiver extends BroadcastReceiver {
    final NotificationsSettingsActivity activity;

    NotificationsMessageReceiver(NotificationsSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle extras = intent.getExtras();
        String messageType = extras.getString("message_type");

        WakeLockHolder.acquireWakeLock(activity.getApplicationContext());
        WakeLockHolder.releaseWakeLock();
    }
}
