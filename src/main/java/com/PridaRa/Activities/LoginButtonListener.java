/*
 * Login button handler. A user id already stored in preferences sends the user straight to
 * NishlisActivity. Otherwise it registers a new user, either immediately or after requesting a
 * push registration id.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.PridaRa.Extras.AppUtils;
import com.google.android.gcm.GCMRegistrar;

class LoginButtonListener implements View.OnClickListener {
    final SnappLoginActivity activity;

    LoginButtonListener(SnappLoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // An empty stored uid means there is no account yet; any other value counts as logged in.
        if(!(activity.app.getPreferences().getUid()).equals(""))
        {
            Intent intent = new Intent(activity, NishlisActivity.class);
            intent.putExtra("USER_ID", activity.app.getPreferences().getUid());
            intent.putExtra("USER_NAME", activity.app.getPreferences().getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            // Finishing keeps the back button from returning to the login screen.
            activity.finish();
        }
        else
        {
            if(!activity.progressDialog.isShowing())
                activity.progressDialog.show();

            activity.isNewUser = true;
            try {
                GCMRegistrar.checkDevice(activity.getApplicationContext());
                GCMRegistrar.checkManifest(activity.getApplicationContext());
                activity.registrationId = GCMRegistrar.getRegistrationId(activity.getApplicationContext());
            }
            catch(Exception e)
            {
                AppUtils.sendCrashReport(activity.app, e, null);
                activity.registerDummyUser();
                return;
            }

            // The request is skipped only when the id is both marked registered on the server and
            // non-empty.
            if(GCMRegistrar.isRegisteredOnServer(activity.getApplicationContext()) && !activity.registrationId.equals(""))
            {
                activity.registerDummyUser();
            }
            else
            {
                // The flag and the receiver registration change together under activity.lock, so
                // code that synchronizes on it sees them in step.
                synchronized (activity.lock) {
                    activity.gcmReceiverRegistered = true;
                    activity.registerReceiver(activity.gcmReceiver, new IntentFilter("com.snapp.pushnotifications.DISPLAY_MESSAGE"));
                }

                activity.awaitingGcmRegistration = true;
                GCMRegistrar.register(activity.getApplicationContext(), new String[]{"YOUR_GCM_SENDER_ID"});
            }
        }
    }
}
