/*
 * Calls the activity's signIn on a tap, the same entry point SigninEditorActionListener uses for
 * the done action.
 */
package com.PridaRa.Activities;

import android.view.View;

class SigninSubmitClickListener implements View.OnClickListener {

	final SigninActivity signinActivity;
	
	SigninSubmitClickListener(final SigninActivity theSigninActivity) {
		super();
		signinActivity = theSigninActivity;
	}

	@Override
	public void onClick( View v) {
		signinActivity.signIn();
	}
}
