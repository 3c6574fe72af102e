package com.PridaRa.Activities;

import android.content.DialogInterface;

import com.PridaRa.Extras.AppUtils;

class ClearDataConfirmListener implements DialogInterface.OnClickListener {

	final ClearDataClickListener settingsClickListener;
	
	ClearDataConfirmListener (final ClearDataClickListener theSettingsClickListener) {
		super();
		settingsClickListener = theSettingsClickListener;
	}
	
	@Override
	public void onClick (DialogInterface dialogInterface, int button) {
		
		// Preferences are cleared before the logged-out flag is set, so clearSession does not wipe
		// that flag.
		settingsClickListener.settingsActivity.app.getPreferences().clearSession();
		AppUtils.startNishlisActivity(settingsClickListener.settingsActivity);
		settingsClickListener.settingsActivity.app.getPreferences().setLoginRequired(true);
		// NishlisActivity is started before this one finishes.
		settingsClickListener.settingsActivity.finish();
	}
}
