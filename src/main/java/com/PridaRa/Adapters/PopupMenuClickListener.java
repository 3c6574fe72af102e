/*
 * Opens the popup menu anchored at the secure-mode share button, whose tag is the row holder.
 */
package com.PridaRa.Adapters;

import android.view.View;

class PopupMenuClickListener implements View.OnClickListener {

	final BaseSnappAdapter adapter;
	
	PopupMenuClickListener(BaseSnappAdapter adapter)
	{
		this.adapter = adapter;
	}

	public void onClick(View v) {
		adapter.showPopupMenu(v);
	}
}
