package com.PridaRa.Activities;

import android.os.AsyncTask;
import android.view.View;

import com.PridaRa.Fragments.WebViewFragment;

class SnapWebRefreshClickListener implements View.OnClickListener {

	final SnapWebActivity snapWebActivity;
	
	SnapWebRefreshClickListener (final SnapWebActivity theSnapWebActivity) {
		super();
		snapWebActivity = theSnapWebActivity;
	}
	
	@Override
	public void onClick (View v) {
		
		// Nothing happens when no fragment carries this tag.
		final WebViewFragment snappComponent = (WebViewFragment) snapWebActivity.getSupportFragmentManager().findFragmentByTag("android:switcher:2131099838:" + snapWebActivity.viewPager.b());
		
		if (snappComponent != null) {
			
			// The menu state is read before onSelected(8), so the branch below uses the state from
			// before that call.
			boolean isPostMenuOpen = snapWebActivity.extrasHelper.isPostMenuOpen();
			
			snapWebActivity.onSelected(8);
			
			if (!isPostMenuOpen) snapWebActivity.onSelected(0);
			else {
				// The load count of -1 means the task sends no refresh broadcast.
				snapWebActivity.viewPager.a((android.support.v4.view.ae) null);		// FORCE ADAPTER REFRESH
				
				final SnapWebLoadPostsTask loadTask = new SnapWebLoadPostsTask(snapWebActivity, snapWebActivity.postUid, -1);
	  			// executeOnExecutor needs API 11; older versions fall back to execute.
	  			if (android.os.Build.VERSION.SDK_INT >= 11) loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void)null);
	  			else loadTask.execute((Void)null);
			}
		}
	}
}
