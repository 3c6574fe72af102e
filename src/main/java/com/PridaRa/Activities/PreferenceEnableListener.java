/*
 * Turns sound on by calling the preferences activity's setSoundEnabled with true, whatever its
 * current state.
 */
package com.PridaRa.Activities;

import android.view.View;

class PreferenceEnableListener implements View.OnClickListener {
    final PreferencesActivity activity;

    PreferenceEnableListener(PreferencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.setSoundEnabled(true);
    }
}
