/*
 * Shows two on/off pairs of image buttons, for sound and vibration, and mirrors them to stored
 * preferences. Sound is read with isTextSmall and written with setTextSmall, and vibration is read
 * with isListType and written with setListType. Each setter stores the value and repaints both
 * buttons of its pair, using setBackground on API 16 and later and setBackgroundDrawable below
 * that. Button and row clicks go to listener classes that receive this activity, and a third row
 * opens a dialog listener. Changing the vibration value also raises a changed flag in preferences.
 */
package com.PridaRa.Activities;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PridaRa.R;
import com.actionbarsherlock.app.ActionBar.LayoutParams;
import com.actionbarsherlock.view.MenuItem;

public class PreferencesActivity extends SherlockActivityBase {

	SnappApplication app;
	private TextView titleView;

	private RelativeLayout soundLayout;
	private RelativeLayout vibrateLayout;
	private RelativeLayout pushLayout;
	private ImageView soundOffButton;
	private ImageView soundOnButton;
	private ImageView vibrateOffButton;
	private ImageView vibrateOnButton;

	/**
	 * Cached copies of the stored values. setVibrationEnabled compares its argument with the
	 * cached vibration value, so that value must be loaded before the first call.
	 */
	boolean vibrationEnabled;
	boolean soundEnabled;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.no_change, R.anim.slide_to_down_animation);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setTheme(AppThemes.currentTheme);
		super.onCreate(savedInstanceState);
		setTitle(R.string.ApplicationName);
		app = (SnappApplication) getApplication();

		setContentView(R.layout.activity_preferences_view);
		soundOffButton = (ImageView) findViewById(R.id.sound_off_button);
		soundOnButton = (ImageView) findViewById(R.id.sound_on_button);
		vibrateOffButton = (ImageView) findViewById(R.id.vibrate_off_button);
		vibrateOnButton = (ImageView) findViewById(R.id.vibrate_on_button);

		soundLayout = (RelativeLayout) findViewById(R.id.sound_layout);
		vibrateLayout = (RelativeLayout) findViewById(R.id.vibrate_layout);
		pushLayout = (RelativeLayout) findViewById(R.id.settings_push_layout);

		soundOffButton.setOnClickListener(new PreferenceDisableListener(this));
		soundOnButton.setOnClickListener(new PreferenceEnableListener(this));
		vibrateOffButton.setOnClickListener(new PreferenceActivateListener(this));
		vibrateOnButton.setOnClickListener(new PreferenceDeactivateListener(this));

		soundLayout.setOnClickListener(new PreferenceToggleListener(this));
		vibrateLayout.setOnClickListener(new PreferenceInvertListener(this));
		pushLayout.setOnClickListener(new UnitsDialogListener(this));

		// The fields are loaded before the setters run, so the first setVibrationEnabled call sees
		// no change. For example, stored true sets the field to true, and
		// setVibrationEnabled(true) then skips the changed flag. Opening the screen therefore
		// never marks vibration as changed.
		soundEnabled = app.getPreferences().isTextSmall();
		vibrationEnabled = app.getPreferences().isListType();
		setVibrationEnabled(vibrationEnabled);
		setSoundEnabled(soundEnabled);

		setupActionBar();
	}

	protected void setVibrationEnabled(boolean vibrate) {

		// Remember that the vibration setting was changed
		if (vibrationEnabled != vibrate) {
			// Here the flag is only ever set to true, never cleared.
			app.getPreferences().setListTypeChanged(true);
		}

		vibrationEnabled = vibrate;
		// The value is written back even when it did not change, and then both icons are redrawn.
		app.getPreferences().setListType(vibrationEnabled);
		// View.setBackground exists only from API 16, so older devices take the
		// setBackgroundDrawable path.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			updateVibrationIconsApi16();
		} else {
			updateVibrationIcons();
		}
	}

	private void updateVibrationIcons() {
		// When vibration is enabled, the off button gets the checked background and the on button
		// the unchecked one; when disabled, the reverse.
		if (vibrationEnabled) {
			vibrateOffButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.layers_pref_btn_checked));
			vibrateOnButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.layers_pref_btn_unchecked));
		} else {
			vibrateOffButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.layers_pref_btn_unchecked));
			vibrateOnButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.layers_pref_btn_checked));
		}
	}

	/**
	 * The annotation tells lint that this method is only reached on API 16 or later, which the SDK
	 * check in setVibrationEnabled ensures.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void updateVibrationIconsApi16() {
		if (vibrationEnabled) {
			vibrateOffButton.setBackground(getResources().getDrawable(R.drawable.layers_pref_btn_checked));
			vibrateOnButton.setBackground(getResources().getDrawable(R.drawable.layers_pref_btn_unchecked));
		} else {
			vibrateOffButton.setBackground(getResources().getDrawable(R.drawable.layers_pref_btn_unchecked));
			vibrateOnButton.setBackground(getResources().getDrawable(R.drawable.layers_pref_btn_checked));
		}
	}

	protected void setSoundEnabled(boolean sound) {
		// Unlike the vibration setter, this stores the value with no change check and raises no
		// changed flag.
		soundEnabled = sound;
		app.getPreferences().setTextSmall(soundEnabled);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			updateSoundIconsApi16();
		} else {
			updateSoundIcons();
		}
	}

	private void updateSoundIconsApi16() {
		// When sound is enabled, the on button gets the checked background and the off button the
		// unchecked one.
		if (soundEnabled) {
			soundOnButton.setBackground(getResources().getDrawable(R.drawable.layers_pref_btn_checked));
			soundOffButton.setBackground(getResources().getDrawable(R.drawable.layers_pref_btn_unchecked));
		} else {
			soundOnButton.setBackground(getResources().getDrawable(R.drawable.layers_pref_btn_unchecked));
			soundOffButton.setBackground(getResources().getDrawable(R.drawable.layers_pref_btn_checked));
		}
	}

	private void updateSoundIcons() {
		if (soundEnabled) {
			soundOnButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.layers_pref_btn_checked));
			soundOffButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.layers_pref_btn_unchecked));
		} else {
			soundOnButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.layers_pref_btn_unchecked));
			soundOffButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.layers_pref_btn_checked));
		}
	}

	private void setupActionBar() {
		// The custom bar view supplies the title text, and the default title is hidden further
		// down.
		View view = LayoutInflater.from(this).inflate(R.layout.action_bar_settings, null);

		titleView = (TextView) view.findViewById(R.id.menu_title);
		titleView.setText(getResources().getString(R.string.snapp_preferences_label));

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

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Home leaves with a fade-out, while the back key slides down. True is returned for every
		// item.
		switch (item.getItemId())
		{
			case android.R.id.home:

				finish();
				overridePendingTransition(R.anim.no_change, R.anim.activity_fade_out);
				break;
		}
		return true;
	}
}
