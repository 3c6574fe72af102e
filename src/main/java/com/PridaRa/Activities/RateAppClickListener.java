/*
 * Opens the app's own store listing through a market URI built from the package name. When no
 * installed app handles that scheme, startActivity throws ActivityNotFoundException. The error is
 * then reported as a crash and a long toast tells the user.
 */
package com.PridaRa.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.PridaRa.R;
import com.PridaRa.Extras.AppUtils;

		class RateAppClickListener implements View.OnClickListener{
			
			final SettingsActivity activity;
			
			RateAppClickListener(SettingsActivity activity){
				this.activity = activity;
			}
			
			@Override
			public void onClick(View v) {

				Uri uri = Uri.parse("market://details?id="
						+ activity.getApplicationContext().getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				try {
					activity.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					AppUtils.sendCrashReport(activity.app, e, null);
					Toast.makeText(
							activity,
							activity.getResources().getString(
									R.string.google_play_error),
							Toast.LENGTH_LONG).show();
				}
			}
		}
