/*
 * Sets a post's favorite flag off the UI thread through the application's data manager, then
 * broadcasts REFRESH_CURSOR_RESPONSE with the view type. onPostExecute runs on the UI thread only
 * after doInBackground returns, so the broadcast follows the write.
 */
package com.PridaRa.database;

import android.content.Intent;
import android.os.AsyncTask;

import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.actionbarsherlock.app.SherlockFragmentActivity;

public class FavoriteUpdateTask extends AsyncTask<Void, Void, Void>
{
	private SherlockFragmentActivity activity;
	private boolean favorite;
	private String postId;
	private FeedFilter viewType;
	
	protected Void updateFavorite(Void... params)
	{		
		// The cast requires the activity's Application to be a SnappApplication; otherwise it
		// throws on the background thread.
		SnappApplication application = (SnappApplication) activity.getApplication();
		
		application.getDataManager().setFavorite(postId, favorite);
		
		return null;
	}
	
	protected void broadcastRefresh(Void result)
	{
		Intent intent = new Intent();
		
		intent.setAction("REFRESH_CURSOR_RESPONSE");		
		intent.putExtra("VIEW_TYPE", viewType);
		
		activity.sendBroadcast(intent);
	}
	
	public FavoriteUpdateTask(String postId_, boolean favorite_, boolean primary, SherlockFragmentActivity act, FeedFilter viewType_)
	{
		postId = postId_;
		favorite = favorite_;
		activity = act;
		viewType = viewType_;
	}
	
    @Override
    protected Void doInBackground(Void... params) { return updateFavorite(params); }

    @Override
    protected void onPostExecute(Void result) { broadcastRefresh(result); }	
}
