/*
 * Sends share button clicks to shareItem, which reads the holder from the view tag.
 */
package com.PridaRa.Adapters;

import android.view.View;

class ShareClickListener implements View.OnClickListener {

	final BaseSnappAdapter adapter;
	
	ShareClickListener(BaseSnappAdapter adapter)
	{
		this.adapter = adapter;
	}

	public void onClick(View v) {
		adapter.shareItem(v);
	}
}
