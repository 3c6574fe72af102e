/*
 * A cursor loader for the business list. The constructor reads an optional view type and domain
 * uid from the args bundle. buildCursor then asks the application's data manager for the search,
 * favorites or default businesses cursor, depending on that view type.
 */
package com.PridaRa.loaders;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.commonsware.cwac.loaderex.acl.AbstractCursorLoader;

public class BusinessListLoader extends AbstractCursorLoader{
	private FeedFilter viewType;
	private String domainUid = null;

	/**
	 * args must be non-null, because containsKey is called on it. Both keys are optional.
	 */
	public BusinessListLoader(Context context, Bundle args) {
		super(context);
		// Without VIEW_TYPE, viewType stays null, which matches neither constant, so buildCursor
		// takes the getBusinessesCursor branch.
		if (args.containsKey("VIEW_TYPE")) {
			viewType = (FeedFilter) args.getSerializable("VIEW_TYPE");
		}
		if(args.containsKey("DOMAIN_UID"))
		{
			domainUid = args.getString("DOMAIN_UID");
		}
	}

	@Override
	protected Cursor buildCursor() {
		// The data manager is reached through the application context, so the loader holds no
		// reference to the activity it was created with.
		SnappApplication application = (SnappApplication) getContext().getApplicationContext();
		Cursor cursor = null;
		if(viewType == FeedFilter.SEARCH)
		{
			cursor = application.getDataManager().getSearchBusinessesCursor();
		}
		else if(viewType == FeedFilter.FAVORITES)
		{
			cursor = application.getDataManager().getFavoriteBusinessesCursor();
		}
		else
		{
			cursor = application.getDataManager().getBusinessesCursor();
		}

		return cursor;

	}

}
