package com.PridaRa.Activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

import com.PridaRa.R;

class SinglePostSettingsDialogListener implements DialogInterface.OnClickListener {
	
	final SinglePostActivity singlePostActivity;
	
	private final View dialogView;

	SinglePostSettingsDialogListener (final SinglePostActivity theSinglePostActivity, final View theDialogView) {
		super();
		singlePostActivity = theSinglePostActivity;
		dialogView = theDialogView;
	}
	
	@Override
	public void onClick (DialogInterface dialog, int id) {
		
		// The orientation buttons are read from the group with the fontSizeOptions id.
		RadioGroup optionRadioButtons = (RadioGroup) dialogView.findViewById(R.id.fontSizeOptions);
		
		// This stays 0 if the read throws. Neither 0 nor -1 (nothing checked) matches a case, so
		// orientation is kept.
		int selectedId = 0;
		
		try {
			selectedId = optionRadioButtons.getCheckedRadioButtonId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		switch(selectedId) {
            case R.id.viewOrientationPortrait:
                singlePostActivity.app.getPreferences().setPortraitOrientation(true);
                break;
            case R.id.viewOrientationLandscape:
                singlePostActivity.app.getPreferences().setPortraitOrientation(false);
                break;
       }
		
       // The refresh runs whether or not a choice changed.
       singlePostActivity.postFragment.refresh();
	}
}
