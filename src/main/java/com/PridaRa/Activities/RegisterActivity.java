/*
 * Runs the e-mail registration form. onCreate wires the fields, the picture chooser and a receiver
 * for the reply action named by getResponseAction. submit validates the form and, when the device
 * has no push registration id yet, asks for one and waits on messageReceiver; either path ends in
 * a request to UserService. The service's broadcast reply reaches onResponse through
 * ResponseReceiver. Fields are package-visible so EditProfileActivity and the listener classes can
 * use them, and both receivers must be unregistered in onDestroy.
 */
package com.PridaRa.Activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.PridaRa.R;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Services.UserService;
import com.actionbarsherlock.app.ActionBar.LayoutParams;
import com.google.android.gcm.GCMRegistrar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.UUID;

/**
 * E-mail registration with an optional profile picture from the camera or the gallery. Without a
 * push registration id one is fetched first. A successful registration returns RESULT_OK with
 * the user details of the REGISTER_EMAIL_USER_RESPONSE reply; "sign in" returns 304.
 */
public class RegisterActivity extends SherlockActivityBase {
	/**
	 * Request codes for startActivityForResult; onActivityResult uses them to tell a camera result
	 * from a gallery result.
	 */
	private static final int REQUEST_TAKE_PHOTO = 1;
	private static final int REQUEST_PICK_PHOTO = 2;

	SnappApplication app;
	EditText nameField;
	EditText emailField;
	EditText passwordField;
	ImageView nameIcon;
	ImageView emailIcon;
	ImageView passwordIcon;
	ImageView avatarView;
	TextView errorLabel;
	TextView headerText;
	Button cancelButton;
	FormHolder formHolder;
	ProgressDialog progressDialog;

	boolean hasCachedPicture;
	boolean galleryAvailable;
	/**
	 * The chosen picture as a file:// or http: address, or "" for none.
	 */
	String profileImagePath = "";
	private String photoPath;

	final BroadcastReceiver messageReceiver = new MessageReceiver(this);
	/**
	 * True while messageReceiver waits for the push registration id.
	 */
	boolean messageReceiverRegistered = false;
	private final BroadcastReceiver responseReceiver = new ResponseReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate so the inflated layout uses it.
		setTheme(AppThemes.currentTheme);
		super.onCreate(savedInstanceState);
		app = (SnappApplication) getApplication();
		setContentView(R.layout.activity_register_view);

		nameField = (EditText) findViewById(R.id.registerName);
		emailField = (EditText) findViewById(R.id.registerEmail);
		passwordField = (EditText) findViewById(R.id.registerPassword);
		nameIcon = (ImageView) findViewById(R.id.registerNameImage);
		emailIcon = (ImageView) findViewById(R.id.registerEmailImage);
		passwordIcon = (ImageView) findViewById(R.id.registerPasswordImage);
		avatarView = (ImageView) findViewById(R.id.avatarImageView);
		errorLabel = (TextView) findViewById(R.id.error_message);

		nameField.addTextChangedListener(new IconResetWatcher(this));
		emailField.addTextChangedListener(new FieldIconWatcher(this));
		passwordField.addTextChangedListener(new DrawableUpdateWatcher(this));
		formHolder = new FormHolder(nameField, emailField, passwordField);
		passwordField.setOnEditorActionListener(new EditorDoneListener(this));
		findViewById(R.id.avatarImageViewLayout).setOnClickListener(new OptionsDialogListener(this));
		// resolveActivity returns null when no installed app handles picking an image, so the
		// chooser can leave out the gallery option.
		galleryAvailable = getPackageManager().resolveActivity(newGalleryIntent(), 0) != null;

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.snapp_creating_account_label));
		// A dialog that cannot be cancelled blocks the form until onResponse, hideOverlay or
		// onDestroy dismisses it.
		progressDialog.setCancelable(false);

		// The action comes from an overridable method, so EditProfileActivity listens for its own
		// reply. The receiver stays registered from onCreate until onDestroy, and only senders
		// holding the named permission reach it.
		IntentFilter filter = new IntentFilter(getResponseAction());
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		registerReceiver(responseReceiver, filter, "com.PridaRa.permission.USER_RESPONSE", null);

		setupActionBar();
	}

	/**
	 * Subclasses override this to listen for a different reply action.
	 */
	String getResponseAction() {
		return "REGISTER_EMAIL_USER_RESPONSE";
	}

	private void setupActionBar() {
		View view = LayoutInflater.from(this).inflate(R.layout.action_bar_done_cancel, null);
		headerText = (TextView) view.findViewById(R.id.header_text);
		headerText.setText(R.string.snapp_register_header_label);
		view.findViewById(R.id.done_button).setOnClickListener(new SubmitClickListener(this));
		cancelButton = (Button) view.findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		getSupportActionBar().setCustomView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}

	public void openSigninScreen(View v) {
		// Result code 304 tells the caller to switch to the sign-in screen rather than treat this
		// as a cancel.
		setResult(304);
		finish();
	}

	void submit() {
		// Validation shows its own error, so an invalid form just returns without a request.
		if (!validate(true))
			return;
		progressDialog.show();

		// The reply to register() arrives on messageReceiver, which then sends the registration.
		try {
			GCMRegistrar.checkDevice(getApplicationContext());
			GCMRegistrar.checkManifest(getApplicationContext());
			String registrationId = GCMRegistrar.getRegistrationId(getApplicationContext());
			// An empty id means this device is not yet registered for push messages.
			if (registrationId.length() == 0) {
				// The flag keeps repeated taps from registering the same receiver twice while the
				// first request is pending.
				if (!messageReceiverRegistered) {
					messageReceiverRegistered = true;
					registerReceiver(messageReceiver, new IntentFilter("com.snapp.pushnotifications.DISPLAY_MESSAGE"));
				}
				GCMRegistrar.register(getApplicationContext(), new String[]{"YOUR_GCM_SENDER_ID"});
				// Returning here leaves the dialog showing; handleMessage sends the request when
				// the push message arrives.
				return;
			}
			app.getPreferences().setRegistrationId(registrationId);
		} catch (Exception e) {
			// If the checks throw, the failure is reported and the request is still sent with
			// whatever id was stored before.
			AppUtils.sendCrashReport(app, e, null);
		}
		sendRegisterRequest();
	}

	/**
	 * Finishes a submit that was waiting: it stores the id if the extras carry one, then sends the
	 * registration either way.
	 */
	void handleMessage(int messageType, Bundle extras) {
		if (extras.containsKey("NOTIFICATIONS_REGISTRATION_ID"))
			app.getPreferences().setRegistrationId(extras.getString("NOTIFICATIONS_REGISTRATION_ID"));
		sendRegisterRequest();
	}

	private void sendRegisterRequest() {
		Intent serviceIntent = new Intent(this, UserService.class);
		serviceIntent.putExtra("REQUEST_UID", UUID.randomUUID().toString());
		serviceIntent.putExtra("SERVICE_TYPE_CODE", 2);
		serviceIntent.putExtra("USER_NAME", getName());
		serviceIntent.putExtra("USER_EMAIL", getEmail());
		serviceIntent.putExtra("USER_PASSWORD", passwordField.getText().toString());
		// The image flag is true only when a picture was chosen, because an empty path means none.
		serviceIntent.putExtra("USER_PROFILE_IMAGE_CHANGED", profileImagePath.length() != 0);
		serviceIntent.putExtra("USER_PROFILE_IMAGE", profileImagePath);
		startService(serviceIntent);
	}

	/**
	 * Checks are made in the order name, e-mail, password, and the first failure is the only one
	 * shown. For example, an empty name with a bad e-mail reports only the name. When
	 * checkPassword is false, an empty password passes.
	 */
	boolean validate(boolean checkPassword) {
		if (getName().length() == 0) {
			showError(R.string.snapp_not_valid_name_label, nameIcon);
			return false;
		}
		if (!Patterns.EMAIL_ADDRESS.matcher(getEmail()).matches()) {
			showError(R.string.snapp_not_valid_email_label, emailIcon);
			return false;
		}
		if (checkPassword && passwordField.getText().length() == 0) {
			showError(R.string.snapp_not_valid_password_label, passwordIcon);
			return false;
		}
		// A previous error is hidden only when the whole form passes.
		errorLabel.setVisibility(View.GONE);
		return true;
	}

	String getName() {
		return nameField.getText().toString().trim();
	}

	String getEmail() {
		return emailField.getText().toString().trim();
	}

	void showError(int messageId, ImageView icon) {
		errorLabel.setText(messageId);
		errorLabel.setVisibility(View.VISIBLE);
		// A null icon means a general error that marks no single field.
		if (icon != null)
			icon.setImageResource(R.drawable.ic_field_error_red);
	}

	/**
	 * Success returns all of the reply's extras to the caller. ERROR_CODE 3 marks the e-mail
	 * field, and a missing code reads as 0 and falls through to the general error.
	 */
	void onResponse(Intent intent) {
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		if ("SUCCESS".equals(intent.getStringExtra("RETURNED_MESSAGE"))) {
			setResult(RESULT_OK, new Intent().putExtras(intent));
			finish();
		} else if (intent.getIntExtra("ERROR_CODE", 0) == 3) {
			showError(R.string.snapp_email_already_taken_label, emailIcon);
		} else {
			showError(R.string.snapp_registration_error_label, null);
		}
	}

	/**
	 * The saved picture is the profile picture stored with the last login.
	 */
	boolean hasCachedProfilePicture() {
		// An empty stored address means the last login had no picture.
		return app.getPreferences().getProfileImageUrl().length() != 0;
	}

	void useCachedPicture() {
		setPicture(app.getPreferences().getProfileImageUrl());
	}

	void takePhoto() {
		try {
			// If the file cannot be created, the exception is reported and the camera is not
			// started, so photoPath keeps its old value.
			File photo = AppUtils.newImageFile(getResources().getString(R.string.app_name));
			photoPath = Uri.fromFile(photo).toString();
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
			startActivityForResult(intent, REQUEST_TAKE_PHOTO);
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
		}
	}

	void pickFromLibrary() {
		startActivityForResult(newGalleryIntent(), REQUEST_PICK_PHOTO);
	}

	private Intent newGalleryIntent() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		return intent;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled camera or gallery leaves the current picture unchanged.
		if (resultCode != RESULT_OK)
			return;
		// photoPath is still null if takePhoto failed before setting it, and then the result is
		// ignored.
		if (requestCode == REQUEST_TAKE_PHOTO && photoPath != null) {
			setPicture(photoPath);
		} else if (requestCode == REQUEST_PICK_PHOTO && data != null && data.getData() != null) {
			setPicture(toFileAddress(data.getData()));
		}
	}

	/**
	 * The service reads the picture from a file, so a gallery content address is turned into the
	 * file:// address of the image it stands for.
	 */
	private String toFileAddress(Uri uri) {
		// If the query finds no file path, the content address itself is returned.
		String address = uri.toString();
		Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
		if (cursor != null) {
			// moveToFirst is false for an empty cursor, and the DATA column can be null, for
			// example for images that are not local files.
			if (cursor.moveToFirst() && cursor.getString(0) != null)
				address = Uri.fromFile(new File(cursor.getString(0))).toString();
			cursor.close();
		}
		return address;
	}

	void setPicture(String address) {
		// The path is stored before display because this is what the request sends, whether the
		// display succeeds or not.
		profileImagePath = address;
		ImageLoader.getInstance().displayImage(address, avatarView);
	}

	@Override
	protected void hideOverlay() {
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		showError(R.string.snapp_no_internet_connection_label, null);
	}

	@Override
	protected void onDestroy() {
		// The response receiver is always registered in onCreate. messageReceiver is unregistered
		// only when the flag says it was registered, because Android throws when unregistering a
		// receiver that is not registered.
		unregisterReceiver(responseReceiver);
		if (messageReceiverRegistered) {
			messageReceiverRegistered = false;
			unregisterReceiver(messageReceiver);
		}
		// A dialog still showing at destroy would leak its window.
		if (progressDialog.isShowing())
			progressDialog.dismiss();
		super.onDestroy();
	}

	/**
	 * The form's text fields in order; the last one carries the Done action.
	 */
	static class FormHolder {
		private final View[] inputs;

		FormHolder(View... inputs) {
			this.inputs = inputs;
		}

		View getLastInput() {
			return inputs[inputs.length - 1];
		}
	}

	/**
	 * Calls the overridable onResponse, so a subclass handles replies in its own way.
	 */
	static class ResponseReceiver extends BroadcastReceiver {
		final RegisterActivity activity;

		ResponseReceiver(RegisterActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			activity.onResponse(intent);
		}
	}
}
