/*
 * Sends the keyboard's Done action from the message field to ContactFragment.postComment and
 * returns true to consume it; any other action returns false and keeps its default handling.
 */
package com.PridaRa.Fragments;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ContactEditorActionListener implements TextView.OnEditorActionListener {
	final ContactFragment fragment;

	ContactEditorActionListener(ContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if(actionId == EditorInfo.IME_ACTION_DONE) {
			fragment.postComment();
			handled = true;
		} 
		return handled;
	}
}
