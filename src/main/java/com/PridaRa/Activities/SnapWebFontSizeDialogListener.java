package com.PridaRa.Activities;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RadioGroup;

import com.PridaRa.R;

class SnapWebFontSizeDialogListener implements DialogInterface.OnClickListener {

	final SnapWebActivity snapWebActivity;
	
	private final View dialogView;

	SnapWebFontSizeDialogListener (final SnapWebActivity theSnapWebActivity, final View theDialogView) {
		super();
		snapWebActivity = theSnapWebActivity;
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
		
		// The four fonts are stored as styles 1 to 4, in the order the sort dialog checks them. A
		// value of -1 (nothing checked) or 0 (the read threw) matches no case, and the old style
		// is kept.
		switch(selectedId) {
			case R.id.radioButton5:
				snapWebActivity.application.getPreferences().setFontStyle(1);
				break;
			case R.id.radioButton2:
				snapWebActivity.application.getPreferences().setFontStyle(2);
				break;
			case R.id.radioButton3:
				snapWebActivity.application.getPreferences().setFontStyle(3);
				break;
			case R.id.radioButton4:
				snapWebActivity.application.getPreferences().setFontStyle(4);
				break;
		}
		
		// Saved for the reload. Only a value above 0 is applied there, once, before it resets to
		// -1.
		snapWebActivity.pagerPosition = snapWebActivity.viewPager.getCurrentItem();
		
		// A count of 1 makes the task send the refresh broadcast. executeOnExecutor needs API 11;
		// older versions use execute.
		final SnapWebLoadPostsTask loadTask = new SnapWebLoadPostsTask(snapWebActivity, snapWebActivity.postUid, 1);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void)null);
		else loadTask.execute((Void)null);
   }
}
