/*
 * Checks the launcher path under Robolectric: the splash sends a new user to the login screen and,
 * once a session is saved, sends the next launch to the feed. launch and openLoginScreen are
 * helpers that other tests call to start the app from the manifest's launcher intent.
 * openLoginScreen advances the main looper by 1.5 seconds so the splash's delayed start fires
 * before the login screen is followed.
 */
package com.PridaRa;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.PridaRa.Activities.NishlisActivity;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.Activities.SnappLoginActivity;
import com.PridaRa.Activities.SplashActivity;

/** The launcher's splash leads a new user to the login screen and a stored login to the feed. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	/** Starts the manifest's launcher activity, as the home screen would. */
	static Activity launch()
	{
		// Makes sure the backend exists before the app sends its first request.
		AppDriver.backend();
		Intent launch = AppDriver.app().getPackageManager().getLaunchIntentForPackage(AppDriver.app().getPackageName());
		// Fails early if the manifest's launcher is no longer the splash.
		assertTrue(launch.getComponent().getClassName().equals(SplashActivity.class.getName()));
		return AppDriver.start(SplashActivity.class, launch);
	}

	/** A new user: the splash, then after its delay the login screen. */
	static SnappLoginActivity openLoginScreen()
	{
		Activity splash = launch();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// The splash finishes itself once it has started the next screen.
		assertTrue(splash.isFinishing());
		return AppDriver.follow(splash, SnappLoginActivity.class);
	}

	@Test
	public void newUserReachesLoginAndStoredLoginReachesFeed()
	{
		Activity first = launch();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		// peek leaves the intent queued, so follow can still take it below.
		int flags = shadowOf(first).peekNextStartedActivity().getFlags();
		assertTrue((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		SnappLoginActivity login = AppDriver.follow(first, SnappLoginActivity.class);
		assertTrue(AppDriver.texts(login).contains("Sign in with e-mail"));
		assertTrue(AppDriver.texts(login).contains("Skip, continue without an account"));

		((SnappApplication) AppDriver.app()).getPreferences().saveLoginSession("Dana", "dana@start.test", "u-start", "", "", "", false,
				"", false, true, true, false, true, "secret");
		// With a saved session, the same launch leads to the feed instead.
		Activity splash = launch();
		NishlisActivity feed = AppDriver.follow(splash, NishlisActivity.class);
		// Waits until a post from the backend's feed shows.
		AppDriver.waitFor(() -> AppDriver.texts(feed).contains("Our first ultrasound"));
	}
}
