/*
 * Flips the SettingsActivity's Facebook checkbox on each click of the view it is attached to, and
 * setChecked notifies any change listener set on that box.
 */
package com.PridaRa.Activities;

import android.view.View;

class CheckboxToggleListener implements View.OnClickListener{
	
	final SettingsActivity activity;
	
	CheckboxToggleListener(SettingsActivity activity){
		this.activity = activity;
	}
		@Override
		public void onClick(View v) {
			activity.facebookCheckBox.setChecked(!activity.facebookCheckBox
					.isChecked());
		}
	}
