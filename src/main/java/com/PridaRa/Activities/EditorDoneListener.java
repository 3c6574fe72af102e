/*
 * Submits the registration form when the keyboard reports the Done action on a field.
 */
package com.PridaRa.Activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

	class EditorDoneListener implements TextView.OnEditorActionListener{
		
		final RegisterActivity activity;
		
		EditorDoneListener(RegisterActivity activity){
			this.activity = activity;
		}
		
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				// Focus leaves the form's last input before submit runs.
				activity.formHolder.getLastInput().clearFocus();
				activity.submit();

			}
			// Returning false leaves the action unconsumed, so the default editor handling still
			// runs, and other actions pass through untouched.
			return false;
		}
		
	}
