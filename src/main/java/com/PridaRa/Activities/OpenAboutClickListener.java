/*
 * Opens AboutActivity from the settings screen on a tap.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.view.View;

import com.PridaRa.R;

class OpenAboutClickListener implements View.OnClickListener {
	
	final SettingsActivity settingsActivity;
	
	OpenAboutClickListener (final SettingsActivity theSettingsActivity) {
		super();
		settingsActivity = theSettingsActivity;
	}
	
	@Override
	public void onClick (View v) {
		
		final Intent callIntent = new Intent(settingsActivity, AboutActivity.class);
		settingsActivity.startActivity(callIntent);
		// Called right after startActivity, as the platform requires, to apply the slide_up enter
		// and hold exit animations.
		settingsActivity.overridePendingTransition (R.anim.slide_up, R.anim.hold);
	}
}
