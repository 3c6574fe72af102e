/*
 * Lets the user write to the app's team through a ContactFragment. The custom action bar's send
 * button calls the fragment's validateAndSend, and on success the screen thanks the user and
 * closes. Every way out, whether send, back or home, uses the same slide-down exit. The fragment
 * is kept in a field so the button can reach it after the activity is recreated.
 */
package com.PridaRa.Activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.PridaRa.R;
import com.PridaRa.Fragments.ContactFragment;
import com.actionbarsherlock.app.ActionBar.LayoutParams;
import com.actionbarsherlock.view.MenuItem;

/**
 * Hosts ContactFragment. The action bar's send button sends the contact form; it is hidden once a
 * conversation has started, since the conversation has its own send button.
 */
public class ContactActivity extends SherlockActivityBase implements View.OnClickListener {
	private ContactFragment contactFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppThemes.currentTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_view);
		// On first creation the fragment is added. After recreation the fragment manager has
		// already restored it, so it is looked up instead, which avoids adding a second copy.
		if (savedInstanceState == null) {
			contactFragment = new ContactFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.contact_fragment_container, contactFragment).commit();
		} else {
			contactFragment = (ContactFragment) getSupportFragmentManager().findFragmentById(R.id.contact_fragment_container);
		}
		setupActionBar();
	}

	private void setupActionBar() {
		View view = LayoutInflater.from(this).inflate(R.layout.action_bar_contact, null);
		((TextView) view.findViewById(R.id.menu_title)).setText(R.string.snapp_contact_us_label);
		View sendButton = view.findViewById(R.id.send_button);
		sendButton.setOnClickListener(this);
		SnappApplication app = (SnappApplication) getApplication();
		// The stored preference decides this once, when the bar is built.
		if (app.getPreferences().isConversationStarted())
			sendButton.setVisibility(View.GONE);
		getSupportActionBar().setCustomView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}

	@Override
	public void onClick(View v) {
		// When validateAndSend returns false, the screen stays open so the user can correct the
		// form.
		if (contactFragment.validateAndSend()) {
			Toast.makeText(this, R.string.snapp_thanks_for_contact, Toast.LENGTH_LONG).show();
			finish();
			overridePendingTransition(R.anim.no_change, R.anim.slide_to_down_animation);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.no_change, R.anim.slide_to_down_animation);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			overridePendingTransition(R.anim.no_change, R.anim.slide_to_down_animation);
		}
		// Every item is consumed, and only home has an effect.
		return true;
	}
}
