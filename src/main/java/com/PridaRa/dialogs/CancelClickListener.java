/*
 * Click listener that dismisses the LoginPromptDialog it was built with. LoginPromptDialog
 * attaches it to its cancel button.
 */
package com.PridaRa.dialogs;

import android.view.View;
import android.view.View.OnClickListener;

    class CancelClickListener implements OnClickListener{
    	final LoginPromptDialog dialog;
    	
    	CancelClickListener(LoginPromptDialog dialog){
    		this.dialog = dialog;
    	}
    	@Override
        public void onClick(View v) {
           dialog.dismiss(); 
        }    	  
    };
