/*
 * Applies the text size picked in the web-view settings dialog and reloads the pages. The checked
 * radio button sets the small-text preference to true or false. The current page is saved in
 * pagerPosition, and a load task then rebuilds the adapter and returns to that page.
 */
package com.PridaRa.Activities;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RadioGroup;

import com.PridaRa.R;

class SnapWebSettingsDialogListener implements DialogInterface.OnClickListener {
	
	final SnapWebActivity snapWebActivity;
	
	private final View dialogView;

	SnapWebSettingsDialogListener (final SnapWebActivity theSnapWebActivity, final View theDialogView) {
		super();
		snapWebActivity = theSnapWebActivity;
		dialogView = theDialogView;
	}
	
	@Override
	public void onClick (DialogInterface dialog, int id) {
		
		// The text size buttons are read from the group with the fontSizeOptions id.
		RadioGroup optionRadioButtons = (RadioGroup) dialogView.findViewById(R.id.fontSizeOptions);
		
		int selectedId = 0;
		
		try {
			selectedId = optionRadioButtons.getCheckedRadioButtonId();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A value of -1 (nothing checked) or 0 (the read threw) matches no case, so the text size is
		// kept.
		switch(selectedId) {
            case R.id.small:
                // The small button turns small text on, and the normal button turns it off.
                snapWebActivity.application.getPreferences().setTextSmall(true);
                break;
            case R.id.normal:
                snapWebActivity.application.getPreferences().setTextSmall(false);
                break;
       }

       // Saved because the reload replaces the adapter. The load task restores this page only when
       // it is above 0, so page 0 falls back to the post's own position.
       snapWebActivity.pagerPosition = snapWebActivity.viewPager.getCurrentItem();
  			
  		// A count of 1 makes the load task send a refresh broadcast when it finishes.
  		final SnapWebLoadPostsTask loadTask = new SnapWebLoadPostsTask(snapWebActivity, snapWebActivity.postUid, 1);
  		// From Honeycomb on, the thread pool executor is used so this load does not wait behind
  		// other tasks on the serial executor.
  		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void)null);
  		else loadTask.execute((Void)null);
	}
}
