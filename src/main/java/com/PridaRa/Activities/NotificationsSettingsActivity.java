/*
 * Shows the stored notification frequency as four checkboxes and keeps a sounds button in a custom
 * action bar in step with the stored sounds flag. onCreate reads the stored frequency into the
 * boxes before attaching checkbox listeners, so onCheckedChanged sees only later changes. It saves
 * the chosen UpdateFrequency and asks UserService, with service code 4, to apply it. A receiver
 * for the display-message broadcast is registered in onCreate and unregistered in onDestroy, which
 * also cancels any background task. Row clicks go to separate listener classes that are given this
 * activity.
 */
package com.PridaRa.Activities;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.PridaRa.R;
import com.PridaRa.BusinessLogic.UpdateFrequency;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Services.UserService;
import com.actionbarsherlock.app.ActionBar.LayoutParams;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gcm.GCMRegistrar;

import java.util.UUID;

/**
 * Screen for choosing how often notifications arrive, with four rows (never, daily, weekly,
 * always) whose checkboxes mirror the stored frequency. It also holds a sounds toggle button in the
 * action bar.
 */
public class NotificationsSettingsActivity extends SherlockActivityBase implements CompoundButton.OnCheckedChangeListener {

	/**
	 * Only read in onDestroy, where a non-null task is cancelled with interruption allowed.
	 */
	AsyncTask<Void, Void, Void> backgroundTask;
	private TextView headerTextView;
	private Button soundsButton;

	private RelativeLayout neverLayout;
	private RelativeLayout dailyLayout;
	private RelativeLayout weeklyLayout;
	private RelativeLayout alwaysLayout;

	private TextView neverLabel;
	private TextView dailyLabel;
	private TextView weeklyLabel;
	private TextView alwaysLabel;

	CheckBox neverCheckBox;
	CheckBox dailyCheckBox;
	CheckBox weeklyCheckBox;
	CheckBox alwaysCheckBox;

	private SnappApplication app;

	/**
	 * Built with the field, so the instance registered in onCreate is the same one that onDestroy
	 * unregisters.
	 */
	private final BroadcastReceiver messageReceiver = new NotificationsMessageReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The theme has to be set before super.onCreate and setContentView so the inflated views
		// pick it up.
		setTheme(AppThemes.currentTheme);
		super.onCreate(savedInstanceState);
		setTitle(R.string.ApplicationName);
		app = (SnappApplication) getApplication();

		// Registered before the layout is set, so messages that arrive while the screen is built
		// are already received.
		registerReceiver(messageReceiver, new IntentFilter("com.snapp.pushnotifications.DISPLAY_MESSAGE"));

		setContentView(R.layout.activity_notifications_settings);
		neverCheckBox = (CheckBox) findViewById(R.id.never_checkbox);
		dailyCheckBox = (CheckBox) findViewById(R.id.daily_checkbox);
		weeklyCheckBox = (CheckBox) findViewById(R.id.weekly_checkbox);
		alwaysCheckBox = (CheckBox) findViewById(R.id.always_checkbox);

		neverLayout = (RelativeLayout) findViewById(R.id.never_row);
		dailyLayout = (RelativeLayout) findViewById(R.id.daily_row);
		weeklyLayout = (RelativeLayout) findViewById(R.id.weekly_row);
		alwaysLayout = (RelativeLayout) findViewById(R.id.always_row);

		neverLabel = (TextView) findViewById(R.id.never_label);
		dailyLabel = (TextView) findViewById(R.id.daily_label);
		weeklyLabel = (TextView) findViewById(R.id.weekly_label);
		alwaysLabel = (TextView) findViewById(R.id.always_label);

		neverLabel.setTypeface(AppTypefaces.primaryTypeface);
		dailyLabel.setTypeface(AppTypefaces.primaryTypeface);
		weeklyLabel.setTypeface(AppTypefaces.primaryTypeface);
		alwaysLabel.setTypeface(AppTypefaces.primaryTypeface);

		neverLayout.setOnClickListener(new NotificationsOffListener(this));
		dailyLayout.setOnClickListener(new NotificationsOption1Listener(this));
		weeklyLayout.setOnClickListener(new NotificationsOption2Listener(this));
		alwaysLayout.setOnClickListener(new NotificationsOption3Listener(this));

		// Each box is checked only when the stored value equals its constant. For example, WEEKLY
		// checks weeklyCheckBox alone, and a value matching none of the four leaves every box
		// unchecked.
		UpdateFrequency setting = app.getPreferences().getNotificationSetting();
		neverCheckBox.setChecked(setting == UpdateFrequency.NEVER);
		dailyCheckBox.setChecked(setting == UpdateFrequency.DAILY);
		weeklyCheckBox.setChecked(setting == UpdateFrequency.WEEKLY);
		alwaysCheckBox.setChecked(setting == UpdateFrequency.ALWAYS);

		// The listeners are attached after the initial setChecked calls, so filling the boxes from
		// preferences does not store the setting again or start UserService.
		neverCheckBox.setOnCheckedChangeListener(this);
		dailyCheckBox.setOnCheckedChangeListener(this);
		weeklyCheckBox.setOnCheckedChangeListener(this);
		alwaysCheckBox.setOnCheckedChangeListener(this);

		setupActionBar();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Closes with a slide-down animation; the home button in onMenuItemSelected uses the same
		// pair.
		overridePendingTransition(R.anim.no_change, R.anim.slide_to_down_animation);
	}

	@Override
	protected void hideOverlay() {
		// Here hiding the overlay only shows a long toast with the no-internet text.
		Toast.makeText(this, getResources().getString(R.string.snapp_no_internet_connection_label), Toast.LENGTH_LONG).show();
	}

	private void setupActionBar() {
		View view = LayoutInflater.from(this).inflate(R.layout.action_bar_notifications, null);
		headerTextView = (TextView) view.findViewById(R.id.menu_title);
		headerTextView.setText(getResources().getString(R.string.snapp_notifications_label));
		soundsButton = (Button) view.findViewById(R.id.save_button);
		soundsButton.setTypeface(AppTypefaces.primaryTypeface);
		soundsButton.setOnClickListener(new NotificationsSaveListener(this));
		// This must run after soundsButton is assigned above, or it dereferences a null button.
		updateSoundsButton(app.getPreferences().isSoundsEnabled());
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		getSupportActionBar().setCustomView(view, lp);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setCustomView(view);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}

	/**
	 * Flips the stored sounds flag and redraws the button from the new value, so the two stay in
	 * step.
	 */
	protected void toggleSounds() {
		app = (SnappApplication) getApplication();
		boolean current = app.getPreferences().isSoundsEnabled();
		app.getPreferences().setSoundsEnabled(!current);
		updateSoundsButton(!current);
	}

	/**
	 * True shows the on label with the red bell to the right of the text; false shows the off
	 * label with the plain bell.
	 */
	private void updateSoundsButton(boolean current) {
		if (current) {
			soundsButton.setText(getResources().getString(R.string.snapp_sounds_on_label));
			soundsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_bell_red, 0);
		} else {
			soundsButton.setText(getResources().getString(R.string.snapp_sounds_off_label));
			soundsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_bell, 0);
		}
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Only the home item is handled, but true is returned for every item, so each selection
		// counts as consumed.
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
	protected void onDestroy() {

		// The task field is null unless something assigns it, so the null check stops onDestroy
		// from failing.
		if (backgroundTask != null)
			backgroundTask.cancel(true);

		// If unregistering or the GCM cleanup throws, the error is reported and logged instead of
		// stopping the destroy.
		try
		{
			unregisterReceiver(messageReceiver);
			// GCMRegistrar.onDestroy is called only when the application context is registered
			// with GCM.
			if (GCMRegistrar.isRegistered(getApplicationContext())) {
				GCMRegistrar.onDestroy(getApplicationContext());
			}
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
			Log.e("UnRegister Receiver Error", "> " + e.getMessage());
		}

		// Runs after the try block whether or not it threw, so the base class is always destroyed.
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
		// Unchecking a box is ignored; only a box turning on stores a frequency and contacts the
		// service.
		if (isChecked) {

			// Each change gets a new random request id, sent as a string.
			UUID requestUid = UUID.randomUUID();

			Intent serviceIntent = new Intent(this, UserService.class);
			serviceIntent.putExtra("REQUEST_UID", requestUid.toString());
			serviceIntent.putExtra("SERVICE_TYPE_CODE", 4);
			serviceIntent.putExtra("USER_UID", app.getPreferences().getUid());
			// Always true here, because this code runs only inside the isChecked branch.
			serviceIntent.putExtra("IS_START_NOTIFY", isChecked);
			// The checked box decides the frequency; daily is the fallback
			UpdateFrequency uf = UpdateFrequency.DAILY;
			if (v == neverCheckBox) {
				uf = UpdateFrequency.NEVER;
			} else if (v == dailyCheckBox) {
				uf = UpdateFrequency.DAILY;
			} else if (v == weeklyCheckBox) {
				uf = UpdateFrequency.WEEKLY;
			} else if (v == alwaysCheckBox) {
				uf = UpdateFrequency.ALWAYS;
			}

			// The choice is saved locally before the service starts, so preferences hold the new
			// value even if the request fails.
			app.getPreferences().setNotificationSetting(uf);

			// The enum value travels as a serializable extra.
			serviceIntent.putExtra("NOTIFICATION_TYPE", uf);
			startService(serviceIntent);
		}
	}
}
