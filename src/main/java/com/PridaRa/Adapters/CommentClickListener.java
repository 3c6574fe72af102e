/*
 * Sends clicks on the comments count to openComments, which reads the row holder from the view
 * tag.
 */
package com.PridaRa.Adapters;

import android.view.View;

class CommentClickListener implements View.OnClickListener {

	final BaseSnappAdapter adapter;
	
	CommentClickListener(BaseSnappAdapter adapter)
	{
		this.adapter = adapter;
	}
	
   	public void onClick(View v) {
   		adapter.openComments(v);
   	}
}
