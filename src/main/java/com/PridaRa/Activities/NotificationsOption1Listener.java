/*
 * Selects the daily option. It checks daily and unchecks weekly, always and never, so exactly one
 * of the four notification boxes stays checked after the click.
 */
package com.PridaRa.Activities;

import android.view.View;

class NotificationsOption1Listener implements View.OnClickListener {
    final NotificationsSettingsActivity activity;

    NotificationsOption1Listener(NotificationsSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.dailyCheckBox.setChecked(true);
        activity.weeklyCheckBox.setChecked(false);
        activity.alwaysCheckBox.setChecked(false);
        activity.neverCheckBox.setChecked(false);
    }
}
