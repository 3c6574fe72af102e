/*
 * Starts sign-in when the keyboard's done action fires in a field this listener is attached to.
 */
package com.PridaRa.Activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SigninEditorActionListener implements TextView.OnEditorActionListener {

	final SigninActivity signinActivity;
	
	SigninEditorActionListener (final SigninActivity theSigninActivity) {
		super();
		signinActivity = theSigninActivity;
	}

	@Override
	public boolean onEditorAction (TextView view, int actionId, KeyEvent event) {
		
    	if (actionId == EditorInfo.IME_ACTION_DONE) {
    		// Focus leaves the email field before signIn runs.
    		signinActivity.emailField.getEditText().clearFocus();
    		signinActivity.signIn();
    	}
    	
    	// Returning false leaves the action unconsumed, so the platform's default handling of
    	// done, such as hiding the keyboard, still runs.
    	return false;
	}
}
