/*
 * Sends the current post's share text to the app picked in the share popup. The clicked row's
 * position is looked up in the activity's shareTargets, so that list and the popup adapter must
 * hold the same entries in the same order.
 */
package com.PridaRa.Activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.PridaRa.R;

public class SinglePostShareItemClickListener implements AdapterView.OnItemClickListener{

	final SinglePostActivity singlePostActivity;
	
	public SinglePostShareItemClickListener(final SinglePostActivity theSinglePostActivity, Activity ctx, ArrayAdapter<ResolveInfo> list) {
		super();
		singlePostActivity = theSinglePostActivity;
	}

	@Override
	public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
		
		// Position from the popup list maps directly to an index in shareTargets.
		final ResolveInfo app = singlePostActivity.shareTargets.get(position);
		
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TITLE, singlePostActivity.getResources().getString(R.string.share_email_subject));
		// The body is a header string, two line separators and then the post fragment's share
		// text.
		String text = singlePostActivity.getResources().getString(R.string.snapp_share_email_header_label) + System.getProperty("line.separator") + System.getProperty("line.separator") + singlePostActivity.postFragment.getShareText();
		shareIntent.putExtra(Intent.EXTRA_TEXT, text);
		// Setting the component sends the intent straight to the chosen activity instead of
		// through the system chooser.
		shareIntent.setComponent(new ComponentName(app.activityInfo.applicationInfo.packageName, app.activityInfo.name));
		singlePostActivity.startActivity(shareIntent);
	}
}
