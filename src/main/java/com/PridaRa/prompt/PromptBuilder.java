/*
 * The builder setters record the thresholds, and showIfNeeded counts launches in shared
 * preferences against them. It also installs CrashFlagHandler as the default uncaught-exception
 * handler, so a crash later stops the prompts.
 */
package com.PridaRa.prompt;

import android.content.Context;
import android.content.SharedPreferences;

import com.PridaRa.apprate.CrashFlagHandler;
import com.PridaRa.dialogs.RateAppDialog;
import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Asks for a rating through RateAppDialog once the app has been launched often enough over enough
 * days. The counters live in "apprate_prefs", which the dialog's buttons reset or close for good.
 * No prompt follows a crash, which CrashFlagHandler records.
 */
public class PromptBuilder {
	private final SherlockFragmentActivity activity;
	/**
	 * Both thresholds are zero until set, and a zero threshold is met at once.
	 */
	private long daysUntilPrompt;
	private long launchesUntilPrompt;
	private boolean promptEnabled;

	public PromptBuilder(SherlockFragmentActivity activity) {
		this.activity = activity;
	}

	public PromptBuilder setDaysUntilPrompt(long days) {
		daysUntilPrompt = days;
		return this;
	}

	public PromptBuilder setLaunchesUntilPrompt(long launches) {
		launchesUntilPrompt = launches;
		return this;
	}

	public PromptBuilder setPromptEnabled(boolean enabled) {
		promptEnabled = enabled;
		return this;
	}

	/**
	 * Counts this launch and shows the dialog when both thresholds are reached.
	 */
	public void showIfNeeded() {
		if (!promptEnabled) {
			return;
		}
		// The instanceof check keeps repeated calls from wrapping the handler again; the current
		// handler is given to the new one's constructor.
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashFlagHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new CrashFlagHandler(Thread.getDefaultUncaughtExceptionHandler(), activity));
		}
		SharedPreferences prefs = activity.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dont_show_again", false) || prefs.getBoolean("pref_app_has_crashed", false)) {
			return;
		}
		// Launches are counted only while prompting is enabled and neither stop flag is set.
		long launchCount = prefs.getLong("launch_count", 0) + 1;
		long firstLaunch = prefs.getLong("date_firstlaunch", 0);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("launch_count", launchCount);
		if (firstLaunch == 0) {
			firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", firstLaunch);
		}
		editor.commit();
		// For example, 3 days is 3*24*60*60*1000 = 259200000 ms after the stored first launch.
		// With 5 launches required, the first counted launch that meets both shows the dialog, and
		// so does each later one while the stored values stay.
		if (launchCount >= launchesUntilPrompt && System.currentTimeMillis() >= firstLaunch + daysUntilPrompt * 24 * 60 * 60 * 1000) {
			RateAppDialog.newInstance().show(activity.getSupportFragmentManager(), "RateAppDialog");
		}
	}
}
