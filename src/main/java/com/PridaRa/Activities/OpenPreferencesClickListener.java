/*
 * Opens PreferencesActivity from the settings screen on a tap.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.view.View;

import com.PridaRa.R;

class OpenPreferencesClickListener implements View.OnClickListener	{
	
	final SettingsActivity settingsActivity;
	
	OpenPreferencesClickListener (final SettingsActivity theSettingsActivity) {
		super();
		settingsActivity = theSettingsActivity;
	}
	
	@Override
    public void onClick (View v) {
		
		final Intent callIntent = new Intent(settingsActivity, PreferencesActivity.class);
		settingsActivity.startActivity(callIntent);
		// Must run right after startActivity for the platform to use the slide_up enter and hold
		// exit animations.
		settingsActivity.overridePendingTransition (R.anim.slide_up, R.anim.hold);
	}
}
