/*
 * On click, opens ContactActivity with the settings activity as the launching context and replaces
 * the default window animation with the slide pair.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.view.View;

import com.PridaRa.R;

class ContactClickListener implements View.OnClickListener{
				
	final SettingsActivity activity;
	
	ContactClickListener(SettingsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(activity, ContactActivity.class);
		activity.startActivity(intent);
		// This must run right after startActivity to apply to that transition.
		activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
		
		}
}
