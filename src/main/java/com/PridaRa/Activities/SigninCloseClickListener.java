/*
 * Finishes the sign-in screen without setting a result, unlike the cancel listener, which sets
 * 303.
 */
package com.PridaRa.Activities;

import android.view.View;

class SigninCloseClickListener implements View.OnClickListener {

	final SigninActivity signinActivity;
	
	SigninCloseClickListener (final SigninActivity theSigninActivity) {
		super();
		signinActivity = theSigninActivity;
	}

	@Override
	public void onClick (View v) {	
		signinActivity.finish();
	}
}
