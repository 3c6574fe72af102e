// Stand-in for the Facebook Android SDK 3.x (sign-in service), for local runs and tests.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * While its activity is resumed, its callback hears the state changes of whichever session is
 * active.
 */
public class UiLifecycleHelper {
	private final Session.StatusCallback callback;

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
		this.callback = callback;
	}

	/**
	 * Empty, unlike the SDK, which here restores or creates the active session.
	 */
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
		if (callback != null) {
			synchronized (Session.helperCallbacks) {
				Session.helperCallbacks.add(callback);
			}
		}
	}

	public void onPause() {
		synchronized (Session.helperCallbacks) {
			Session.helperCallbacks.remove(callback);
		}
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	/** Nothing to do: the stand-in starts no login activity. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onDestroy() {
		onPause();
	}
}
