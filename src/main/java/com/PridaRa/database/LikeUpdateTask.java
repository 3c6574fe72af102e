/*
 * Sets a post's liked state off the UI thread through the application's data manager, then
 * broadcasts REFRESH_CURSOR_RESPONSE with the view type. onPostExecute runs on the UI thread after
 * doInBackground returns, so listeners refresh after the write.
 */
package com.PridaRa.database;

import android.content.Intent;
import android.os.AsyncTask;

import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.actionbarsherlock.app.SherlockFragmentActivity;

public class LikeUpdateTask extends AsyncTask<Void, Void, Void>
{
	private boolean liked;
	private String postId;
	private FeedFilter viewType;	
	private SherlockFragmentActivity activity;
		
	protected Void updateLiked(Void... params)
	{
		// The cast requires the activity's Application to be a SnappApplication; otherwise it
		// throws on the background thread.
		SnappApplication application = (SnappApplication) activity.getApplication();
		
		application.getDataManager().setLiked(postId, liked);

		return null;
	}
	
	protected void broadcastRefresh(Void result)
	{
		Intent intent = new Intent();
		
		intent.setAction("REFRESH_CURSOR_RESPONSE");
		intent.putExtra("VIEW_TYPE", viewType);
		
		activity.sendBroadcast(intent);
	}	
	
	public LikeUpdateTask(String postId_, boolean liked_, boolean prim, SherlockFragmentActivity act, FeedFilter viewType_)
	{
		postId = postId_;
		viewType = viewType_;
		liked = liked_;
		activity = act;
	}
	
    @Override
    protected Void doInBackground(Void... params) { return updateLiked(params); }

    @Override
    protected void onPostExecute(Void result) { broadcastRefresh(result); }	
}
