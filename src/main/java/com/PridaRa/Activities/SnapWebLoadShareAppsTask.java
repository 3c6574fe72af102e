/*
 * The work is split by thread. doInBackground stores the sorted targets in resolveInfos and builds
 * shareAppAdapter on the activity, and onPostExecute reads both, so they are set before the popup
 * list is bound. With no targets a centered toast replaces the popup, and either way the progress
 * bar is hidden and the share button shown again at the end.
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

/**
 * Queries apps that accept a text/plain send in the background, then lists them in a popup under
 * the share button.
 */
class SnapWebLoadShareAppsTask extends AsyncTask<Void, Void, Void> {
	
	final SnapWebActivity snapWebActivity;
	/**
	 * Starts true and is cleared only when the query comes back empty. It carries that result from
	 * the background thread to onPostExecute.
	 */
	boolean hasShareApps = true;

	public SnapWebLoadShareAppsTask(final SnapWebActivity theSnapWebActivity) {
		super();
		snapWebActivity = theSnapWebActivity;
	}

	@Override
	protected Void doInBackground (Void... params) {
		
		final PackageManager pm = snapWebActivity.getPackageManager();
		final Intent main = new Intent(Intent.ACTION_SEND, null);
		main.addCategory(Intent.CATEGORY_DEFAULT);
		main.setType("text/plain");
		// Kept on the activity because SnapWebShareItemClickListener looks up the clicked row by
		// position in this list.
		snapWebActivity.resolveInfos = pm.queryIntentActivities(main, 0);
		// Sorted in place by display label. The adapter wraps this same list, so row positions and
		// list indexes agree.
		Collections.sort(snapWebActivity.resolveInfos, new ResolveInfo.DisplayNameComparator(pm));

		if (snapWebActivity.resolveInfos.isEmpty()) {
			hasShareApps = false;
		}
		else {
			snapWebActivity.shareAppAdapter = new SnapWebShareAppAdapter(snapWebActivity, pm, snapWebActivity.resolveInfos);
		}
		
		return null;
	}
  
	@Override
	protected void onPostExecute (Void result) {
		
		if (!hasShareApps) {

			final Toast toast = Toast.makeText(snapWebActivity, snapWebActivity.getResources().getString(R.string.no_share_app), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			snapWebActivity.progressBar.setVisibility(View.INVISIBLE);
			snapWebActivity.shareButton.setVisibility(View.VISIBLE);
		}
		else {
			
	    	// Binding the adapter built in doInBackground.
	    	snapWebActivity.listView.setAdapter(snapWebActivity.shareAppAdapter);
	    	final SnapWebShareItemClickListener listListener = new SnapWebShareItemClickListener(snapWebActivity, snapWebActivity, snapWebActivity.shareAppAdapter);
	    	snapWebActivity.listView.setOnItemClickListener(listListener);
	    	// An unconstrained measure gives the list's natural width, which sizes the popup next.
	    	snapWebActivity.listView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);  
	    	
			snapWebActivity.listPopup.setWidth(snapWebActivity.listView.getMeasuredWidth());
			snapWebActivity.listPopup.setHeight(LayoutParams.WRAP_CONTENT);
			// Anchored to the share button and opened below it.
			snapWebActivity.listPopup.showAsDropDown(snapWebActivity.shareButton);
	    	
	    	snapWebActivity.progressBar.setVisibility(View.INVISIBLE);
	    	snapWebActivity.shareButton.setVisibility(View.VISIBLE);
		}
	}
}
