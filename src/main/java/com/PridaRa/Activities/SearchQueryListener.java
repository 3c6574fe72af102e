/*
 * Runs a search only when the query is submitted, not on each keystroke.
 */
package com.PridaRa.Activities;

import com.actionbarsherlock.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener{
	
	final SearchActivity activity;
	
	SearchQueryListener(SearchActivity activity){
		this.activity = activity;
	}
	
	   @Override
       public boolean onQueryTextChange(String newText) {
           // Returning true claims text changes, so the view takes no default action for them.
           return true;
       }

       @Override
       public boolean onQueryTextSubmit(String query) {
            
           activity.performSearch(query);

           // True marks the submit as handled, so the search view does not run its own default
           // submit action.
           return true;
       }
}
