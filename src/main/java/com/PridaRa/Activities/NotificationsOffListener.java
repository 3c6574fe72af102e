/*
 * Selects the never option. It unchecks the daily, weekly and always boxes and checks never, so
 * the four boxes act like one group with a single checked item.
 */
package com.PridaRa.Activities;

import android.view.View;

class NotificationsOffListener implements View.OnClickListener {
    final NotificationsSettingsActivity activity;

    NotificationsOffListener(NotificationsSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.dailyCheckBox.setChecked(false);
        activity.weeklyCheckBox.setChecked(false);
        activity.alwaysCheckBox.setChecked(false);
        activity.neverCheckBox.setChecked(true);
    }
}
