/*
 * A cursor loader for a single post. The constructor takes POST_UID from the args bundle, and
 * buildCursor asks the application's data manager for that post's cursor.
 */
package com.PridaRa.loaders;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.PridaRa.Activities.SnappApplication;
import com.commonsware.cwac.loaderex.acl.AbstractCursorLoader;

public class PostLoader extends AbstractCursorLoader {
	private String postUid;

	@Override
	protected Cursor buildCursor() {
		return ((SnappApplication) getContext().getApplicationContext()).getDataManager().getPostCursor(postUid);
	}

	public PostLoader(Context context, Bundle args) {
		super(context);
		// Without POST_UID, postUid stays null, and null is what gets passed to getPostCursor.
		if(args.containsKey("POST_UID"))
		{
			postUid = args.getString("POST_UID");
		}
	}

}
