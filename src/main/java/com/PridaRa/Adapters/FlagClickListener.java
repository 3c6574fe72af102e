package com.PridaRa.Adapters;

import android.view.View;

/**
 * Flag button click; the button must carry the is_favorite_id tag from setFlagState.
 */
class FlagClickListener implements View.OnClickListener {

	final BaseSnappAdapter adapter;
	
	FlagClickListener(BaseSnappAdapter adapter)
	{
		this.adapter = adapter;
	}
	
   	public void onClick(View v) {    	
   		adapter.toggleFlag(v);
    }
}
