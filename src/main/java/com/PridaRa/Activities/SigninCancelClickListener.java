/*
 * Finishes the sign-in screen after setting result code 303, which a caller that started it for a
 * result receives.
 */
package com.PridaRa.Activities;

import android.view.View;

class SigninCancelClickListener implements View.OnClickListener {

	final SigninActivity signinActivity;
	
	SigninCancelClickListener (final SigninActivity theSigninActivity) {
		super();
		signinActivity = theSigninActivity;
	}

	@Override
	public void onClick (View v) {
		signinActivity.setResult(303);
		signinActivity.finish();
	}
}
