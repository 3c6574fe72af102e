/*
 * Text watcher for the registration form that sets the activity's passwordIcon to one fixed
 * drawable after every edit, whatever the new text is.
 */
package com.PridaRa.Activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.PridaRa.R;

class DrawableUpdateWatcher implements TextWatcher{

	final RegisterActivity activity; 
	
	DrawableUpdateWatcher(RegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}
	
	@Override
	public void afterTextChanged(Editable s) {
		// This runs on every change, including one that empties the field, so an icon set
		// elsewhere is replaced again on the next keystroke.
		activity.passwordIcon.setImageDrawable(activity.getResources()
				.getDrawable(R.drawable.imf_1));
	}
 
 }
