/*
 * Records a crash before the default handling runs: installed as an uncaught-exception handler, it
 * sets pref_app_has_crashed in apprate_prefs, then delegates to the handler it wrapped.
 */
package com.PridaRa.apprate;

import android.content.Context;
import android.content.SharedPreferences;

//Handles setting the crash flag to true if the application crashes
public class CrashFlagHandler implements Thread.UncaughtExceptionHandler
{
	SharedPreferences prefs;
	private Thread.UncaughtExceptionHandler defaultHandler;

	public CrashFlagHandler(Thread.UncaughtExceptionHandler pDefaultHandler, Context context)
	{
		prefs = context.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE);
		defaultHandler = pDefaultHandler;
	}

	@Override
	public void uncaughtException(Thread t, Throwable e)
	{	
		// commit writes synchronously, so the flag is stored before the process dies;
		// defaultHandler must be non-null, since it is called unchecked.
		prefs.edit().putBoolean("pref_app_has_crashed", true).commit();
		defaultHandler.uncaughtException(t, e);
	}
}
