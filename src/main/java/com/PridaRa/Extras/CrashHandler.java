/*
 * Uncaught-exception handler that passes the throwable to AppUtils.sendCrashReport, which starts
 * UserService with the crash text, then waits three seconds and ends the process with
 * System.exit(0).
 */
package com.PridaRa.Extras;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Application application;
    private PendingIntent restartIntent;
    
    public CrashHandler( String versionCode, String versionName, Activity activity )
    {
        restartIntent = PendingIntent.getActivity(activity.getApplication().getBaseContext(), 0, new Intent(activity.getIntent()), activity.getIntent().getFlags());
        this.application = activity.getApplication();
    }

    @Override
    public void uncaughtException( Thread thread, Throwable throwable )
    {
    	AppUtils.sendCrashReport(this.application, throwable, null);
    	try 
    	{
			// Sleeps three seconds between starting the report service and exiting; an interrupt
			// only prints its trace, so the exit still happens.
			Thread.sleep(3000);
		} 
    	catch (InterruptedException e) 
		{
			e.printStackTrace();
		}
    	System.exit(0);
    }
}
