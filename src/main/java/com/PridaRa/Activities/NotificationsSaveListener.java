package com.PridaRa.Activities;

import android.view.View;

class NotificationsSaveListener implements View.OnClickListener {
    final NotificationsSettingsActivity activity;

    NotificationsSaveListener(NotificationsSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The save button switches the sounds on or off through toggleSounds.
        activity.toggleSounds();
    }
}
