/*
 * Finds the apps that accept a plain-text send off the UI thread, then on the UI thread shows them
 * in a drop-down popup under the share button, or a centered toast when there are none.
 * doInBackground writes shareTargets and shareAppAdapter on the activity, and onPostExecute reads
 * them, so both are set before the popup list is bound. Either branch ends by hiding the progress
 * bar and showing the share button again.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Toast;

import com.PridaRa.R;

import java.util.Collections;

class SinglePostLoadShareAppsTask extends AsyncTask<Void, Void, Void> {
	
	final SinglePostActivity singlePostActivity;
	/**
	 * Starts true and is cleared only when the query finds no targets. It carries that outcome
	 * from the background thread to onPostExecute.
	 */
	boolean hasShareApps = true;

	public SinglePostLoadShareAppsTask(final SinglePostActivity theSinglePostActivity) {
		super();
		singlePostActivity = theSinglePostActivity;
	}

	@Override
	protected Void doInBackground (Void... params) {
		
		final PackageManager pm = singlePostActivity.getPackageManager();
		final Intent main = new Intent(Intent.ACTION_SEND, null);
		main.addCategory(Intent.CATEGORY_DEFAULT);
		main.setType("text/plain");
		// Stored on the activity because SinglePostShareItemClickListener later looks up the
		// clicked row by position in this list.
		singlePostActivity.shareTargets = pm.queryIntentActivities(main, 0);
		// Sorted in place by each app's display label. The adapter is built over this same list,
		// so a row's position also indexes the right entry in shareTargets.
		Collections.sort(singlePostActivity.shareTargets, new ResolveInfo.DisplayNameComparator(pm));

		if (singlePostActivity.shareTargets.isEmpty()) {
			hasShareApps = false;
		}
		else {
			singlePostActivity.shareAppAdapter = new SinglePostShareAppAdapter(singlePostActivity, pm, singlePostActivity.shareTargets);
		}
		
		return null;
	}
  
	@Override
	protected void onPostExecute (Void result) {
		
		if (!hasShareApps) {
			
			// Shown centered; the popup is not opened in this branch.
			final Toast toast = Toast.makeText(singlePostActivity, singlePostActivity.getResources().getString(R.string.no_share_app), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			singlePostActivity.progressBar.setVisibility(View.INVISIBLE);
			singlePostActivity.shareButton.setVisibility(View.VISIBLE);
		}
		else {
			
	    	singlePostActivity.popupList.setAdapter(singlePostActivity.shareAppAdapter);
	    	final SinglePostShareItemClickListener listListener = new SinglePostShareItemClickListener(singlePostActivity, singlePostActivity, singlePostActivity.shareAppAdapter);
	    	singlePostActivity.popupList.setOnItemClickListener(listListener);
	    	// Measured with no constraints so its natural width can size the popup below.
	    	singlePostActivity.popupList.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);  
	    	
			// The popup takes the list's measured width and wraps its height around the rows.
			singlePostActivity.listPopup.setWidth(singlePostActivity.popupList.getMeasuredWidth());
			singlePostActivity.listPopup.setHeight(LayoutParams.WRAP_CONTENT);
			// Opens anchored to the share button, as a drop-down below it.
			singlePostActivity.listPopup.showAsDropDown(singlePostActivity.shareButton);
	    	
	    	singlePostActivity.progressBar.setVisibility(View.INVISIBLE);
	    	singlePostActivity.shareButton.setVisibility(View.VISIBLE);
		}
	}
}
