/*
 * Reloads the web-view pages on a refresh tap, but only when a page fragment is found for the
 * current pager item. When the device is offline only the no-connection bar is shown and no load
 * starts.
 */
package com.PridaRa.Activities;

import android.os.AsyncTask;
import android.view.View;

import com.PridaRa.R;
import com.PridaRa.Fragments.PostFragment;

class SnapWebRefreshClickListener implements View.OnClickListener {

	final SnapWebActivity snapWebActivity;
	
	SnapWebRefreshClickListener (final SnapWebActivity theSnapWebActivity) {
		super();
		snapWebActivity = theSnapWebActivity;
	}
	
	@Override
	public void onClick (View v) {
		
		// Built in the pattern FragmentPagerAdapter uses for page tags, android:switcher:<pager
		// id>:<position>. For pager position 2 the tag ends in ":2", which finds the fragment of
		// the page now shown.
		final PostFragment snappComponent = (PostFragment) snapWebActivity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + snapWebActivity.viewPager.getCurrentItem());
		
		if (snappComponent != null) {
			
			// The no-connection bar is hidden, and shown again at once while the device is offline.
			boolean isOnline = snapWebActivity.networkChecker.isOnline();
			
			snapWebActivity.onSelected(View.GONE);
			
			if (!isOnline) snapWebActivity.onSelected(View.VISIBLE);
			else {
				// Clearing the adapter drops the old pages before the load task sets a new one.
				snapWebActivity.viewPager.setAdapter(null);		// FORCE ADAPTER REFRESH
				
				// A count of -1 means the task sends no refresh broadcast, since it broadcasts
				// only for counts above 0.
				final SnapWebLoadPostsTask loadTask = new SnapWebLoadPostsTask(snapWebActivity, snapWebActivity.postUid, -1);
	  			// From Honeycomb on, execute runs tasks one at a time, so the thread pool executor
	  			// lets this load run alongside other tasks.
	  			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void)null);
	  			else loadTask.execute((Void)null);
			}
		}
	}
}
