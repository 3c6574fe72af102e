/*
 * Reuses the registration screen to edit the signed-in profile. RegisterActivity builds the form
 * and registers the reply receiver, then this class fills the form from the stored preferences and
 * swaps the header, cancel action and progress message. submit sends an update request to
 * UserService, and the reply, broadcast as UPDATE_USER_RESPONSE, reaches onResponse, which stores
 * the profile and closes the screen.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.PridaRa.R;
import com.PridaRa.Services.UserService;

import java.util.UUID;

/**
 * Edits the stored profile on the registration form. The password is sent as changed only after
 * it was edited; a saved update is stored with saveProfile.
 */
public class EditProfileActivity extends RegisterActivity {
	/**
	 * Starts false, so an untouched password field is neither required by validate nor reported as
	 * changed.
	 */
	boolean passwordChanged = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The parent's onCreate has already built the form and the action bar, so the texts and
		// listeners set below replace its defaults.
		super.onCreate(savedInstanceState);
		headerText.setText(R.string.snapp_edit_profile_label);
		cancelButton.setOnClickListener(new EditProfileCloseListener(this));
		findViewById(R.id.register_have_account).setVisibility(View.GONE);
		progressDialog.setMessage(getResources().getString(R.string.snapp_updating_account_label));

		nameField.setText(app.getPreferences().getName());
		emailField.setText(app.getPreferences().getEmail());
		if (hasCachedProfilePicture())
			useCachedPicture();
		passwordField.addTextChangedListener(new ProfileChangeWatcher(this));
	}

	/**
	 * RegisterActivity.onCreate calls this to build its receiver filter before the rest of this
	 * onCreate runs, so it must not depend on fields set there.
	 */
	@Override
	String getResponseAction() {
		return "UPDATE_USER_RESPONSE";
	}

	@Override
	void submit() {
		// The password is required only once it has been edited, so an unchanged profile passes
		// with an empty password field.
		if (!validate(passwordChanged))
			return;
		progressDialog.show();
		Intent serviceIntent = new Intent(this, UserService.class);
		serviceIntent.putExtra("REQUEST_UID", UUID.randomUUID().toString());
		serviceIntent.putExtra("SERVICE_TYPE_CODE", 7);
		serviceIntent.putExtra("USER_NAME", getName());
		serviceIntent.putExtra("USER_EMAIL", getEmail());
		serviceIntent.putExtra("USER_PASSWORD", passwordField.getText().toString());
		serviceIntent.putExtra("PASSWORD_CHANGED", passwordChanged);
		// The trimmed field is compared with the stored address, so adding spaces alone does not
		// count as a change.
		serviceIntent.putExtra("USER_EMAIL_CHANGED", !getEmail().equals(app.getPreferences().getEmail()));
		serviceIntent.putExtra("USER_PROFILE_IMAGE", profileImagePath);
		startService(serviceIntent);
	}

	@Override
	void onResponse(Intent intent) {
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		if ("SUCCESS".equals(intent.getStringExtra("RETURNED_MESSAGE"))) {
			// The profile is saved from the reply's extras rather than from the form, so the
			// stored values are the ones the service returned.
			app.getPreferences().saveProfile(intent.getStringExtra("USER_NAME"), intent.getStringExtra("USER_EMAIL"),
					intent.getStringExtra("USER_PASSWORD"), intent.getStringExtra("USER_PROFILE_IMAGE"));
			Toast.makeText(this, R.string.snapp_update_profile_success_label, Toast.LENGTH_LONG).show();
			setResult(RESULT_OK);
			finish();
			overridePendingTransition(R.anim.hold, R.anim.slide_to_down_animation);
		} else {
			showError(R.string.snapp_fail_update_profile_label, null);
		}
	}
}
