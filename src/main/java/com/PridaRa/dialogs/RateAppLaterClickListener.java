/*
 * Handles the later button. It writes the current time in milliseconds to date_firstlaunch and 0
 * to launch_count in the dialog's prefs, then dismisses the dialog. dont_show_again is left as it
 * is, so the prompt can be shown again later.
 */
package com.PridaRa.dialogs;

import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

    class RateAppLaterClickListener implements OnClickListener{
    	final RateAppDialog dialog;
    	
    	RateAppLaterClickListener(RateAppDialog dialog){
    		this.dialog = dialog;
    	}
    	
		@Override
		public void onClick(View v) {
            // dialog.prefs is assigned in onActivityCreated, before this listener is attached to
            // the button.
            SharedPreferences.Editor editor = dialog.prefs.edit();

            // Remind me later restarts the launch date and counter
            editor.putLong("date_firstlaunch", System.currentTimeMillis());
            editor.putLong("launch_count", 0);
            
            editor.commit();
            dialog.dismiss();			
		}
    }
