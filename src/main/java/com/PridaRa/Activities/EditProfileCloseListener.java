/*
 * Closes the edit-profile screen when the view it is attached to is clicked.
 */
package com.PridaRa.Activities;

import android.view.View;

import com.PridaRa.R;

class EditProfileCloseListener implements View.OnClickListener {
    final EditProfileActivity activity;

    EditProfileCloseListener(EditProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
        // Called right after finish so the exit uses the hold and slide-down animations instead of
        // the default transition.
        activity.overridePendingTransition(R.anim.hold, R.anim.slide_to_down_animation);
    }
}
