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
		
		// Preferences are cleared before the data-cleared flag is set, so clearAll does not wipe
		// that flag.
		settingsClickListener.settingsActivity.app.getPreferences().clearAll();
		AppUtils.startLaunchActivity(settingsClickListener.settingsActivity);
		settingsClickListener.settingsActivity.app.getPreferences().setDataCleared(true);
		// The launch activity is started before this one finishes.
		settingsClickListener.settingsActivity.finish();
	}
}
