/*
 * Handles the never button. It sets dont_show_again to true in the dialog's prefs, commits, and
 * dismisses the dialog, leaving the launch date and count unchanged.
 */
package com.PridaRa.dialogs;

import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

class RateAppNeverClickListener implements OnClickListener{
	final RateAppDialog dialog;
	
	RateAppNeverClickListener(RateAppDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
        SharedPreferences.Editor editor = dialog.prefs.edit();

        // Never Show button was clicked. Application continues as usual.
        editor.putBoolean("dont_show_again", true);

        editor.commit();
        dialog.dismiss();		
	}
}
