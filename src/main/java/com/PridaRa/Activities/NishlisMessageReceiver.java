/*
 * Broadcast receiver that hands the received message type and extras to NishlisActivity while
 * holding the wake lock. If its flag says the display-message receiver is registered, it then
 * unregisters it.
 */
package com.PridaRa.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.PridaRa.WakeLockHolder;

class NishlisMessageReceiver extends BroadcastReceiver
{
    final NishlisActivity activity;

    NishlisMessageReceiver(NishlisActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle extras = intent.getExtras();

        WakeLockHolder.acquireWakeLock(activity.getApplicationContext());
        // A missing type arrives as -1; the intent is expected to carry extras.
        int messageType = extras.getInt("message_type", -1);
        activity.onRegistrationIdReceived(messageType, extras);
        WakeLockHolder.releaseWakeLock();

        // The flag guard avoids unregistering a receiver that is not registered, which Android
        // rejects with an exception.
        if(activity.pushReceiverRegistered) {
            activity.pushReceiverRegistered = false;
            activity.unregisterReceiver(activity.displayMessageReceiver);
        }
    }
}
