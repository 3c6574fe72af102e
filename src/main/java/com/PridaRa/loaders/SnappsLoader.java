/*
 * A cursor loader for snapps. The constructor reads an optional VIEW_TYPE from the args bundle.
 * buildCursor then takes the search, favorites or default snapps cursor from the application's
 * data manager.
 */
package com.PridaRa.loaders;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;

import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.commonsware.cwac.loaderex.acl.AbstractCursorLoader;

public class SnappsLoader extends AbstractCursorLoader {
	private String currentUid = "0";

	private Handler handler = new Handler();
	private FeedFilter viewType;

	@Override
	protected Cursor buildCursor() {
		SnappApplication application = (SnappApplication) getContext().getApplicationContext();
		Cursor cursor = null;
		// A missing view type leaves viewType null. Null matches neither constant, so it selects
		// getSnappsCursor.
		if(viewType == FeedFilter.SEARCH)
		{
			cursor = application.getDataManager().getSearchSnappsCursor();
		}
		else if(viewType == FeedFilter.FAVORITES)
		{
			cursor = application.getDataManager().getFavoriteSnappsCursor();
		}
		else
		{
			cursor = application.getDataManager().getSnappsCursor();
		}

		return cursor;
	}

	/**
	 * args must be non-null, because containsKey is called on it directly.
	 */
	public SnappsLoader(Context context, Bundle args) {
		super(context);
		if (args.containsKey("VIEW_TYPE")) {
			viewType = (FeedFilter) args.getSerializable("VIEW_TYPE");
		}
	}

}
