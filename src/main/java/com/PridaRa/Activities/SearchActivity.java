/*
 * Hosts a results fragment for search and drives it from a search view placed as the action bar's
 * custom view. performSearch resets the fragment to the search filter with recent ordering,
 * records the query and a new request id on it, then starts ContentService with service code 8 and
 * a flag to clear stored rows first. Close and query-text events go to listener classes that
 * receive this activity. The last query is added to every intent started for a result.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.os.Bundle;

import com.PridaRa.R;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.PridaRa.BusinessLogic.SortOrder;
import com.PridaRa.Fragments.SnappsFragment;
import com.PridaRa.Services.ContentService;
import com.PridaRa.callbacks.EntityCallback;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.widget.SearchView;

import java.util.UUID;

public class SearchActivity extends UploadImageSupportSlidingActivity implements EntityCallback {

	private SnappsFragment resultsFragment;
	/**
	 * Starts empty, so intents started before the first search carry an empty search string.
	 */
	private String query = "";

	private SearchView searchView;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.no_change, R.anim.slide_to_down_animation);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		setTheme(AppThemes.currentTheme);
		super.onCreate(savedInstanceState);
		setTitle(R.string.app_name);

		setContentView(R.layout.activity_search_view);

		// On recreation the fragment manager has already restored the fragment, so it is looked up
		// instead of adding a second one to the host.
		if (getSupportFragmentManager().findFragmentById(R.id.search_fragment_host) == null) {
			resultsFragment = (SnappsFragment) SherlockFragment.instantiate(this, SnappsFragment.class.getName());
			Bundle args = new Bundle();
			args.putSerializable("VIEW_TYPE", FeedFilter.SEARCH);
			// The fragment is asked to register its own receiver, which is how results come back
			// to it.
			args.putBoolean("REGISTER_RECIEVER", true);
			resultsFragment.setArguments(args);
			getSupportFragmentManager().beginTransaction().add(R.id.search_fragment_host, resultsFragment).commit();
		}
		else
			resultsFragment = (SnappsFragment)getSupportFragmentManager().findFragmentById(R.id.search_fragment_host);

		setupActionBar();
	}

	private void setupActionBar()
	{
		final ActionBar actionBar = getSupportActionBar();
		searchView = new com.actionbarsherlock.widget.SearchView(this);
		actionBar.setCustomView(searchView);

		// setDisplayOptions replaces every display option with custom-view only; the calls below
		// switch home and up back on.
		actionBar.setDisplayOptions(com.actionbarsherlock.app.ActionBar.DISPLAY_SHOW_CUSTOM);

		// Not iconified, so the text field is open and focused at once instead of showing just a
		// search icon.
		searchView.setIconified(false);
		searchView.setQueryHint(getResources().getString(R.string.snapp_search_label));

		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		SearchQueryListener searchQueryListener = new SearchQueryListener(this);
		searchView.setOnCloseListener(new SearchCloseListener(this));
		searchView.setOnQueryTextListener(searchQueryListener);
		searchView.requestFocus();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId())
		{
			case android.R.id.home:

				finish();
				overridePendingTransition(R.anim.no_change, R.anim.slide_to_down_animation);
				break;
		}
		return true;
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// The post pager loads further results of the same search.
		intent.putExtra("SEARCH_STRING", query);
		// The query is added before the base class starts the activity, so every caller's intent
		// carries it.
		super.startActivityForResult(intent, requestCode);
	}

	final void performSearch(String searchString)
	{
		// Focus is dropped first, which usually hides the soft keyboard even when the search is
		// skipped.
		searchView.clearFocus();

		// Start a new search only when none is running
		if (!resultsFragment.isLoading()) {

			// The fragment is marked loading before the service starts, so repeated submits are
			// dropped until the fragment clears the flag.
			resultsFragment.setLoading(true);
			resultsFragment.applyFilter(FeedFilter.SEARCH, SortOrder.RECENT);
			query = searchString;
			resultsFragment.setSearchQuery(query);
			UUID requestUid = UUID.randomUUID();
			// The fragment receives the request id before the service starts, so the id is set
			// before any reply can come back.
			resultsFragment.setRequestId(requestUid);
			startSearchService(query, requestUid);
		}
	}

	private void startSearchService(String query, UUID requestUid) {
		Intent contentServiceIntent = new Intent(this, ContentService.class);
		contentServiceIntent.putExtra("REQUEST_UID", requestUid.toString());
		contentServiceIntent.putExtra("SEARCH_STRING", query);
		contentServiceIntent.putExtra("SERVICE_TYPE_CODE", 8);
		// The service is told to clear stored rows first, so results from an earlier search are
		// not mixed in.
		contentServiceIntent.putExtra("CLEAR_TABLE_FIRST", true);
		startService(contentServiceIntent);
	}

	/**
	 * Left empty; this activity takes no action when a filter result arrives.
	 */
	@Override
	public void onResult(FeedFilter filter) {
	}

}
