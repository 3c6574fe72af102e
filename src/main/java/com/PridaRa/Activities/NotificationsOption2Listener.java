/*
 * Selects the weekly option. It checks weekly and clears daily, always and never, so the four
 * checkboxes behave as a single choice with one checked box.
 */
package com.PridaRa.Activities;

import android.view.View;

class NotificationsOption2Listener implements View.OnClickListener {
    final NotificationsSettingsActivity activity;

    NotificationsOption2Listener(NotificationsSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.dailyCheckBox.setChecked(false);
        activity.weeklyCheckBox.setChecked(true);
        activity.alwaysCheckBox.setChecked(false);
        activity.neverCheckBox.setChecked(false);
    }
}
