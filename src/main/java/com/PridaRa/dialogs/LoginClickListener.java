/*
 * Click listener for the login button of a LoginPromptDialog. It starts the login activity through
 * the dialog, then dismisses the dialog.
 */
package com.PridaRa.dialogs;

import android.view.View;
import android.view.View.OnClickListener;

    class LoginClickListener implements OnClickListener{
    	final LoginPromptDialog dialog;
    	
    	LoginClickListener(LoginPromptDialog dialog){
    		this.dialog = dialog;
    	}
    	@Override
        public void onClick(View v) {
           dialog.openLogin();
           dialog.dismiss(); 
        }    	  
    };
