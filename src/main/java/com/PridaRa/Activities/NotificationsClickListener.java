/*
 * Opens NotificationsSettingsActivity for a result under request code 8, so the settings screen
 * can react when it closes, and applies the slide transition.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.view.View;

import com.PridaRa.R;

class NotificationsClickListener implements View.OnClickListener{
	
	
	final SettingsActivity activity;
	
	NotificationsClickListener(SettingsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NotificationsSettingsActivity.class);
		activity.startActivityForResult(intent, 8);
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
	}
}
