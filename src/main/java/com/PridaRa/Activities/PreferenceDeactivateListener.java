/*
 * Turns vibration off by calling the preferences activity's setVibrationEnabled with false,
 * whatever its current state.
 */
package com.PridaRa.Activities;

import android.view.View;

class PreferenceDeactivateListener implements View.OnClickListener {
    final PreferencesActivity activity;

    PreferenceDeactivateListener(PreferencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.setVibrationEnabled(false);
    }
}
