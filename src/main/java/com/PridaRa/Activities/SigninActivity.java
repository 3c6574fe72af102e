/*
 * Runs the e-mail sign-in form. signIn validates the e-mail, then the password, and sends a login
 * request to UserService. If the device has no push registration id yet, it first asks for one,
 * and handleMessage sends the request once the id arrives. LoginResponseReceiver, registered from
 * onCreate to onDestroy, handles the LOGIN_USER_RESPONSE broadcast by returning the result or
 * showing an error. The progress dialog blocks the form from submit until a reply, a connection
 * failure or destroy.
 */
package com.PridaRa.Activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.PridaRa.R;
import com.PridaRa.Controls.ClearableEditText;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Services.UserService;
import com.actionbarsherlock.app.ActionBar.LayoutParams;
import com.google.android.gcm.GCMRegistrar;

import java.util.UUID;

/**
 * E-mail sign-in. Without a push registration id one is fetched first. A successful sign-in
 * returns RESULT_OK with the user details of the LOGIN_USER_RESPONSE reply; "don't have an
 * account" returns 303.
 */
public class SigninActivity extends SherlockActivityBase {
	SnappApplication app;
	ClearableEditText emailField;
	EditText passwordField;
	ImageView emailIcon;
	ImageView passwordIcon;
	private TextView errorLabel;
	ProgressDialog progressDialog;

	final BroadcastReceiver messageReceiver = new SigninMessageReceiver(this);
	/**
	 * True while messageReceiver waits for the push registration id.
	 */
	boolean receiverRegistered = false;
	private final BroadcastReceiver loginReceiver = new LoginResponseReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate to take effect.
		setTheme(AppThemes.currentTheme);
		super.onCreate(savedInstanceState);
		app = (SnappApplication) getApplication();
		setContentView(R.layout.activity_signin_view);

		emailField = (ClearableEditText) findViewById(R.id.signin_email_edit_text);
		passwordField = (EditText) findViewById(R.id.signin_password_edit_text);
		emailIcon = (ImageView) findViewById(R.id.signinEmailImage);
		passwordIcon = (ImageView) findViewById(R.id.signinPasswordImage);
		errorLabel = (TextView) findViewById(R.id.signin_error_label);

		emailField.getEditText().setHint(R.string.snapp_email_label);
		// This input type gives the field an e-mail keyboard.
		emailField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		emailField.getEditText().addTextChangedListener(new SigninEmailWatcher(this));
		passwordField.addTextChangedListener(new SigninPasswordWatcher(this));
		passwordField.setOnEditorActionListener(new SigninEditorActionListener(this));
		findViewById(R.id.signin_dont_have_account).setOnClickListener(new SigninCancelClickListener(this));

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.signinprogresstitle));
		// The dialog cannot be cancelled, so only a reply, hideOverlay or onDestroy removes it.
		progressDialog.setCancelable(false);

		IntentFilter filter = new IntentFilter("LOGIN_USER_RESPONSE");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// Only broadcasts from senders holding the permission are delivered.
		registerReceiver(loginReceiver, filter, "com.PridaRa.permission.USER_RESPONSE", null);

		setupActionBar();
	}

	private void setupActionBar() {
		View view = LayoutInflater.from(this).inflate(R.layout.action_bar_done_cancel, null);
		((TextView) view.findViewById(R.id.header_text)).setText(R.string.snapp_signin_header_label);
		view.findViewById(R.id.done_button).setOnClickListener(new SigninSubmitClickListener(this));
		view.findViewById(R.id.cancel_button).setOnClickListener(new SigninCloseClickListener(this));
		getSupportActionBar().setCustomView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}

	/**
	 * The e-mail is checked before the password, and only the first failure is shown; there is no
	 * name field here.
	 */
	void signIn() {
		if (!Patterns.EMAIL_ADDRESS.matcher(getEmail()).matches()) {
			showError(R.string.snapp_not_valid_email_label, emailIcon);
			return;
		}
		if (passwordField.getText().length() == 0) {
			showError(R.string.snapp_not_valid_password_label, passwordIcon);
			return;
		}
		errorLabel.setVisibility(View.GONE);
		progressDialog.show();

		// The reply to register() arrives on messageReceiver, which then sends the sign-in.
		try {
			GCMRegistrar.checkDevice(getApplicationContext());
			GCMRegistrar.checkManifest(getApplicationContext());
			String registrationId = GCMRegistrar.getRegistrationId(getApplicationContext());
			if (registrationId.length() == 0) {
				// The flag keeps repeated taps from registering the receiver twice while waiting
				// for the id.
				if (!receiverRegistered) {
					receiverRegistered = true;
					registerReceiver(messageReceiver, new IntentFilter("com.snapp.pushnotifications.DISPLAY_MESSAGE"));
				}
				GCMRegistrar.register(getApplicationContext(), new String[]{"YOUR_GCM_SENDER_ID"});
				// The dialog stays up; handleMessage sends the sign-in later.
				return;
			}
			app.getPreferences().setRegistrationId(registrationId);
		} catch (Exception e) {
			// If the checks throw, the failure is reported and sign-in goes ahead with the stored
			// id.
			AppUtils.sendCrashReport(app, e, null);
		}
		sendLoginRequest();
	}

	/**
	 * Stores the id if the extras carry one and signs in either way, so a message without the id
	 * still finishes the sign-in.
	 */
	void handleMessage(int messageType, Bundle extras) {
		if (extras.containsKey("NOTIFICATIONS_REGISTRATION_ID"))
			app.getPreferences().setRegistrationId(extras.getString("NOTIFICATIONS_REGISTRATION_ID"));
		sendLoginRequest();
	}

	private void sendLoginRequest() {
		Intent serviceIntent = new Intent(this, UserService.class);
		serviceIntent.putExtra("REQUEST_UID", UUID.randomUUID().toString());
		serviceIntent.putExtra("SERVICE_TYPE_CODE", 1);
		serviceIntent.putExtra("USER_EMAIL", getEmail());
		serviceIntent.putExtra("USER_PASSWORD", passwordField.getText().toString());
		startService(serviceIntent);
	}

	private String getEmail() {
		// Leading and trailing spaces are removed both for validation and in the request.
		return emailField.getEditText().getText().toString().trim();
	}

	void showError(int messageId, ImageView icon) {
		errorLabel.setText(messageId);
		errorLabel.setVisibility(View.VISIBLE);
		if (icon != null)
			icon.setImageResource(R.drawable.ic_field_error_red);
	}

	@Override
	protected void hideOverlay() {
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		showError(R.string.snapp_no_internet_connection_label, null);
	}

	@Override
	protected void onDestroy() {
		// messageReceiver is unregistered only when the flag shows it was registered, since
		// Android throws for a receiver that is not registered.
		unregisterReceiver(loginReceiver);
		if (receiverRegistered) {
			receiverRegistered = false;
			unregisterReceiver(messageReceiver);
		}
		// Dismissing the dialog before destroy avoids a leaked window.
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		super.onDestroy();
	}

	/**
	 * Receives LOGIN_USER_RESPONSE. ERROR_CODE 1 means no such user and 2 a wrong password.
	 */
	static class LoginResponseReceiver extends BroadcastReceiver {
		final SigninActivity activity;

		LoginResponseReceiver(SigninActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
			// A missing ERROR_CODE reads as 0, which falls to the general error unless the reply
			// is a success.
			int errorCode = intent.getIntExtra("ERROR_CODE", 0);
			// Success is tested before the error code, so a success reply ends the screen whatever
			// code it carries.
			if ("SUCCESS".equals(intent.getStringExtra("RETURNED_MESSAGE"))) {
				// All reply extras are copied into the result for the caller.
				activity.setResult(RESULT_OK, new Intent().putExtras(intent));
				activity.finish();
			} else if (errorCode == 1) {
				activity.showError(R.string.snapp_user_not_exist_label, activity.emailIcon);
			} else if (errorCode == 2) {
				activity.showError(R.string.snapp_wrong_password_label, activity.passwordIcon);
			} else {
				activity.showError(R.string.snapp_general_error_label, null);
			}
		}
	}
}
