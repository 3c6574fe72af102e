/*
 * Runs when the Facebook login button has fetched the user, and ignores a null user. Otherwise it
 * stores the user on the login activity and marks it as not new. It then registers a Facebook
 * user, either at once or after requesting a push registration id. These are the same steps as the
 * plain login button, but they end in registerFacebookUser instead of registerDummyUser.
 */
package com.PridaRa.Activities;

import android.content.IntentFilter;

import com.PridaRa.Extras.AppUtils;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.google.android.gcm.GCMRegistrar;

class UserInfoFetchedListener implements LoginButton.UserInfoChangedCallback
{
    final SnappLoginActivity activity;

    UserInfoFetchedListener(SnappLoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onUserInfoFetched(GraphUser user)
    {
        if(user != null) {
            activity.facebookUser = user;

            if(activity.facebookUser != null)
            {
                activity.isNewUser=false;

                try {
                    GCMRegistrar.checkDevice(activity.getApplicationContext());
                    GCMRegistrar.checkManifest(activity.getApplicationContext());
                    activity.registrationId = GCMRegistrar.getRegistrationId(activity.getApplicationContext());
                }
                catch(Exception e)
                {
                    AppUtils.sendCrashReport(activity.app, e, null);
                    activity.registerFacebookUser();
                    return;
                }

                // Registration proceeds directly only when the id is both marked on the server and
                // non-empty.
                if(GCMRegistrar.isRegisteredOnServer(activity.getApplicationContext()) && !activity.registrationId.equals(""))
                {
                    activity.registerFacebookUser();
                }
                else
                {
                    // The flag and the receiver change together under activity.lock, so code that
                    // synchronizes on it sees them in step.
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
}
