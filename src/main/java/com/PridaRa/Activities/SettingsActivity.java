/*
 * Runs the settings screen: it wires each row's button to its own click listener, keeps the
 * Facebook checkbox and user name label in step with the saved preferences, and reacts to Facebook
 * session changes and to a broadcast reply about linking the account. When a session opens,
 * onSessionStateChanged shows the progress dialog and starts a profile request.
 * LinkUserToFacebookReceiver later closes that dialog, saves the returned account data and sets
 * the checkbox. The fields are package-visible so the listener classes and the receiver built with
 * this activity can reach them.
 */
package com.PridaRa.Activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.PridaRa.R;
import com.PridaRa.callbacks.FacebookSessionCallback;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.session.SessionStatusForwarder;
import com.actionbarsherlock.app.ActionBar.LayoutParams;
import com.actionbarsherlock.view.MenuItem;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

/**
 * Activity for the settings screen
 */
public class SettingsActivity extends SherlockActivityBase implements FacebookSessionCallback  {
	SnappApplication app;
	/**
	 * Registered in onCreate and unregistered in onDestroy, so it only receives replies while this
	 * activity exists.
	 */
	private LinkUserToFacebookReceiver linkReceiver;
	/**
	 * Shown when a session opens and cancelled by LinkUserToFacebookReceiver when the reply
	 * arrives; it is not cancelable, so the user cannot dismiss it early.
	 */
	ProgressDialog progressDialog;
	/**
	 * Constructed with this activity, which implements FacebookSessionCallback; it is attached to
	 * the active session only between onStart and onStop.
	 */
	SessionStatusForwarder sessionCallback;
	
	private TextView titleLabel; 
	CheckBox facebookCheckBox;
	TextView userNameText;
	private RelativeLayout facebookLayout;
	
	private TextView actionBarTitle;
	/**
	 * Set to true only for the duration of setFacebookChecked.
	 */
	boolean suppressListener = false;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Uses the same fade as the action bar home button, so both ways out of the screen look
		// alike.
		overridePendingTransition(R.anim.no_change, R.anim.activity_fade_out);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// There may be no active session yet; the null check keeps the callback from being
		// attached to nothing. sessionCallback is already set because onCreate always runs before
		// onStart.
		if (com.facebook.Session.getActiveSession() != null) {
			com.facebook.Session.getActiveSession().addCallback(sessionCallback);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Mirrors onStart so the session never holds a callback into a stopped activity.
		if (com.facebook.Session.getActiveSession() != null) {
			com.facebook.Session.getActiveSession().removeCallback(sessionCallback);
		}
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	// The theme has to be set before the layout is inflated by setContentView; otherwise it
    	// would not apply to this screen's views.
    	setTheme(DefaultLists.themeId);
		super.onCreate(savedInstanceState);
		setTitle(R.string.ApplicationName);
    
		app = (SnappApplication) this.getApplication();

        setContentView(R.layout.activity_settings_view);	
        
        progressDialog = new ProgressDialog(this);
    	progressDialog.setMessage(getResources().getString(R.string.snapp_updating_account_label));
    	progressDialog.setIndeterminate(false);
    	progressDialog.setCancelable(false);
       
    	// Only broadcasts with this action and the default category reach linkReceiver.
    	IntentFilter linkFilter = new IntentFilter("LINK_USER_TO_FACE_RESPONSE");
        linkFilter.addCategory(Intent.CATEGORY_DEFAULT);
        linkReceiver = new LinkUserToFacebookReceiver(this);
        
		// Passing the permission means only senders holding com.PridaRa.permission.USER_RESPONSE
		// can deliver to this receiver.
		registerReceiver(linkReceiver, linkFilter, "com.PridaRa.permission.USER_RESPONSE", null);
        
        // Must exist before onStart, which attaches it to the active session.
        sessionCallback = new SessionStatusForwarder(this);
        
        Button b = (Button) this.findViewById(R.id.edit_section_button);
		b.setTypeface(AppTypefaces.primaryTypeface);
		b.setOnClickListener(new EditProfileClickListener(this));
		
		titleLabel = (TextView) this.findViewById(R.id.share_facebook_label);
		userNameText = (TextView) this.findViewById(R.id.share_facebook_username);
		
		titleLabel.setTypeface(AppTypefaces.primaryTypeface);
		
		facebookCheckBox = (CheckBox) this.findViewById(R.id.share_facebook_image_check);
		// The checkbox starts from the saved login flag, not from the live session state.
		facebookCheckBox.setChecked(app.getPreferences().isFacebookLoggedIn());
		
		facebookLayout = (RelativeLayout) findViewById(R.id.share_facebook_layout);
		facebookLayout.setOnClickListener(new CheckboxToggleListener(this));
		
		if (facebookCheckBox.isChecked()) {
			// INVISIBLE rather than GONE keeps the label's space in the layout, so the row does
			// not shift when the name appears later.
			userNameText.setText(app.getPreferences().getName());
		} else {
			userNameText.setVisibility(RelativeLayout.INVISIBLE);
		}
		
		// The change listener is attached only after the initial setChecked, so restoring the
		// saved state does not fire it.
		facebookCheckBox.setOnCheckedChangeListener(new FacebookToggleListener(this));
		
		Button opn_alerts = (Button) this.findViewById(R.id.notifications_button);
		opn_alerts.setTypeface(AppTypefaces.primaryTypeface);
		opn_alerts.setOnClickListener(new NotificationsClickListener(this));
		
		Button inv = (Button) this.findViewById(R.id.invite_button);
		inv.setTypeface(AppTypefaces.primaryTypeface);
		inv.setOnClickListener(new ShareAppClickListener(this));		
		
		Button cnt = (Button) this.findViewById(R.id.contact_us_button);
		cnt.setTypeface(AppTypefaces.primaryTypeface);
		cnt.setOnClickListener(new ContactClickListener(this));
		
		Button clr = (Button) this.findViewById(R.id.clear_data_button);
		clr.setTypeface(AppTypefaces.primaryTypeface);
		clr.setOnClickListener(new ClearDataClickListener(this));
		
		Button prf = (Button) this.findViewById(R.id.preferances_button);
		Button rate = (Button) this.findViewById(R.id.rate_button);
		Button abt = (Button) this.findViewById(R.id.about_button);
		rate.setTypeface(AppTypefaces.primaryTypeface);
		abt.setTypeface(AppTypefaces.primaryTypeface);
		prf.setTypeface(AppTypefaces.primaryTypeface);
		
		prf.setOnClickListener(new OpenPreferencesClickListener(this));
		abt.setOnClickListener(new OpenAboutClickListener(this));
		rate.setOnClickListener(new RateAppClickListener(this));
		
		setupActionBar();
		
    }
	
	@Override
	public void onDestroy() {
		try {
			// Any failure while unregistering is sent as a crash report rather than thrown, so
			// super.onDestroy still runs and releases the base class receiver.
			this.unregisterReceiver(linkReceiver);
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
		}
		super.onDestroy();
	}
	
	private void setupActionBar() {	
		  View customNav = LayoutInflater.from(this).inflate(R.layout.action_bar_settings, null);
		  actionBarTitle = (TextView) customNav.findViewById(R.id.menu_title);					  
		  actionBarTitle.setText(getResources().getString(R.string.snapp_settings_label));
		  LayoutParams layout = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		  getSupportActionBar().setCustomView(customNav, layout);

		  // Home is enabled and shown as up, and onMenuItemSelected handles android.R.id.home by
		  // finishing the activity.
		  getSupportActionBar().setHomeButtonEnabled(true);
	      getSupportActionBar().setDisplayShowHomeEnabled(true);
		  getSupportActionBar().setCustomView(customNav);
		  getSupportActionBar().setDisplayShowCustomEnabled(true);
	      getSupportActionBar().setDisplayUseLogoEnabled(false);
	      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	      getSupportActionBar().setDisplayShowTitleEnabled(false);
	}
	
	   @Override
	   public boolean onMenuItemSelected(int featureId, MenuItem item) 
	   {
	      switch (item.getItemId()) 
	      {
	         case android.R.id.home:
	            this.finish();
	            overridePendingTransition(R.anim.no_change, R.anim.activity_fade_out);
	            break;
	     	
	      }
	      // Every selection is reported as handled, including ids other than home.
	      return true;
	   }

	// Sets the checkbox without triggering its change listener
	private void setFacebookChecked(boolean b) {
		suppressListener = true;
		facebookCheckBox.setChecked(b);
		suppressListener = false;
	}
	
	private void fetchUserDetails(Session seson, SessionState state) {
		
		// Sends a single "me" request as an asynchronous batch; its result goes to a
		// FacebookUserCallback built with this activity, off the calling thread.
		Request.executeBatchAsync(Request.newMeRequest(seson,
				new FacebookUserCallback(this)));
	}

	@Override
	public void onSessionStateChanged(Session session, SessionState state,
			Exception excep) {
		// A session error only changes the UI if the user was logged in: it shows a toast, clears
		// the saved flag and unchecks the box. If the user was not logged in, the error is
		// ignored.
		if (excep != null) {
			if (app.getPreferences().isFacebookLoggedIn()) {
				Toast.makeText(this, getResources().getString(R.string.snapp_cannot_connect_with_facebook_label), 
						Toast.LENGTH_SHORT).show();
				app.getPreferences().setFacebookLoggedIn(false);
				facebookCheckBox.setChecked(false);
			}
		} else {
			switch (state) {
	        case OPENED:
	        case OPENED_TOKEN_UPDATED: 
	        	// The dialog stays up until LinkUserToFacebookReceiver cancels it on a reply.
	        	progressDialog.show();
	        	app.getPreferences().setFacebookLoggedIn(true);
	        	fetchUserDetails(session, state);         	
	            // The flag was just set to true, so this always checks the box, and it goes
	            // through the normal listener path.
	            facebookCheckBox.setChecked(app.getPreferences().isFacebookLoggedIn());        
	        	break;
	        case CREATED:
	        case CREATED_TOKEN_LOADED:
	        case CLOSED_LOGIN_FAILED:
	        case CLOSED:
	            // Any state other than an open session unchecks the box but leaves the saved login
	            // flag unchanged.
	            setFacebookChecked(false);           
	        	break;
	        }
		}
	}

	/**
	 * Receiver for when a user has been linked to their FB account
	 */
	public static class LinkUserToFacebookReceiver extends BroadcastReceiver {
		/**
		 * Holds the activity strongly; the receiver is unregistered in onDestroy, so it does not
		 * outlive the activity.
		 */
		final SettingsActivity activity;
		
		public LinkUserToFacebookReceiver(SettingsActivity act) {
			activity = act;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			try{		
				// Cancels the dialog before the reply is parsed, so it closes whether or not the
				// link succeeded.
				if (activity.progressDialog.isShowing())
					activity.progressDialog.cancel();
				
				String uid = intent.getStringExtra("REQUEST_UID");
				String msg = intent.getStringExtra("RETURNED_MESSAGE");
				
				// If RETURNED_MESSAGE is missing, msg is null and equals throws; the catch below
				// turns that into a crash report and an unchecked box.
				if (msg.equals("SUCCESS")) {
					
					String name = intent.getStringExtra("USER_NAME");
			    	String email = intent.getStringExtra("USER_EMAIL");
			    	String user_id = intent.getStringExtra("USER_UID");
			    	String profile_picture = intent.getStringExtra("USER_PROFILE_IMAGE");
			    	// The registration id comes from local preferences, not from the broadcast, so
			    	// the existing value is carried into the new login session.
			    	String registrationId = activity.app.getPreferences().getRegistrationId();
			    	// Each notification flag defaults to false when the extra is absent.
			    	boolean n_likes = intent.getBooleanExtra("USER_NOTIFY_LIKES", false);
			    	boolean n_posts = intent.getBooleanExtra("USER_NOTIFY_POSTS", false);
			    	boolean n_domains = intent.getBooleanExtra("USER_NOTIFY_DOMAINS", false);
			    	boolean n_followers = intent.getBooleanExtra("USER_NOTIFY_FOLLOWERS", false);
			    	boolean n_join = intent.getBooleanExtra("USER_NOTIFY_JOIN", false);
			    	String password = intent.getStringExtra("USER_PASSWORD");
			    	String facebookID = intent.getStringExtra("USER_FACEBOOK_ID");
			    	String access_token = intent.getStringExtra("USER_FACEBOOK_ACCESS_TOKEN");
					
			    	activity.app.getPreferences().setFacebookLoggedIn(true);
			    	
			    	// The argument order differs from the order the extras are read in (domains
			    	// and posts are swapped), so match it against saveLoginSession's signature
			    	// before changing it.
			    	activity.app.getPreferences().saveLoginSession(name, email, user_id, 
							profile_picture, facebookID, access_token, true,
							registrationId, n_likes, n_domains, n_followers, n_join, n_posts, password);
			    	
			    	// Goes through setFacebookChecked so the change listener skips this
			    	// programmatic update.
			    	activity.setFacebookChecked(true);
			    	
			    	// Reads the name back from preferences after saveLoginSession, so the label
			    	// shows what was actually stored.
			    	activity.userNameText.setText(activity.app.getPreferences().getName());
			    	activity.userNameText.setVisibility(RelativeLayout.VISIBLE);
				} else {
					activity.setFacebookChecked(false);
				}
			} catch (Exception e) {
				AppUtils.sendCrashReport(activity.app, e, null);
				activity.setFacebookChecked(false);
			}
		}

	}
}
