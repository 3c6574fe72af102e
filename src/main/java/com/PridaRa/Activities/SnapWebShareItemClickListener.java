/*
 * Sends the share text of the page now shown in the pager to the app picked in the share popup.
 * The row position indexes the activity's resolveInfos, which the popup adapter was built over, so
 * both hold the same order.
 */
package com.PridaRa.Activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.PridaRa.Fragments.PostFragment;
import com.PridaRa.R;

public class SnapWebShareItemClickListener implements AdapterView.OnItemClickListener{

	final SnapWebActivity snapWebActivity;
	
	public SnapWebShareItemClickListener(final SnapWebActivity theSnapWebActivity, Activity ctx, ArrayAdapter<ResolveInfo> list) {
		super();
		snapWebActivity = theSnapWebActivity;
	}

	@Override
	public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
		
		// The clicked position maps directly to an index in resolveInfos.
		final ResolveInfo app = snapWebActivity.resolveInfos.get(position);
		
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TITLE, snapWebActivity.getResources().getString(R.string.share_email_subject));
		
		// Finds the current page's fragment by the FragmentPagerAdapter tag pattern
		// android:switcher:<pager id>:<position>. For position 3 the tag ends in ":3".
		final PostFragment snappComponent = (PostFragment) snapWebActivity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + snapWebActivity.viewPager.getCurrentItem());	
		final String msg = snappComponent.getShareText();		
		
		// The body is a header string, two line separators and then the page's share text.
		String text = snapWebActivity.getResources().getString(R.string.snapp_share_email_header_label) + System.getProperty("line.separator") + System.getProperty("line.separator") + msg;
		shareIntent.putExtra(Intent.EXTRA_TEXT, text);
		
		// Naming the component sends the intent straight to the chosen app, with no system
		// chooser.
		shareIntent.setComponent(new ComponentName(app.activityInfo.applicationInfo.packageName, app.activityInfo.name));
		snapWebActivity.startActivity(shareIntent);
	}
}
