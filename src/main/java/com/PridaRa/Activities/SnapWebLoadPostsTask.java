package com.PridaRa.Activities;

import android.content.Intent;
import android.os.AsyncTask;

import com.PridaRa.Adapters.WebViewPagerAdapter;
import com.PridaRa.BusinessLogic.WebViewData;

import java.util.ArrayList;

/**
 * Reloads web view items and the position of postUid, rebuilds the pager adapter on the UI
 * thread, and can broadcast a refresh.
 */
public class SnapWebLoadPostsTask extends AsyncTask<Void, Void, Void> {
	
	final SnapWebActivity snapWebActivity;
	private String postUid;
    private int postPosition;
    private int requestedCount;
    private ArrayList<WebViewData> items;

	public SnapWebLoadPostsTask(final SnapWebActivity theSnapWebActivity, String thePostUid, int newPostsCount) {
		super();
		snapWebActivity = theSnapWebActivity;
		postUid = thePostUid;
		postPosition = 0;
		requestedCount = newPostsCount;
	}

	@Override
    protected Void doInBackground(Void... params) {
		
   		// A fresh list each run, handed to the activity on the UI thread; postPosition holds the
   		// value loadWebViewItems returns.
   		items = new ArrayList<>();
    	
    	final SnappApplication app = (SnappApplication) snapWebActivity.getApplication();
    	postPosition = app.getDataManager().loadWebViewItems(snapWebActivity.viewType, postUid, items);

		return null;
    }
  
    @Override
    protected void onPostExecute(Void result) {
    	
    	snapWebActivity.webViewItems = items;
    	snapWebActivity.adapter = new WebViewPagerAdapter(snapWebActivity.getSupportFragmentManager(), snapWebActivity.webViewItems);
    	snapWebActivity.viewPager.setAdapter(snapWebActivity.adapter);

       	// A saved position above 0 wins and is reset to -1 so it is used once. Otherwise
       	// postPosition is passed.
       	if (snapWebActivity.pagerPosition > 0) {
       		snapWebActivity.viewPager.setCurrentItem(snapWebActivity.pagerPosition);
       		snapWebActivity.pagerPosition = -1;
       	}
       	else snapWebActivity.viewPager.setCurrentItem(postPosition);
       	
    	snapWebActivity.isLoadingMore = false;
        
       	// Only a positive count broadcasts: the refresh button passes -1 and both dialogs pass 1.
       	if (requestedCount > 0) {
										           	
       		final Intent newIntent = new Intent();
         	newIntent.setAction("REFRESH_FROM_WEB_RESPONSE");
           	// Receivers get the latest ordinal, the like count and the requested count.
           	newIntent.putExtra("LATEST_ORDINAL", snapWebActivity.latestOrdinal);
           	newIntent.putExtra("LATEST_LIKE_COUNT", snapWebActivity.latestLikeCount);
           	newIntent.putExtra("NUMBER_OF_POSTS", requestedCount);	
           	snapWebActivity.sendBroadcast(newIntent);
		}
    }
}
