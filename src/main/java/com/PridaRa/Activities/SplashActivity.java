/*
 * Shows a splash screen that loads app data on each resume and then checks the stored login. A
 * logged-in user goes straight to NishlisActivity; otherwise SnappLoginActivity opens after a 1000
 * ms delay. The splash finishes itself on both paths, and a Back press during the delay stops the
 * login screen from opening.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import com.PridaRa.R;
import com.PridaRa.Extras.CrashHandler;
import com.google.analytics.tracking.android.EasyTracker;

public class SplashActivity extends SherlockActivityBase {
	

	private final int delayMillis = 1000;
	SnappApplication app;

	String pendingAction = null;
	boolean backPressed = false;
	private final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// CrashHandler is installed only if it is not already the default. The Analytics reporter
		// then wraps whatever default is current and passes exceptions on to it, so both handlers
		// see them.
		if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)){
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(Environment.getExternalStorageDirectory()
                    .getAbsolutePath(),null,this));
        }
		
		EasyTracker easyTracker = EasyTracker.getInstance(this);
	    Thread.setDefaultUncaughtExceptionHandler(new com.google.analytics.tracking.android.ExceptionReporter(
	            easyTracker, com.google.analytics.tracking.android.GAServiceManager.getInstance(),
	            Thread.getDefaultUncaughtExceptionHandler(), this));
		
		
		setTheme(R.style.SplashTheme);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);

		app = (SnappApplication) this.getApplication();

	}
	

	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Data is loaded before the login check on every resume, including a return to this
		// screen.
		app.getDataManager().load();
		 
		checkLoginAndProceed();
	}

	

	@Override
	public void onBackPressed() {
		backPressed = true;
		super.onBackPressed();
	}
	

	

	

	private void checkLoginAndProceed() {

		if (app.getPreferences().isLoggedIn()) {
			openMainScreen();
			this.finish();
			this.overridePendingTransition(R.anim.fadein2, R.anim.fadeout);

		} else {
			// A resume within the delay replaces the pending start rather than adding a second.
			handler.removeCallbacksAndMessages(null);
			handler.postDelayed(new Runnable() {
				/*
				 * Showing splash screen with a timer.
				 */

				@Override
				public void run() {
					// Back sets backPressed, so the timer then only finishes this activity.
					if (!backPressed)
						openLoginScreen();
					finish();
					overridePendingTransition(R.anim.fadein_slower,R.anim.fadeoutslow);
				}
			}, this.delayMillis);

		}

	}
	
	private void openMainScreen() {
		Intent intent = new Intent(this, NishlisActivity.class);
		this.startActivity(intent);
	}

	final void openLoginScreen() {
		Intent intent = new Intent(this, SnappLoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.startActivity(intent);
		
	}
}
