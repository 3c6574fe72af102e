/*
 * Toggles the like when the likes count text is clicked, through toggleLike.
 */
package com.PridaRa.Adapters;

import android.view.View;

class LikeClickListener implements View.OnClickListener {

	final BaseSnappAdapter adapter;
	
	LikeClickListener(BaseSnappAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public void onClick(View v) {
		adapter.toggleLike(v);
	}
	
}
