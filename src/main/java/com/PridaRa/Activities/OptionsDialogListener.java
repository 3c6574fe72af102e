/*
 * Builds the photo-source choices for the registration screen on click. The list depends on two
 * activity flags: whether a gallery is available and whether a cached profile picture exists. Its
 * order must match the index rules in OptionsItemClickListener. With no gallery and no cached
 * picture there is nothing to choose, so the camera starts at once. Any exception is reported as a
 * crash and no dialog appears.
 */
package com.PridaRa.Activities;

import android.app.AlertDialog;
import android.view.View;

import com.PridaRa.R;
import com.PridaRa.Extras.AppUtils;

class OptionsDialogListener implements View.OnClickListener{
		
	final RegisterActivity owner;
	
	OptionsDialogListener(RegisterActivity activity){
		owner=activity;
	}
		@Override
		public void onClick(View v) {
			try {

				// The flag is refreshed on every click and kept on the activity, because
				// OptionsItemClickListener reads it later to map the chosen index.
				owner.hasCachedPicture = owner.hasCachedProfilePicture();

				String[] items;

				if (owner.galleryAvailable) {

					// With a gallery and a cached picture there are three items, cached, camera
					// and library, at indexes 0 to 2.
					if (owner.hasCachedPicture) {
						items = new String[] {
								owner.getResources().getString(
										R.string.cached_profile_picture),
								owner.getResources().getString(
										R.string.take_photo),
								owner.getResources().getString(
										R.string.photo_library) };
					} else {
						// Without a cached picture the camera moves to index 0 and the library to
						// index 1.
						items = new String[] {
								owner.getResources().getString(
										R.string.take_photo),
								owner.getResources().getString(
										R.string.photo_library) };
					}

				} else {

					if (owner.hasCachedPicture) {
						// Without a gallery only two items remain: cached at 0 and camera at 1.
						items = new String[] {
								owner.getResources().getString(
										R.string.cached_profile_picture),
								owner.getResources().getString(
										R.string.take_photo) };
					} else {
						owner.takePhoto();
						return;
					}

				}

				AlertDialog.Builder builder = new AlertDialog.Builder(owner);
				builder.setTitle(owner.getResources().getString(R.string.options));
				// The item handler holds this listener, so it reaches the activity through
				// owner.owner.
				builder.setItems(items, new OptionsItemClickListener(this));
				builder.setNeutralButton(owner.getResources().getString(R.string.cancel), new DialogDismissListener(this));
				builder.show();

			} catch(Exception e){
				AppUtils.sendCrashReport(owner.app, e, null);
			}
		}
		
	}
