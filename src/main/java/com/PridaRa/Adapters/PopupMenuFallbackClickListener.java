/*
 * Opens the popup menu anchored at the menu button, which populateItem tags with the row holder.
 */
package com.PridaRa.Adapters;

import android.view.View;

class PopupMenuFallbackClickListener implements View.OnClickListener {

	final BaseSnappAdapter adapter;
	
	PopupMenuFallbackClickListener(BaseSnappAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public void onClick(View v) {
		adapter.showPopupMenu(v);
	}
}
