// Stand-in for Google Analytics v3 (analytics), for local runs and tests: it records nothing.
package com.google.analytics.tracking.android;

import android.content.Context;

/**
 * Hands every uncaught exception on to the handler it wraps.
 */
public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
	private final Thread.UncaughtExceptionHandler originalHandler;

	public ExceptionReporter(Tracker tracker, ServiceManager serviceManager,
			Thread.UncaughtExceptionHandler originalHandler, Context context) {
		// Tracker and service manager go unused; the library reports through them first.
		this.originalHandler = originalHandler;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		if (originalHandler != null) {
			originalHandler.uncaughtException(thread, throwable);
		}
	}
}
