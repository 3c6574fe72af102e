/*
 * Runs the sign-in screen. It starts the register and sign-in screens for a result, sets up the
 * Facebook login button, and can request an anonymous account from UserService. On success it
 * saves the session in the app preferences and opens NishlisActivity. Each UserService request
 * carries a fresh random UUID kept in pendingRequestUid, and both broadcast receivers drop any
 * reply whose REQUEST_UID differs, so only the latest request is acted on. The progress dialog is
 * shared: the receivers cancel it when a matching reply arrives.
 */
package com.PridaRa.Activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.PridaRa.R;
import com.PridaRa.Controls.RobotoLightTextView;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Services.UserService;
import com.PridaRa.session.SessionStatusForwarder;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.google.android.gcm.GCMRegistrar;

import java.util.Map;
import java.util.UUID;

public class SnappLoginActivity extends SherlockActivityBaseFacebookSession
		implements com.PridaRa.callbacks.FacebookSessionCallback {
	SnappApplication app;
	SharedPreferences prefs = null;

	ProgressDialog progressDialog;
	GraphUser facebookUser;

	boolean isNewUser;

	/**
	 * Push registration ID copied from the bundle in onGcmRegistered. An empty string means none
	 * was received, and the ID already stored in preferences is then left as it is.
	 */
	protected String registrationId = "";

	/**
	 * UUID of the most recent UserService request. It stays null until the first request, and
	 * while it is null both receivers ignore every reply.
	 */
	String pendingRequestUid;

	
	/**
	 * Set false in setupButtons and cleared on entry to onGcmRegistered, so one wait leads to at
	 * most one registration request.
	 */
	protected boolean awaitingGcmRegistration = false;
	public static String allowLoginKey = "AllowLogin";


	private RegisterUserReceiver registerUserReceiver;
	/**
	 * Non-null only while registered; onDestroy and the receiver itself check it to decide whether
	 * an unregister is due.
	 */
	RegisterDummyUserReceiver registerDummyUserReceiver;

	
	/**
	 * Guards the unregister in onDestroy, since unregistering a receiver that was never registered
	 * throws IllegalArgumentException.
	 */
	protected boolean gcmReceiverRegistered = false;

	final BroadcastReceiver gcmReceiver = new SnappLoginMessageReceiver(this);

	Object lock = new Object();
	
	private SessionStatusForwarder sessionStatusCallback;


	
	final String className = this.getClass().getName();




	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		// The theme is applied before super.onCreate so the window is built with it.
		setTheme(R.style.SplashTheme);
		super.onCreate(savedInstanceState);
		setTitle(R.string.application_name);
		sessionStatusCallback = new SessionStatusForwarder(this);
		facebookHelper = new UiLifecycleHelper(this, sessionStatusCallback);
		// facebookHelper must be created and given onCreate here, before later lifecycle methods
		// such as onSaveInstanceState call into it.
		facebookHelper.onCreate(savedInstanceState);
		app = (SnappApplication) this.getApplication();
		setContentView(R.layout.snappsignin);

		IntentFilter filter = new IntentFilter(
				"REGISTER_USER_RESPONSE");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		registerUserReceiver = new RegisterUserReceiver(this);
		// Only senders holding the USER_RESPONSE permission can deliver to this receiver; it stays
		// registered until onDestroy.
		registerReceiver(registerUserReceiver, filter, "com.PridaRa.permission.USER_RESPONSE", null);

		setupUI(findViewById(R.id.mainView));
		

		progressDialog = new ProgressDialog(SnappLoginActivity.this);
		progressDialog.setMessage(getResources().getString(
				R.string.signinprogresstitle));
		progressDialog.setIndeterminate(false);
		// Not cancelable by the user, so it stays up until a receiver gets a matching reply or
		// onGcmRegistered dismisses it for a new user.
		progressDialog.setCancelable(false);
		
		ImageView imageView = (ImageView) findViewById(R.id.logoImage);
		RobotoLightTextView captionText = (RobotoLightTextView) findViewById(R.id.captionText);
		// In landscape the logo and caption are removed from layout; portrait keeps both.
		if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE)
		{
			imageView.setVisibility(View.GONE);
			captionText.setVisibility(View.GONE);
		}
		setupButtons();
		
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 301 is the register screen: result 304 switches to the sign-in screen and
		// RESULT_OK completes login. Request 302 is the sign-in screen: 303 switches to
		// registration. A user can hop between the two, and each hop starts a new result request.
		if (requestCode == 301) {
			if (resultCode == 304)
				openSigninScreen();
			if (resultCode == RESULT_OK) {
				app.getPreferences().setRegisteredUser(true);
				completeLogin(data);
			}
		}
		if (requestCode == 302) {
			if (resultCode == 303)
				openRegisterScreen();
			// Does the same as completeLogin, including marking the user registered, but without
			// the fade transition.
			if (resultCode == RESULT_OK) {
				GCMRegistrar.setRegisteredOnServer(getApplicationContext(),true);
				String userName =  data.getStringExtra("USER_NAME");
				String userEmail = data.getStringExtra("USER_EMAIL");
				 String userUid =  data.getStringExtra("USER_UID");
				 String userProfilePhoto = data.getStringExtra("USER_PROFILE_IMAGE");
				 // The device ID comes from preferences, not from the result, so it is the last
				 // registration ID saved there.
				 String userDeviceId =  app.getPreferences().getRegistrationId();
				 boolean notifyLikes = data.getBooleanExtra("USER_NOTIFY_LIKES", false);
				 boolean notifyPosts = data.getBooleanExtra("USER_NOTIFY_POSTS", false);
				 boolean notifyDomains = data.getBooleanExtra("USER_NOTIFY_DOMAINS", false);
				 boolean notifyFollowers = data.getBooleanExtra("USER_NOTIFY_FOLLOWERS", false);
				 boolean notifyJoin = data.getBooleanExtra("USER_NOTIFY_JOIN", false);
				 String userPassword = data.getStringExtra("USER_PASSWORD");
				app.getPreferences().setRegisteredUser(true);
				// The two empty strings and false sit where RegisterUserReceiver passes the
				// Facebook ID, access token and true.
				app.getPreferences().saveLoginSession(userName,userEmail,userUid, userProfilePhoto,"","",false,
						userDeviceId,notifyLikes,notifyDomains,notifyFollowers,notifyJoin,notifyPosts,userPassword);
				Intent intent = new Intent(this, NishlisActivity.class);
				intent.putExtra("USER_ID", app.getPreferences().getUid());
				intent.putExtra("USER_NAME", app.getPreferences().getName());
				// finish after the start removes this screen, so Back from the main screen does
				// not return here.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				this.finish();
			}
		}
		
	}

	/**
	 * Shared by the register result and the anonymous-account reply. It marks the device
	 * registered on the push server and saves the session from the intent's extras, reading any
	 * missing notification flag as false. It then opens NishlisActivity with the saved UID and
	 * name, and closes this screen with a fade.
	 */
	void completeLogin(Intent data) {
		GCMRegistrar.setRegisteredOnServer(getApplicationContext(),true);
		 String userName =  data.getStringExtra("USER_NAME");
		 String userEmail = data.getStringExtra("USER_EMAIL");
		 String userUid =  data.getStringExtra("USER_UID");
		 String userProfilePhoto = data.getStringExtra("USER_PROFILE_IMAGE");
		 String userDeviceId =  app.getPreferences().getRegistrationId();
		 boolean notifyLikes = data.getBooleanExtra("USER_NOTIFY_LIKES", false);
		 boolean notifyPosts = data.getBooleanExtra("USER_NOTIFY_POSTS", false);
		 boolean notifyDomains = data.getBooleanExtra("USER_NOTIFY_DOMAINS", false);
		 boolean notifyFollowers = data.getBooleanExtra("USER_NOTIFY_FOLLOWERS", false);
		 boolean notifyJoin = data.getBooleanExtra("USER_NOTIFY_JOIN", false);
		 String userPassword = data.getStringExtra("USER_PASSWORD");
		app
				.getPreferences()
				.saveLoginSession(userName,userEmail,userUid, userProfilePhoto,"","",false,
						userDeviceId,notifyLikes,notifyDomains,notifyFollowers,notifyJoin,notifyPosts,userPassword);
		Intent intent = new Intent(this, NishlisActivity.class);
		intent.putExtra("USER_ID", app.getPreferences().getUid());
		intent.putExtra("USER_NAME", app.getPreferences().getName());
		
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		 this.finish();
		 this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	}

	

	@Override
	protected void onResume() {
		super.onResume();
	}
	

	@Override
	public void onDestroy() {
		// All unregisters run in one try, so if one throws, the later ones and
		// GCMRegistrar.onDestroy are skipped; the error is reported and super.onDestroy still
		// runs.
		try {
			unregisterReceiver(registerUserReceiver);
			
			if(gcmReceiverRegistered)
			{
				unregisterReceiver(gcmReceiver);
			}
			if(registerDummyUserReceiver != null)
			{
				unregisterReceiver(registerDummyUserReceiver);
			}

			if (GCMRegistrar.isRegistered(getApplicationContext())) {
				GCMRegistrar.onDestroy(getApplicationContext());
			}
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
			Log.e("UnRegister Receiver Error", "> " + e.getMessage());
		}

		super.onDestroy();
	}

	/**
	 * Wires each text button to a listener object that holds this activity. It gives the Facebook
	 * LoginButton its read permissions, app ID and callbacks; closeSession runs before the
	 * callbacks are attached.
	 */
	private void setupButtons() {
		awaitingGcmRegistration = false;
		
		
		TextView skipButton = (TextView) findViewById(R.id.LoginButton);
		skipButton.setOnClickListener(new LoginButtonListener(this));

		TextView registerButton = (TextView) findViewById(R.id.RegisterButton);
		registerButton.setOnClickListener(new LoginClickListener(this));

		TextView emailSigninButton = (TextView) findViewById(R.id.FacebookLoginButton);
		emailSigninButton.setOnClickListener(new FacebookLoginClickListener(this));

		LoginButton loginButton = (LoginButton) findViewById(R.id.authButton);

		loginButton.setReadPermissions(DefaultLists.readPermissions);
		loginButton.closeSession();

		loginButton.setSessionStatusCallback(new FacebookSessionCallback (this));

		String app_id = getResources().getString(R.string.app_id);
		loginButton.setApplicationId(app_id);
		loginButton.setUserInfoChangedCallback(new UserInfoFetchedListener(this));
		
		TextView termsButton = (TextView) findViewById(R.id.title);
		termsButton.setOnClickListener(new TermsOfUseClickListener(this));
	}

	
	

	/**
	 * Registers the anonymous-account reply receiver on demand. RegisterDummyUserReceiver nulls
	 * the field after success, so a later call registers a fresh one.
	 */
	protected void registerDummyUserReceiver() {
		// A repeated registration keeps the receiver that is still registered.
		if (registerDummyUserReceiver != null) return;
		IntentFilter filter = new IntentFilter(
				"REGISTER_DUMMY_USER_RESPONSE");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		registerDummyUserReceiver = new RegisterDummyUserReceiver(this);
		registerReceiver(registerDummyUserReceiver, filter, "com.PridaRa.permission.USER_RESPONSE", null);
	}

	/**
	 * Sends an anonymous account request with service code 15. The name is the anonymous label and
	 * the email is a second random UUID, so each request uses a new unique email. The reply
	 * receiver is registered before the service starts, so it is listening when the reply comes.
	 */
	protected void registerDummyUser() {
		registerDummyUserReceiver();
		UUID reqId = UUID.randomUUID();
		Intent serviceIntent = new Intent(this,
				UserService.class);
		pendingRequestUid = reqId.toString();
		serviceIntent.putExtra("REQUEST_UID", pendingRequestUid);
		serviceIntent.putExtra("SERVICE_TYPE_CODE",
				15);
		serviceIntent.putExtra("USER_NAME", getResources().getString(R.string.snapp_anonynous_label) );
		
		serviceIntent.putExtra("USER_EMAIL", UUID.randomUUID().toString());
		serviceIntent.putExtra("USER_PASSWORD", "DUMMY_USER_PASSWORD");
		
		// Saving the ID before the request lets completeLogin read it from preferences when the
		// reply arrives; an empty ID keeps the stored one.
		if (registrationId.length() != 0)
			app.getPreferences().setRegistrationId(registrationId);
		serviceIntent.putExtra("USER_PROFILE_IMAGE_CHANGED", true);
		serviceIntent.putExtra("USER_PROFILE_IMAGE","");

		this.startService(serviceIntent);

	}
	
	
	protected void openSigninScreen() {
		Intent signinIntent = new Intent(this,
				SigninActivity.class);
		signinIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(signinIntent, 302);
	}

	protected void openRegisterScreen() {
		Intent registerIntent = new Intent(this,
				RegisterActivity.class);
		registerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(registerIntent, 301);
	}

	

	/**
	 * Only records a Facebook login when the session opens; an exception or any other state,
	 * closed included, leaves the flag unchanged.
	 */
	@Override
	public void onSessionStateChanged(Session session, SessionState state,
			Exception exception) {
		if (exception != null)
			return;

		if (state == SessionState.OPENED) {
			app.getPreferences().setFacebookLoggedIn(true);
		}
		
	}

	
	

	/**
	 * Acts only while awaitingGcmRegistration is set and clears it first, so a repeated event is
	 * ignored. The ID defaults to empty when the bundle lacks it. A new user gets an anonymous
	 * account; any other user is registered through Facebook. The what argument is not read.
	 */
	final void onGcmRegistered(int what,Bundle bundle)
	{
		if (awaitingGcmRegistration) {
			
			awaitingGcmRegistration = false;
			
			registrationId ="";
			 if (bundle.containsKey("NOTIFICATIONS_REGISTRATION_ID"))
				 registrationId = bundle.getString("NOTIFICATIONS_REGISTRATION_ID");
			if(isNewUser)
			{
				if (progressDialog.isShowing())progressDialog.cancel();
				registerDummyUser();
			}
			else
			{
				registerFacebookUser();
			}
			
		}
	}

	/**
	 * Sends a Facebook registration request with service code 5, carrying the graph user's name
	 * and ID and the active session's token; the email is added only when present and non-empty.
	 * If facebookUser or the active session is null, the exception is reported and no request is
	 * sent.
	 */
	final void registerFacebookUser() {
		try {
			Intent serviceIntent = new Intent(this, UserService.class);
			Map<String, Object> map = facebookUser.asMap();
			String email = (String) map.get("email");
			if (email != null && !email.equals(""))
				serviceIntent.putExtra("USER_EMAIL",
						email);
			String accessToken = Session.getActiveSession().getAccessToken();
			UUID reqId = UUID.randomUUID();

			pendingRequestUid = reqId.toString();
			serviceIntent.putExtra("REQUEST_UID", pendingRequestUid);
			serviceIntent.putExtra("SERVICE_TYPE_CODE",
					5);
			serviceIntent.putExtra("USER_NAME",
					facebookUser.getName());
			serviceIntent.putExtra("USER_FACEBOOK_ID",
					facebookUser.getId());

			serviceIntent.putExtra("USER_FACEBOOK_ACCESS_TOKEN", accessToken);
			if (registrationId.length() != 0)
				app.getPreferences().setRegistrationId(registrationId);
			
			this.startService(serviceIntent);
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
		}
	}

	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The Facebook helper writes its own state into the same bundle.
		facebookHelper.onSaveInstanceState(outState);
	}

	

	@Override
	public void onStart() {
		super.onStart();
		// The callback is added on start and removed on stop, so session changes are forwarded
		// only between the two; with no active session at start nothing is added.
		if (Session.getActiveSession() != null) {
			Session.getActiveSession().addCallback(sessionStatusCallback);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (Session.getActiveSession() != null) {
			Session.getActiveSession().removeCallback(sessionStatusCallback);
		}
		
	}

	/**
	 * Handles REGISTER_USER_RESPONSE for the pending Facebook request. On SUCCESS it saves a
	 * session carrying the returned Facebook ID and token, with every notification flag false, and
	 * opens NishlisActivity. Unlike the anonymous-account receiver, it stays registered until
	 * onDestroy.
	 */
	static class RegisterUserReceiver extends BroadcastReceiver
	{
		final SnappLoginActivity activity;
		
		RegisterUserReceiver(SnappLoginActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) 
		{
			String requestUid = intent.getStringExtra("REQUEST_UID");
			// A reply tagged with an earlier UUID, after a newer request replaced
			// pendingRequestUid, is dropped before the dialog is touched.
			if (activity.pendingRequestUid == null || !activity.pendingRequestUid.equals(requestUid))
				return;

			try {
				if(activity.progressDialog.isShowing())activity.progressDialog.cancel();
				String returnMessage = intent.getStringExtra("RETURNED_MESSAGE");
				// Any message other than SUCCESS only closes the dialog and the user stays here. A
				// missing message throws NullPointerException, which is caught, reported and shown as
				// the error toast, as is any step below that throws.
				if (returnMessage.equals("SUCCESS")) {
					GCMRegistrar.setRegisteredOnServer(activity.getApplicationContext(),true);
					 String userName =  intent.getStringExtra("USER_NAME");
					 String userEmail = intent.getStringExtra("USER_EMAIL");
					 String userUid =  intent.getStringExtra("USER_UID");
					 String userProfilePhoto = intent.getStringExtra("USER_PROFILE_IMAGE");
					 // This is the ID that registerFacebookUser saved to preferences before
					 // sending the request.
					 String userDeviceId =  activity.app.getPreferences().getRegistrationId();
					 String userPassword = intent.getStringExtra("USER_PASSWORD");
					 String userFacebookId = intent.getStringExtra("USER_FACEBOOK_ID");
					 String userFacebookAccessToken = intent.getStringExtra("USER_FACEBOOK_ACCESS_TOKEN");
					
					activity.app.getPreferences().setRegisteredUser(true);
					activity.app
							.getPreferences()
							.saveLoginSession(userName,userEmail,userUid, userProfilePhoto,userFacebookId,userFacebookAccessToken,true,
									userDeviceId,false,false,false,false,false,userPassword);
					Intent startIntent = new Intent(activity, NishlisActivity.class);
					startIntent.putExtra("USER_ID", activity.app.getPreferences().getUid());
					startIntent.putExtra("USER_NAME", activity.app.getPreferences().getName());
					startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(startIntent);
					activity.finish();
							 

				}

			} catch (Exception e) {
				Toast.makeText(activity, activity.getResources().getString(R.string.errorMessage), Toast.LENGTH_LONG).show();
				AppUtils.sendCrashReport(activity.app, e, null);
			}
		}

	}

	/**
	 * Handles REGISTER_DUMMY_USER_RESPONSE for the pending request. On SUCCESS it marks the user as
	 * not registered, completes login and then unregisters itself. A failed reply, or any step that
	 * throws, shows an error toast and the receiver stays registered.
	 */
	static class RegisterDummyUserReceiver extends BroadcastReceiver
	{
		final SnappLoginActivity activity;
		
		RegisterDummyUserReceiver(SnappLoginActivity activity)
		{
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) 
		{
			String requestUid = intent.getStringExtra("REQUEST_UID");
			// Same filter as the Facebook receiver, so an anonymous reply for a superseded request
			// is ignored.
			if (activity.pendingRequestUid == null || !activity.pendingRequestUid.equals(requestUid))
				return;

			try {
				if(activity.progressDialog.isShowing())activity.progressDialog.cancel();
				if (!"SUCCESS".equals(intent.getStringExtra("RETURNED_MESSAGE"))) {
					showError();
					return;
				}
				// Anonymous accounts are marked as not registered, whereas the register screen,
				// the sign-in screen and Facebook paths set true.
				activity.app.getPreferences().setRegisteredUser(false);
				this.activity.completeLogin(intent);
				// completeLogin has already finished the activity. Nulling the field stops
				// onDestroy from unregistering again, which would throw.
				this.activity.unregisterReceiver(this.activity.registerDummyUserReceiver);
				this.activity.registerDummyUserReceiver = null;
			} catch (Exception e) {
				showError();
				AppUtils.sendCrashReport(this.activity.app, e, null);
			}
		}

		private void showError()
		{
			Toast toast = Toast.makeText(this.activity,this.activity.getResources().getString(R.string.errorMessage), Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}

	}

}
