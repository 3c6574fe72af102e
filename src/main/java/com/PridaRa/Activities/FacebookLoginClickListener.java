/*
 * Forwards every click to the login activity's openSigninScreen and holds nothing but the activity
 * reference.
 */
package com.PridaRa.Activities;

import android.view.View;

class FacebookLoginClickListener implements View.OnClickListener {
    final SnappLoginActivity activity;

    FacebookLoginClickListener(SnappLoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.openSigninScreen();
    }
}
