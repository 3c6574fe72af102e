package com.PridaRa.Adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.PridaRa.Extras.AppUtils;
import com.PridaRa.ViewHolders.ItemViewHolder;

class LikeMenuTouchListener implements View.OnTouchListener {

	final BaseSnappAdapter adapter;
	private final ItemViewHolder holder;
	private final PopupWindow popup;
	
	LikeMenuTouchListener(BaseSnappAdapter adapter, ItemViewHolder holder, PopupWindow popup)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.popup = popup;
	}

	/**
	 * Only the holder's liked flag changes here, which the popup icons read. The row's like button
	 * keeps its own icon, count and the is_liked_id tag until the next bind.
	 */
	public boolean onTouch(View v, MotionEvent e) {

		boolean result = false;
		
        // Consuming DOWN is what lets this listener receive the later UP.
        if(e.getAction() == MotionEvent.ACTION_DOWN)
        {
            result = true;
        }
        else if(e.getAction() == MotionEvent.ACTION_UP)
        {
        	boolean state = holder.isLiked();
        	holder.setLiked(!state);    			
			popup.dismiss();    			
	        AppUtils.toggleLike(adapter.activity, holder.getUid(), adapter.feedFilter, !state);
			result = true;
        }     
        
        return result;
	}

}
