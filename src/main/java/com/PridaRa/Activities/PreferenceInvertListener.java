/*
 * Flips vibration on each click by passing the negation of the activity's current vibrationEnabled
 * field to setVibrationEnabled.
 */
package com.PridaRa.Activities;

import android.view.View;

class PreferenceInvertListener implements View.OnClickListener {
    final PreferencesActivity activity;

    PreferenceInvertListener(PreferencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.setVibrationEnabled(!activity.vibrationEnabled);
    }
}
