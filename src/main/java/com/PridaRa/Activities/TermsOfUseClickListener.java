/*
 * Opens the terms-of-use screen on click, leaving the login activity on the back stack beneath it.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.view.View;

import com.PridaRa.R;

class TermsOfUseClickListener implements View.OnClickListener {
    final SnappLoginActivity activity;

    TermsOfUseClickListener(SnappLoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(activity, TermsOfUseActivity.class);
        activity.startActivity(intent);
        // Applied after startActivity so the new screen slides in from the right while the old one
        // holds in place.
        activity.overridePendingTransition(R.anim.slide_from_right_animation, R.anim.hold_exit);
    }
}
