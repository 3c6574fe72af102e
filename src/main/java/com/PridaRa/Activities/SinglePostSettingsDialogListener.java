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
		
		// The text size buttons are read from the group with the fontSizeOptions id.
		RadioGroup optionRadioButtons = (RadioGroup) dialogView.findViewById(R.id.fontSizeOptions);
		
		// This stays 0 if the read throws. Neither 0 nor -1 (nothing checked) matches a case, so
		// the text size is kept.
		int selectedId = 0;
		
		try {
			selectedId = optionRadioButtons.getCheckedRadioButtonId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		switch(selectedId) {
            case R.id.radio_private:
                singlePostActivity.app.getPreferences().setTextSmall(true);
                break;
            case R.id.radio_public:
                singlePostActivity.app.getPreferences().setTextSmall(false);
                break;
       }
		
       // The refresh runs whether or not a choice changed.
       singlePostActivity.postFragment.refresh();
	}
}
