/*
 * Shares a text message with the app's store link through any app that accepts plain text. The
 * body is the share_text string, the system line separator, then a Play Store URL built from the
 * package name. A chooser titled share_dialog always appears, even when a default app is set.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.view.View;

import com.PridaRa.R;

class ShareAppClickListener implements View.OnClickListener{
	
	final SettingsActivity activity;
	
	ShareAppClickListener(SettingsActivity activity){
		this.activity = activity;
	}
		@Override
		public void onClick(View v) {
			final String sharedText = activity.getApplication().getResources()
					.getString(R.string.share_text);
			final String newLine = System.getProperty("line.separator");

			final String APP_URL = "https://play.google.com/store/apps/details?id="
					+ activity.getApplicationContext().getPackageName();

			final String postText = sharedText + newLine + APP_URL;

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, postText);
			// createChooser forces the picker each time, so no default handler skips it.
			activity.startActivity(Intent.createChooser(intent, activity
					.getApplication().getResources().getString(R.string.share_dialog)));
		}
	}
