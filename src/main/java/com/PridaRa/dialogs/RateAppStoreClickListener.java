/*
 * Handles the rate button. It opens the app's store page through a market details URI built from
 * the package name, then sets dont_show_again to true in the dialog's prefs and dismisses the
 * dialog.
 */
package com.PridaRa.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class RateAppStoreClickListener implements OnClickListener{
	final RateAppDialog dialog;
	
	RateAppStoreClickListener(RateAppDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
        SharedPreferences.Editor editor = dialog.prefs.edit();

        // Rate button was clicked. Open Market App Page
        try {
            dialog.getSherlockActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+dialog.getSherlockActivity().getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            // If no activity can handle the market URI, a short toast is shown instead.
            // dont_show_again is still set below, so the prompt stops appearing either way.
            Toast.makeText(dialog.getSherlockActivity(), "No Play Store installed on device", Toast.LENGTH_SHORT).show();
        }
        editor.putBoolean("dont_show_again", true);

        editor.commit();
        dialog.dismiss();		
	}
}
