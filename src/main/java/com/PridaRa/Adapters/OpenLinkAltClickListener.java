/*
 * Sends avatar image clicks to openLink, which needs the holder as the view's tag.
 */
package com.PridaRa.Adapters;

import android.view.View;

class OpenLinkAltClickListener implements View.OnClickListener {

	final BaseSnappAdapter adapter;
	
	OpenLinkAltClickListener(BaseSnappAdapter adapter)
	{
		this.adapter = adapter;
	}

	
	public void onClick(View v) {
		adapter.openLink(v);
	}
}
