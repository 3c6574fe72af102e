package com.PridaRa.Activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioGroup;

import com.PridaRa.R;

class SinglePostFontSizeDialogListener implements DialogInterface.OnClickListener {

	final SinglePostActivity singlePostActivity;
	
	private final View dialogView;

	SinglePostFontSizeDialogListener (final SinglePostActivity theSinglePostActivity, final View theDialogView) {
		super();
		singlePostActivity = theSinglePostActivity;
		dialogView = theDialogView;
	}
	
	public void onClick (DialogInterface dialog, int id) {
		
		RadioGroup optionRadioButtons = (RadioGroup) dialogView.findViewById(R.id.fontSizeOptions);
		
		int selectedId = 0;
		
		try {
			selectedId = optionRadioButtons.getCheckedRadioButtonId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Ranks 1 to 4 are stored as font styles 1 to 4. A value of -1 (nothing checked) or 0 (the
		// read threw) matches no case, and the stored style is kept.
		switch(selectedId) {
			case R.id.radio_rank_1:
				singlePostActivity.app.getPreferences().setFontStyle(1);
				break;
			case R.id.radio_rank_2:
				singlePostActivity.app.getPreferences().setFontStyle(2);
				break;
			case R.id.radio_rank_3:
				singlePostActivity.app.getPreferences().setFontStyle(3);
				break;
			case R.id.radio_rank_4:
				singlePostActivity.app.getPreferences().setFontStyle(4);
				break;
		}
		
		// The post view refreshes even when no style was chosen.
		singlePostActivity.postFragment.refresh();
   }
}
