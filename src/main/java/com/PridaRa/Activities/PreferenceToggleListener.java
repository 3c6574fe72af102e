/*
 * Flips sound on each click by passing the negation of the activity's current soundEnabled field
 * to setSoundEnabled.
 */
package com.PridaRa.Activities;

import android.view.View;

class PreferenceToggleListener implements View.OnClickListener {
    final PreferencesActivity activity;

    PreferenceToggleListener(PreferencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.setSoundEnabled(!activity.soundEnabled);
    }
}
