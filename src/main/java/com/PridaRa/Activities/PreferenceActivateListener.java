/*
 * Turns vibration on by calling the preferences activity's setVibrationEnabled with true, whatever
 * its current state.
 */
package com.PridaRa.Activities;

import android.view.View;

class PreferenceActivateListener implements View.OnClickListener {
    final PreferencesActivity activity;

    PreferenceActivateListener(PreferencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.setVibrationEnabled(true);
    }
}
