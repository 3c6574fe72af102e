/*
 * Sends row container clicks to openLink; populateItem tags the container with its holder.
 */
package com.PridaRa.Adapters;

import android.view.View;

class OpenLinkSecondaryClickListener implements View.OnClickListener {

	final BaseSnappAdapter adapter;
	
	OpenLinkSecondaryClickListener(BaseSnappAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public void onClick(View v) {
		adapter.openLink(v);
	}
}
