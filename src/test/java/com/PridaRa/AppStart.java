/*
 * Starts the launcher activity against the stub backend, then follows up to five further screens.
 * Before each hop it advances the looper clock 1.5 s, settles, and starts whatever activity the
 * current screen launched. The loop stops early when a screen started nothing.
 */
package com.PridaRa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here (README): the stubs/ backend, SnappApplication and the manifest's launcher
 * under Robolectric; prints each screen the app reaches with its texts, and saves the last as PNG.
 * Run alone with -Dtest=AppStart; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
	@Test
	public void start() throws Exception
	{
		// Calling backend() first starts the stub server and sets backend.url before any screen is
		// launched.
		System.out.println("backend: " + AppDriver.backend().baseUrl());
		Intent launch = AppDriver.app().getPackageManager().getLaunchIntentForPackage(AppDriver.app().getPackageName());
		Activity activity = AppDriver.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
		show(activity);
		for (int i = 0; i < 5; i++)
		{
			// 1.5 s lets delayed work posted on the main looper run before the next started
			// activity is checked.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
			AppDriver.settle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next == null)
				break;
			activity = AppDriver.start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
			show(activity);
		}
		save(activity);
	}

	private static void show(Activity activity)
	{
		System.out.println("screen: " + activity.getClass().getSimpleName());
		for (String text : AppDriver.texts(activity))
			System.out.println("  " + text);
	}

	private static void save(Activity activity)
	{
		try
		{
			View root = activity.getWindow().getDecorView();
			// Each size is clamped to at least 1 because createBitmap rejects a zero width or
			// height, which a window without layout has.
			Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/screen.png"))
			{
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("saved target/screen.png");
		}
		catch (Exception | LinkageError e)
		{
			System.out.println("no screen image: " + e);
		}
	}
}
