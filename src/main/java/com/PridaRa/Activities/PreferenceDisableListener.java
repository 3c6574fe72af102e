/*
 * Turns sound off by calling the preferences activity's setSoundEnabled with false, whatever its
 * current state.
 */
package com.PridaRa.Activities;

import android.view.View;

class PreferenceDisableListener implements View.OnClickListener {
    final PreferencesActivity activity;

    PreferenceDisableListener(PreferencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.setSoundEnabled(false);
    }
}
