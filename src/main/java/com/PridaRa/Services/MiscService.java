/*
 * Receives intents on the IntentService worker thread, reads the integer extra SERVICE_TYPE_CODE
 * and, for code 6, reports the post named by POST_UID through PostApi using the uid held in the
 * application's preferences. After dispatch it checks connectivity and broadcasts
 * NO_INTERNET_CONNECTION_ACTIVITY when offline, so the request is always attempted before that
 * broadcast.
 */
package com.PridaRa.Services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;

import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Extras.NetworkChecker;
import com.PridaRa.api.PostApi;

/*
 *  Service responsible for doing tasks in the background without interfering with user's actions and multi-threading
 */
public class MiscService extends IntentService
{
	SnappApplication application;
	private Handler handler;
	
	// Creating a handler
	@Override
	public void onCreate() {
		super.onCreate();
		handler = new Handler();
	}	
	
	public MiscService(String name) {
		super(name);
	}
	
	public MiscService()
	{
		// Android creates services through a public no-argument constructor; the string names the
		// worker thread.
		super("WebService");
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
	    super.onStartCommand(intent, flags, startId);
	    // START_REDELIVER_INTENT asks the system to resend the last intent if the process dies
	    // before onHandleIntent finishes.
	    return START_REDELIVER_INTENT;
	}
	
	/*
	 * Depending on what the application sent this service, it directs to the appropriate handler for it.
	 * If there is no internet connection it broadcasts NO_INTERNET_CONNECTION_ACTIVITY
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		application = (SnappApplication) getApplication();		
		// A missing extra yields -1, which matches no case, so only the connectivity check runs.
		int service_code = intent.getIntExtra("SERVICE_TYPE_CODE", -1);
		
		// 6 = report post
		if(service_code == 6)        {reportPost(intent); }
		
		NetworkChecker network = new NetworkChecker(getApplicationContext());
        if(network.isOnline() == false)
        {
        	Intent intentNetwork = new Intent();
        	intentNetwork.setAction("NO_INTERNET_CONNECTION_ACTIVITY");
        	sendBroadcast(intentNetwork);
        }
	}

	private void reportPost(Intent intent) {	
		try {
			intent.getStringExtra("REQUEST_UID");
			String post_uid = intent.getStringExtra("POST_UID");
			
			new PostApi().reportPost(post_uid, application.getPreferences().getUid());		
		} catch (Exception e) {
			// Any exception from the request is reported rather than propagating out of the worker
			// thread.
			AppUtils.sendCrashReport(application, e, null);
		}
	}
}
