/*
 * Sends comment button clicks to openComments; the button's tag must be the row holder.
 */
package com.PridaRa.Adapters;

import android.view.View;

class CommentAltClickListener implements View.OnClickListener {

	final BaseSnappAdapter adapter;
	
	CommentAltClickListener(BaseSnappAdapter adapter)
	{
		this.adapter = adapter;
	}

	public void onClick(View v) {
		adapter.openComments(v);
	}
}
