/*
 * Handles a tap on the settings screen's clear-data control by asking for confirmation in an alert
 * dialog. The yes button hands off to a ClearDataConfirmListener built with this listener, and the
 * no button has no listener.
 */
package com.PridaRa.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.PridaRa.R;

class ClearDataClickListener implements View.OnClickListener {
	
	final SettingsActivity settingsActivity;
	
	ClearDataClickListener (final SettingsActivity theSettingsActivity) {
		super();
		settingsActivity = theSettingsActivity;
	}

	@Override
	public void onClick (View v) {

		// The confirm listener reaches the activity through this object's settingsActivity field.
		final DialogInterface.OnClickListener confirmListener = new ClearDataConfirmListener(this);

		new AlertDialog.Builder(settingsActivity).setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle(settingsActivity.getResources().getString(R.string.settings_cleardata_confirm_title))
		.setMessage(settingsActivity.getResources().getString(R.string.settings_cleardata_confirm_msg))
		.setPositiveButton(settingsActivity.getResources().getString(R.string.settings_cleardata_confirm_yes), confirmListener)
		.setNegativeButton(settingsActivity.getResources().getString(R.string.settings_cleardata_confirm_no), null).show();
	}
}
