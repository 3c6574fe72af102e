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
		
		// Small to extra large are stored as 1 to 4. A value of -1 (nothing checked) or 0 (the
		// read threw) matches no case, and the stored size is kept.
		switch(selectedId) {
			case R.id.fontSizeOptionSmall:
				singlePostActivity.app.getPreferences().setFontSize(1);
				break;
			case R.id.fontSizeOptionMedium:
				singlePostActivity.app.getPreferences().setFontSize(2);
				break;
			case R.id.fontSizeOptionLarge:
				singlePostActivity.app.getPreferences().setFontSize(3);
				break;
			case R.id.fontSizeOptionExtraLarge:
				singlePostActivity.app.getPreferences().setFontSize(4);
				break;
		}
		
		// The post view refreshes even when no size was chosen.
		singlePostActivity.postFragment.refresh();
   }
}
