/*
 * Selects the always option. It checks always and clears daily, weekly and never, keeping only one
 * of the four notification checkboxes checked after each click.
 */
package com.PridaRa.Activities;

import android.view.View;

class NotificationsOption3Listener implements View.OnClickListener {
    final NotificationsSettingsActivity activity;

    NotificationsOption3Listener(NotificationsSettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.dailyCheckBox.setChecked(false);
        activity.weeklyCheckBox.setChecked(false);
        activity.alwaysCheckBox.setChecked(true);
        activity.neverCheckBox.setChecked(false);
    }
}
