package com.PridaRa.Activities;

import android.app.Activity;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

public class SinglePostShareItemClickListener implements AdapterView.OnItemClickListener{

	final SinglePostActivity singlePostActivity;
	
	public SinglePostShareItemClickListener(final SinglePostActivity theSinglePostActivity, Activity ctx, ArrayAdapter<ResolveInfo> list) {
		super();
		singlePostActivity = theSinglePostActivity;
	}

	@Override
	public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
		
		// Position indexes shareTargets directly. This works because the adapter was built from
		// that same list.
		final ResolveInfo app = singlePostActivity.shareTargets.get(position);
	}
}
