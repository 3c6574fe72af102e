/*
 * Its onClick is empty, so a click on its button has only the dialog's own default effect.
 */
package com.PridaRa.Activities;

import android.content.DialogInterface;

class SnapWebCancelListener implements DialogInterface.OnClickListener {
	
	final SnapWebActivity snapWebActivity;

	SnapWebCancelListener (final SnapWebActivity theSnapWebActivity) {
		super();
		snapWebActivity = theSnapWebActivity;
	}
	
	@Override
	public void onClick (DialogInterface dialog, int id) {
	}
}
