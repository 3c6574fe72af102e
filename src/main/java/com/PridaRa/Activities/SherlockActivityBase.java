/*
 * Base activity that registers a no-internet broadcast receiver for its whole lifetime, reports
 * start and stop to Google Analytics EasyTracker, and passes activity results to the active
 * Facebook session. A resumed flag, set in onResume and cleared in onPause, lets the receiver hide
 * the loading overlay only while the activity is in the foreground. A lock-guarded flag makes sure
 * the receiver is unregistered at most once.
 */
package com.PridaRa.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.PridaRa.Extras.AppUtils;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.facebook.Session;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * The base activity. All other activities should extend this
 * Performs basic activity run methods, including:
 * 
 * GAnalytics reporting
 * Receiving intents
 * 
 * @see SherlockFragmentActivity
 * @see SherlockActivityBaseFacebookSession
 */
public class SherlockActivityBase extends SherlockFragmentActivity {
	/**
	 * Never assigned here; subclasses set it, which is why setOverlayVisibility checks for null.
	 */
	protected RelativeLayout loadingOverlay;
	private NoInternetConnectionActivityReciever noInternetReceiver;
	private IntentFilter noInternetFilter;
	
	private Object receiverLock = new Object();
	/**
	 * Starts true so onDestroy does not unregister a receiver that was never registered;
	 * registering and unregistering both update it under receiverLock.
	 */
	public boolean receiverUnregistered = true;
	/**
	 * Called on creation
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	//Setup intent filters
    	noInternetFilter = new IntentFilter("NO_INTERNET_CONNECTION_ACTIVITY");
    	noInternetFilter.addCategory(Intent.CATEGORY_DEFAULT);
    	noInternetReceiver = new NoInternetConnectionActivityReciever(this);
    	synchronized(receiverLock) {
    		// Registered without a permission, so any sender of this action can trigger the
    		// receiver.
    		registerReceiver(noInternetReceiver, noInternetFilter);
    		receiverUnregistered = false;
    	}
    }
		
	/**
	 * Called on start
	 */
	@Override
	protected void onStart() {
		super.onStart();		
		// Paired with activityStop in onStop so analytics counts only the time the activity is
		// visible.
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	/**
	 * Called on stop
	 */
	@Override
	protected void onStop() {
		super.onStop();	
		
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	/**
	 * Called when an activity result is received
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Lets an active Facebook login flow finish after returning from another activity; when
	    // there is no session, the result is simply not forwarded.
	    if (com.facebook.Session.getActiveSession() != null) {
	    	com.facebook.Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
	    }
	}
	
	boolean resumed = false;
	
    public void setupUI(View view) {
    }

	@Override
	public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Use a 32-bit RGBA window format
        window.setFormat(PixelFormat.RGBA_8888);
    }
	
	@Override
	protected void onResume() {
		// Set before super.onResume and cleared before super.onPause, so the receiver sees the
		// activity as foreground only inside that window.
		resumed = true;
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		resumed = false;
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		synchronized(receiverLock) {
			// Checking and resetting the flag under the lock means unregisterReceiver runs once
			// even if onDestroy is reached twice, so it never throws for an unknown receiver.
			if (!receiverUnregistered) {
				unregisterReceiver(noInternetReceiver);
				receiverUnregistered = true;
			}
		}
		super.onDestroy();
	}
	
	protected void hideOverlay() {
		// GONE also removes the overlay's space from the layout.
		setOverlayVisibility(RelativeLayout.GONE);
	}
	
	public void setOverlayVisibility(int visibility) {
		if (loadingOverlay != null) {
			loadingOverlay.setVisibility(visibility);
		}
	}

	/**
	 * Receiver for the no internet connection broadcast
	 */
	public static class NoInternetConnectionActivityReciever extends BroadcastReceiver {
		final SherlockActivityBase activity;
		
		/**
		 * Constructor	
		 * @param act Activity to notify
		 */
		public NoInternetConnectionActivityReciever(SherlockActivityBase act) {
			activity = act;
		}
		
		/**
		 * Called when a message is received
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				// Broadcasts that arrive while the activity is paused are ignored rather than
				// queued.
				if (activity.resumed)
					activity.hideOverlay();
			} catch (Exception e) {
				// Any failure while hiding the overlay is reported, not thrown, so the broadcast
				// dispatch is not broken.
				AppUtils.sendCrashReport(activity.getApplication(), e, null);
			}
		}

	}
}
