/*
 * Forwards each click to the login activity's openRegisterScreen; the handler holds nothing but
 * the activity reference.
 */
package com.PridaRa.Activities;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final SnappLoginActivity activity;
    LoginClickListener(SnappLoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.openRegisterScreen();
    }
}
