/*
 * Shows the activity's options popup as a drop-down under the more button, shifted 10 pixels to
 * the left.
 */
package com.PridaRa.Activities;

import android.view.View;

class SinglePostMenuClickListener implements View.OnClickListener {

	final SinglePostActivity singlePostActivity;
	
	SinglePostMenuClickListener (final SinglePostActivity theSinglePostActivity) {
		super();
		singlePostActivity = theSinglePostActivity;
	}

	@Override
	public void onClick( View v) {
		singlePostActivity.optionsPopup.showAsDropDown(singlePostActivity.moreButton, -10, 0);
	}
}
