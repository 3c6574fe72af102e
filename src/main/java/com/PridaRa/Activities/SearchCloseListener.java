/*
 * When the search view is closed, SearchActivity finishes with a push-right transition; returning
 * false keeps the search view's own close handling.
 */
package com.PridaRa.Activities;

import com.PridaRa.R;
import com.actionbarsherlock.widget.SearchView;

class SearchCloseListener implements SearchView.OnCloseListener{

	final SearchActivity activity;
	
	
	SearchCloseListener(SearchActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public boolean onClose() {
		activity.finish();
		activity.overridePendingTransition(R.anim.push_in_left,
				R.anim.push_out_right);
		return false;
	}
	
}
