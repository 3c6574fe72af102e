package com.PridaRa.Adapters;

import android.view.View;

/**
 * Description text click; opens the item's link through openLink.
 */
class OpenLinkClickListener implements View.OnClickListener {

	final BaseSnappAdapter adapter;
	
	OpenLinkClickListener(BaseSnappAdapter adapter)
	{
		this.adapter = adapter;
	}

	public void onClick(View v) {
		adapter.openLink(v);
	}
}
