/*
 * Settings click handler that lets only logged-in users reach profile editing. When AppUtils
 * reports no login, it shows a LoginPromptDialog under the tag NotLoggedinDialog and first removes
 * any dialog already shown under that tag. Otherwise it starts EditProfileActivity for a result
 * and applies the slide transition.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.PridaRa.R;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.dialogs.LoginPromptDialog;

class EditProfileClickListener implements View.OnClickListener{

	final SettingsActivity activity;
	
	EditProfileClickListener(SettingsActivity activity){
		this.activity = activity;
	}
	
		@Override
		public void onClick(View v) {
			if (!AppUtils.isLoggedIn(activity.app)) {
				FragmentTransaction ft = activity.getSupportFragmentManager()
						.beginTransaction();
				Fragment prev = activity.getSupportFragmentManager()
						.findFragmentByTag(
								"NotLoggedinDialog");
				// Removing the old dialog in the same transaction keeps repeated clicks from
				// stacking two prompts.
				if (prev != null) {
					ft.remove(prev);
				}

				DialogFragment newFragment = LoginPromptDialog
						.newInstance(true);
				newFragment.show(ft,
						"NotLoggedinDialog");

			} else {
				Intent intent = new Intent(activity,
						EditProfileActivity.class);
				// Request code 4 is what SettingsActivity's onActivityResult receives when this
				// screen closes.
				activity.startActivityForResult(intent,
						4);
				activity.overridePendingTransition(R.anim.slide_in,
						R.anim.slide_out);

			}
		}
}
