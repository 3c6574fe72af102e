/*
 * A test helper that drives the app under Robolectric by hand. backend() starts a shared stub
 * server once and points backend.url at it, and start and follow build activities. settle
 * alternates idling the main looper with running each started service's onHandleIntent on the test
 * thread. waitFor repeats settle for work on background threads, frames draws the window so
 * draw-driven animations advance, and texts reads visible text.
 */
package com.PridaRa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * Runs the app under Robolectric as Android would: the stubs/ backend behind the app's URLs, the
 * services that the app starts, the main looper, and the activities that it starts.
 */
public final class AppDriver
{
	private static BackendServer backend;

	private AppDriver()
	{
	}

	/** The stubs/ backend, started once per JVM; the app's backend.url points at it. */
	public static synchronized BackendServer backend()
	{
		if (backend == null)
		{
			// Port 0 lets the server take a free port; the property is set here so callers have it
			// before the app reads backend.url.
			backend = BackendServer.start(0, new File("stubs/backend/posts.json"));
			System.setProperty("backend.url", backend.baseUrl());
		}
		return backend;
	}

	public static Application app()
	{
		return RuntimeEnvironment.getApplication();
	}

	/** Runs every service that the app has started, then the main looper, until nothing is left. */
	public static void settle()
	{
		// Capped at 50 rounds so services that keep starting services can't loop forever; the
		// looper is idled first so services started by posted work are seen.
		for (int round = 0; round < 50; round++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent = shadowOf(app()).getNextStartedService();
			if (intent == null)
				return;
			runService(intent);
		}
	}

	/** Settles until the condition holds, letting background threads (loaders, tasks) finish. */
	public static void waitFor(BooleanSupplier condition)
	{
		// Allows 15 s of real time. Each failing pass also moves the looper clock 50 ms and sleeps
		// 50 ms so background threads can finish.
		long end = System.currentTimeMillis() + 15000;
		while (true)
		{
			settle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not reached");
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException e)
			{
				throw new AssertionError(e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void runService(Intent intent)
	{
		try
		{
			// The service is created through Robolectric. onHandleIntent is then found by walking
			// up the class chain, because a subclass may inherit it rather than declare it, and
			// setAccessible lets a protected one be called.
			Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
			Service service = Robolectric.buildService(type, intent).create().get();
			Method handle = null;
			for (Class<?> c = type; handle == null && c != null; c = c.getSuperclass())
			{
				try
				{
					handle = c.getDeclaredMethod("onHandleIntent", Intent.class);
				}
				catch (NoSuchMethodException e)
				{
					// look in the superclass
				}
			}
			handle.setAccessible(true);
			handle.invoke(service, intent);
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}

	/** Starts the activity that {@code from} started last, as the system would. */
	public static <T extends Activity> T follow(Activity from, Class<T> expected)
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null)
			throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
		if (!intent.getComponent().getClassName().equals(expected.getName()))
			throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
		return start(expected, intent);
	}

	public static <T extends Activity> T start(Class<T> type, Intent intent)
	{
		// setup() takes the activity through create, start, resume and visible; settle then runs
		// any service the new screen started.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		settle();
		return controller.get();
	}

	/**
	 * Lets about a second pass in frames, drawing the activity's screen at each, as Android
	 * would: animations that run as the screen draws (the drawer opening or closing) finish.
	 */
	public static void frames(Activity activity)
	{
		// A 1x1 bitmap is enough because the draw calls matter, not the pixels; 60 steps of 16 ms
		// make about 960 ms.
		android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 60; i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
			activity.getWindow().getDecorView().draw(canvas);
		}
		settle();
	}

	/** The texts that the activity's screen shows, in layout order. */
	public static List<String> texts(Activity activity)
	{
		List<String> out = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View view, List<String> out)
	{
		// Hidden subtrees are skipped whole, so text inside a gone or invisible parent is not
		// listed.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView)
		{
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.length() > 0)
				out.add(text.toString());
		}
		if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				collect(group.getChildAt(i), out);
		}
	}
}
