/*
 * Its onClick does nothing, so the button it is attached to only triggers whatever the dialog
 * itself does on a click.
 */
package com.PridaRa.Activities;

import android.content.DialogInterface;

class SinglePostDismissListener implements DialogInterface.OnClickListener {
	
	final SinglePostActivity singlePostActivity;

	SinglePostDismissListener (final SinglePostActivity theSinglePostActivity) {
		super();
		singlePostActivity = theSinglePostActivity;
	}
	
	@Override
	public void onClick (DialogInterface dialog, int id) {
	}
}
