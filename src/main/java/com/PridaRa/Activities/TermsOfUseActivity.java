/*
 * Shows the terms of use in a WebView that loads the pdf_url string resource, with a custom action
 * bar title and an up button. Back and the home button both close the screen with the same slow
 * fade. openUrl opens the text of a clicked TextView as a URL in whichever app handles
 * ACTION_VIEW.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.widget.TextView;

import com.PridaRa.R;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

public class TermsOfUseActivity extends SherlockActivityBase {

	SnappApplication app;
	
	private TextView titleView;
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.fadeout_slowest,R.anim.fadein_slowest);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The theme is set before super.onCreate so the window is built with it.
		setTheme(DefaultLists.themeId);
		super.onCreate(savedInstanceState);
		setTitle(this.getResources().getString(R.string.app_name));
		setContentView(R.layout.activity_terms_of_use);
		
		app = (SnappApplication) this.getApplication();
		
		WebView mywebview =  (WebView) findViewById(R.id.webView);

	    // Turns on the window's progress indicator; the zoom, plugin and file access settings
	    // below are applied before the page load starts.
	    getWindow().setFeatureInt( Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
	    mywebview.getSettings().setSupportZoom(true);
		mywebview.getSettings().setBuiltInZoomControls(true);
	    mywebview.getSettings().setPluginState(PluginState.ON);
	    mywebview.getSettings().setAllowFileAccess(true);
	    mywebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	    mywebview.getSettings().setLoadWithOverviewMode(true);
	    mywebview.loadUrl(this.getResources().getString(R.string.pdf_url));
	    
	    setupActionBar();
	}
	
	
	/**
	 * Takes the URL from the view's own text; null or empty text opens nothing, and any other text
	 * is parsed as a URI and handed to ACTION_VIEW.
	 */
	public void openUrl(View v)
	{
		 TextView textView = (TextView)v;
		 if(textView!=null)
		 {
			String url = textView.getText().toString();
			if(url!=null && !url.equals(""))
			{
			  Intent i = new Intent(Intent.ACTION_VIEW);
			  i.setData(Uri.parse(url));
			  startActivity(i);
			}
		}

		
	}
	
	/**
	 * Replaces the default title with the inflated text view holding the terms label. Title
	 * display is switched off and custom view display on, so only that label shows beside the up
	 * arrow.
	 */
	private void setupActionBar()
	{
		LayoutInflater inflater = LayoutInflater.from(this);
		View mCustomView = inflater.inflate(R.layout.actionbar_textview,null);
		titleView = (TextView)mCustomView.findViewById(R.id.actionBarTitle);
		titleView.setText(this.getResources().getString(R.string.snapp_terms_of_use_label));
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.MATCH_PARENT);
		getSupportActionBar().setCustomView(mCustomView,layout);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		
		getSupportActionBar().setCustomView(mCustomView);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		
	}
	
	
	/**
	 * Returns true for every item, so none is passed on to other handlers; only home is acted on,
	 * closing the screen with the same fade as Back.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
	    switch (item.getItemId()){
	        case android.R.id.home:
	            finish();
	            overridePendingTransition(R.anim.fadeout_slowest,R.anim.fadein_slowest);
	            break;
	    }
	    return true;	
	}
}
