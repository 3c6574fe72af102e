/*
 * Resets the password field's icon to the plain password drawable after every edit, so whatever
 * icon other code set there is replaced once the text changes.
 */
package com.PridaRa.Activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.PridaRa.R;

class SigninPasswordWatcher implements TextWatcher {

	final SigninActivity signinActivity;
	
	SigninPasswordWatcher (final SigninActivity theSigninActivity) {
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
		signinActivity.passwordIcon.setImageResource(R.drawable.ic_database_item_signin_password);
	}
}
