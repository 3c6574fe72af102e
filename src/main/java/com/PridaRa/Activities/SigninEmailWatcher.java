/*
 * Resets the email field's icon to the plain username drawable after every edit, so whatever icon
 * other code set there is replaced as soon as the text changes.
 */
package com.PridaRa.Activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.PridaRa.R;

class SigninEmailWatcher implements TextWatcher {
	
	final SigninActivity signinActivity;
	
	SigninEmailWatcher (final SigninActivity theSigninActivity) {
		super();
		signinActivity = theSigninActivity;
	}
	
	/**
	 * Empty, like beforeTextChanged; only afterTextChanged acts.
	 */
	@Override
	public void onTextChanged (CharSequence s, int start, int before, int count) {	
	}

	@Override
	public void beforeTextChanged (CharSequence s, int start, int count, int after) {	   
	}
	
	@Override
	public void afterTextChanged (Editable s) {
		signinActivity.emailIcon.setImageResource(R.drawable.ic_database_item_signin_username);
    }
}
