/*
 * Shows the options popup as a drop-down under the more button, 10 pixels to the left.
 */
package com.PridaRa.Activities;

import android.view.View;

class SnapWebPopupClickListener implements View.OnClickListener {

	final SnapWebActivity snapWebActivity;
	
	SnapWebPopupClickListener (final SnapWebActivity theSnapWebActivity) {
		super();
		snapWebActivity = theSnapWebActivity;
	}

	@Override
	public void onClick( View v) {
		snapWebActivity.optionsPopup.showAsDropDown(snapWebActivity.moreButton, -10, 0);
	}
}
