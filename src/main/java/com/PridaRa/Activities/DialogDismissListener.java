/*
 * Dialog button handler that only dismisses the dialog, whatever index is passed;
 * OptionsDialogListener uses it for its cancel button.
 */
package com.PridaRa.Activities;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener{
			
			final OptionsDialogListener owner;
			
			
			DialogDismissListener(OptionsDialogListener owner){
				this.owner=owner;
			}
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}
