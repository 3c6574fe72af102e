/*
 * Sends like button clicks to toggleLike; the button carries the holder and is_liked_id tags.
 */
package com.PridaRa.Adapters;

import android.view.View;

class LikeCountClickListener implements View.OnClickListener {

	final BaseSnappAdapter adapter;
	
	LikeCountClickListener(BaseSnappAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public void onClick(View v) {
		adapter.toggleLike(v);
	}
	
}
