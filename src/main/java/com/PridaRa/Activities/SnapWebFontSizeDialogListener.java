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
		
		// Small to extra large are stored as 1 to 4. A value of -1 (nothing checked) or 0 (the
		// read threw) matches no case, and the old size is kept.
		switch(selectedId) {
			case R.id.fontSizeOptionSmall:
				snapWebActivity.application.getPreferences().setFontSize(1);
				break;
			case R.id.fontSizeOptionMedium:
				snapWebActivity.application.getPreferences().setFontSize(2);
				break;
			case R.id.fontSizeOptionLarge:
				snapWebActivity.application.getPreferences().setFontSize(3);
				break;
			case R.id.fontSizeOptionExtraLarge:
				snapWebActivity.application.getPreferences().setFontSize(4);
				break;
		}
		
		// Saved for the reload. Only a value above 0 is applied there, once, before it resets to
		// -1.
		snapWebActivity.pagerPosition = snapWebActivity.viewPager.b();
		
		// A count of 1 makes the task send the refresh broadcast. executeOnExecutor needs API 11;
		// older versions use execute.
		final SnapWebLoadPostsTask loadTask = new SnapWebLoadPostsTask(snapWebActivity, snapWebActivity.postUid, 1);
		if (android.os.Build.VERSION.SDK_INT >= 11) loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void)null);
		else loadTask.execute((Void)null);
   }
}
