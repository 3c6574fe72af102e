/*
 * Shows the about screen under a custom action bar title and closes it with a slide-down
 * animation, whether the user presses back or the home button.
 */
package com.PridaRa.Activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.PridaRa.R;
import com.actionbarsherlock.app.ActionBar.LayoutParams;
import com.actionbarsherlock.view.MenuItem;

/**
 * The app's version and the libraries it is made with; the links open in the browser.
 */
public class AboutActivity extends SherlockActivityBase {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so the views created from here on use it.
		setTheme(AppThemes.currentTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		setupActionBar();
	}

	private void setupActionBar() {
		View view = LayoutInflater.from(this).inflate(R.layout.action_bar_settings, null);
		((TextView) view.findViewById(R.id.menu_title)).setText(R.string.snapp_about_label);
		// The inflated title view fills the whole bar, and the default title is turned off below
		// so only this title is shown.
		getSupportActionBar().setCustomView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The exit animation is set right after finishing so it replaces the default one.
		overridePendingTransition(R.anim.no_change, R.anim.slide_to_down_animation);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.no_change, R.anim.slide_to_down_animation);
		}
		// Every menu item counts as handled, including ones other than home, which then do
		// nothing.
		return true;
	}
}
