/*
 * Shows the signed-in user's favorite posts in a SnappsFragment and asks ContentService to reload
 * them. On first creation the fragment is built with the FAVORITES filter and the user id, and one
 * reload request is sent. When the fragment manager already holds the fragment, the activity
 * reuses it and sends no request. The refresh button starts a reload only while the fragment
 * reports no service started, and reloadFavorites sets that flag before sending.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.PridaRa.R;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.PridaRa.BusinessLogic.SortOrder;
import com.PridaRa.Fragments.SnappsFragment;
import com.PridaRa.Services.ContentService;
import com.PridaRa.callbacks.EntityCallback;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;

import java.util.UUID;

public class FavoriteActivity extends UploadImageSupportSlidingActivity implements View.OnClickListener, EntityCallback {
	SnappsFragment favoritesFragment;
	private ImageButton refreshButton;

		
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Coming back from any started activity resets the fragment's view-type buttons to
		// FAVORITES, whatever the result code.
		favoritesFragment.updateViewTypeButtons(FeedFilter.FAVORITES);
	}
    
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
    	// The theme is applied before super.onCreate and setContentView so the inflated layout
    	// uses it.
    	setTheme(AppThemes.selectedTheme);
    	
    	boolean isNewFragment = false;
    	
		super.onCreate(savedInstanceState);
		setTitle("");
		setContentView(R.layout.snapps_list);
		 
		// A null lookup means a first launch rather than a recreation with a restored fragment;
		// isNewFragment records this so only a first launch sends a request at the end of
		// onCreate.
		if (getSupportFragmentManager().findFragmentById(R.id.favorite_snapps_fragment) == null) {
			favoritesFragment = (SnappsFragment) SherlockFragment.instantiate(this, SnappsFragment.class.getName());
			Bundle favoritesArgs = new Bundle();
			favoritesArgs.putSerializable("VIEW_TYPE", FeedFilter.FAVORITES);
			favoritesArgs.putString("USER_ID", app.getPreferences().getUid());
			favoritesArgs.putBoolean("REGISTER_RECIEVER", true);
			favoritesFragment.setArguments(favoritesArgs);
			getSupportFragmentManager().beginTransaction().add(R.id.favorite_snapps_fragment, favoritesFragment).commit();
			isNewFragment = true;
		}
		else {
			favoritesFragment = (SnappsFragment) getSupportFragmentManager().findFragmentById(R.id.favorite_snapps_fragment);
		}
		
		setupActionBar();
		
		if (isNewFragment)
			requestFavorites();
	}
	// Reload the favorites feed
	private void requestFavorites() {
		// A fresh random id goes with every request, so two reloads never share a REQUEST_UID.
		final UUID requestUid = UUID.randomUUID();
		Intent intent = new Intent(this, ContentService.class);
		intent.putExtra("REQUEST_UID", requestUid.toString());
		intent.putExtra("SERVICE_TYPE_CODE", 7);
		intent.putExtra("CLEAR_TABLE_FIRST", true);
		intent.putExtra("USER_UID", app.getPreferences().getUid());
		this.startService(intent);
	}
	@Override
    public void onBackPressed() {
    	super.onBackPressed();

    	// No transition animation
    	overridePendingTransition(0, 0);
    }
	
	private void setupActionBar(){
				//set up header
				LayoutInflater inflator = LayoutInflater.from(this);
				
				View headerView = inflator.inflate(R.layout.action_bar_simple, null);
				
				// make the header content clickable if present
	    		contentLayout = (LinearLayout) headerView.findViewById(R.id.refreshable_content);
	    		if (contentLayout != null) {
	    			contentLayout.setOnClickListener(new FavoriteRefreshListener(FavoriteActivity.this));
	    		}
	    		
				refreshButton = (ImageButton) headerView.findViewById(R.id.refresh_button);
				refreshButton.setOnClickListener(FavoriteActivity.this);
				TextView title = (TextView) headerView.findViewById(R.id.title);
				title.setText(getResources().getString(R.string.home_btn_favorites));
				
				
				ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
						ActionBar.LayoutParams.FILL_PARENT,
						ActionBar.LayoutParams.FILL_PARENT);
				getSupportActionBar().setCustomView(headerView, layout);
				
				getSupportActionBar().setHomeButtonEnabled(false);
				getSupportActionBar().setDisplayShowHomeEnabled(false);
				getSupportActionBar().setCustomView(headerView);
				getSupportActionBar().setDisplayShowCustomEnabled(true);
				getSupportActionBar().setDisplayUseLogoEnabled(false);
				getSupportActionBar().setDisplayHomeAsUpEnabled(false);
				getSupportActionBar().setDisplayShowTitleEnabled(false);
	}

	@Override
	public void onClick(View v) {
    	// A click from any other view, or a click while the fragment still reports a service
    	// started, does nothing, so repeated taps do not queue duplicate reloads.
    	if (v == refreshButton && !favoritesFragment.isServiceStarted()) {
    		reloadFavorites();
    	}
	}
	private void reloadFavorites(){
		// The flag is set before the filter is applied and the request is sent, so a tap in
		// between already sees a load in progress.
		favoritesFragment.setServiceStarted(true);
		favoritesFragment.applyFilter(FeedFilter.FAVORITES, SortOrder.RECENT);
		requestFavorites();
	}
	/**
	 * The filter on this screen stays FAVORITES, so a filter result changes nothing here.
	 */
	@Override
	public void onResult(FeedFilter filter) {
	}
}
