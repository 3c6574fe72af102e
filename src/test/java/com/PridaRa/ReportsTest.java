/*
 * Checks under Robolectric that three kinds of report reach the in-process BackendServer: an
 * uncaught crash on a worker thread, a problem text sent through UserService, and a post report
 * sent through MiscService. For the crash, the app is launched first, then NoExit is installed so
 * the crash handler's System.exit throws instead of ending the test JVM. A finally block puts back
 * the previous security manager and default uncaught-exception handler, so later tests inherit
 * neither. Each part settles the app through AppDriver before reading what the backend recorded.
 */
package com.PridaRa;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import com.PridaRa.Activities.NishlisActivity;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.Services.MiscService;
import com.PridaRa.Services.UserService;

/** Crash and problem reports, report a post: what the backend receives. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest
{
	/** Refuses System.exit only, so that CrashHandler's exit leaves the test JVM running. */
	static class NoExit extends SecurityManager
	{
		/**
		 * Written on the crashing worker thread and read by the test thread after join.
		 */
		volatile boolean exitRefused;

		/**
		 * Lets every other check through, including the setSecurityManager call in the finally
		 * block that restores the previous manager.
		 */
		@Override
		public void checkPermission(Permission perm)
		{
		}

		@Override
		public void checkExit(int status)
		{
			exitRefused = true;
			throw new SecurityException("exit refused in the test");
		}
	}

	@Test
	@SuppressWarnings("removal")
	public void crashAndProblemTextsReachBackend() throws Exception
	{
		BackendServer backend = AppDriver.backend();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		SecurityManager security = System.getSecurityManager();
		NoExit noExit = new NoExit();
		try
		{
			StartTest.launch();
			System.setSecurityManager(noExit);
			// The worker has no handler of its own, so its exception goes to the default
			// uncaught-exception handler.
			Thread worker = new Thread(() -> {
				throw new IllegalStateException("crash-in-reports-test");
			});
			worker.start();
			worker.join();
		}
		finally
		{
			System.setSecurityManager(security);
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		assertTrue(noExit.exitRefused);
		AppDriver.settle();
		// The crash text must start with the exception's message and carry both this test's class
		// and the device model field.
		assertTrue(backend.crashes().stream().anyMatch(text -> text.startsWith("crash-in-reports-test")
				&& text.contains("ReportsTest") && text.contains("android.os.Build.MODEL")));

		Intent problem = new Intent(AppDriver.app(), UserService.class);
		// Code 14 sends CRASH_MESSAGE to the backend's problem list, as the assertion below
		// checks.
		problem.putExtra("SERVICE_TYPE_CODE", 14);
		problem.putExtra("CRASH_MESSAGE", "The feed stays empty");
		AppDriver.app().startService(problem);
		AppDriver.settle();
		assertTrue(backend.problems().contains("The feed stays empty"));
	}

	@Test
	public void reportPostRecordsPostForStoredUser()
	{
		NishlisActivity feed = LoginTest.skip();
		String uid = ((SnappApplication) AppDriver.app()).getPreferences().getUid();
		Intent report = new Intent(feed, MiscService.class);
		// Code 6 records the post uid together with the stored user's uid.
		report.putExtra("SERVICE_TYPE_CODE", 6);
		report.putExtra("POST_UID", "p105");
		feed.startService(report);
		AppDriver.settle();
		assertTrue(AppDriver.backend().reports().contains(new BackendServer.Report("p105", uid)));
	}
}
