/*
 * Handles the popup menu's share entry. Returning true on ACTION_DOWN keeps the gesture so the
 * matching ACTION_UP arrives; on ACTION_UP it tags the touched popup view with the captured
 * holder, which shareItem reads, starts sharing and dismisses the popup. Other actions return
 * false.
 */
package com.PridaRa.Adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.PridaRa.ViewHolders.ItemViewHolder;

class ShareMenuTouchListener implements View.OnTouchListener {

	final BaseSnappAdapter adapter;
	private final ItemViewHolder holder;
	private final PopupWindow popup;
	
	ShareMenuTouchListener(BaseSnappAdapter adapter, ItemViewHolder holder, PopupWindow popup)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.popup = popup;
	}

	public boolean onTouch(View v, MotionEvent e) {

		boolean result = false;
		
        if(e.getAction() == MotionEvent.ACTION_DOWN)
        {
            result = true;
        }
        else if(e.getAction() == MotionEvent.ACTION_UP)
        {
        	v.setTag(holder);
    		adapter.shareItem(v);
			popup.dismiss();
			result = true;
        }    
        
        return result;
	}

}
