/*
 * Performs like, unlike, favorite and unfavorite requests off the main thread: onHandleIntent
 * reads SERVICE_TYPE_CODE and calls one private handler, which takes the post uid from the
 * FAVORITE_UID extra and the user uid from the application's preferences and passes both to the
 * shared PostApi instance. Each handler reports its own exceptions, so dispatch always goes on to
 * the connectivity check, which broadcasts NO_INTERNET_CONNECTION_ACTIVITY when offline.
 */
package com.PridaRa.Services;

import android.app.IntentService;
import android.content.Intent;

import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Extras.NetworkChecker;
import com.PridaRa.api.PostApi;

import org.json.JSONArray;

/*
 * Service class responsible for sending posts related tasks to the server
 */
public class PostService extends IntentService
{
	SnappApplication application;
    /**
     * One PostApi is created per service instance and reused for every intent it handles.
     */
    private PostApi postApi = new PostApi();
    JSONArray cachedPosts = null;
	
	public PostService() {
		// Public no-argument constructor the system needs to create the service; the string names
		// the worker thread.
		super("PostsService");
	}
	
	public PostService(String name)
	{
		super(name);
	}
	
	/*
	 * Depending on what the application sent this service, it directs to the appropriate handler for it.
	 * If there is no internet connection it broadcasts NO_INTERNET_CONNECTION_ACTIVITY
	 */
	@Override
	protected void onHandleIntent(Intent intent)
	{
		application = (SnappApplication) getApplication();    	
        
        int service_code = intent.getIntExtra("SERVICE_TYPE_CODE", -1);
                
        // Codes map 4 to unlike, 5 to like, 6 to favorite and 7 to unfavorite; -1 from a missing
        // extra, or any other value, runs no handler. Code 6 here means favorite while MiscService
        // uses 6 for reporting, so a code's meaning depends on which service the intent targets.
        if(service_code == 4)   	  	{unlikePost(intent); }
        if(service_code == 5)	  		{likePost(intent); }
        if(service_code == 7)  	{unfavoritePost(intent); }
        if(service_code == 6)		{favoritePost(intent); }
        
        NetworkChecker network = new NetworkChecker(getApplicationContext());
        if(network.isOnline() == false)
        {
        	Intent intentNetwork = new Intent();
        	intentNetwork.setAction("NO_INTERNET_CONNECTION_ACTIVITY");
        	sendBroadcast(intentNetwork);
        }
	}

	private void favoritePost(Intent intent)
	{
		try
		{
			application = (SnappApplication) getApplication();
			String post_uid = intent.getStringExtra("FAVORITE_UID");
			postApi.favoritePost(post_uid, application.getPreferences().getUid());			
		}
		catch(Exception e)
		{
			AppUtils.sendCrashReport(application, e, null);
			e.getMessage();
		}	
	}

	private void unfavoritePost(Intent intent)
	{
		try
		{
			application = (SnappApplication) getApplication();
			String post_uid = intent.getStringExtra("FAVORITE_UID");
			postApi.unfavoritePost(post_uid, application.getPreferences().getUid());			
		}
		catch(Exception e)
		{
			AppUtils.sendCrashReport(application, e, null);
			e.getMessage();
		}	
	}

	private void likePost(Intent intent)
	{
		try
		{
			application = (SnappApplication) getApplication();
			String post_uid = intent.getStringExtra("FAVORITE_UID");
			postApi.likePost(post_uid, application.getPreferences().getUid());			
		}
		catch(Exception e)
		{
			AppUtils.sendCrashReport(application, e, null);
			e.getMessage();
		}	
	}

	private void unlikePost(Intent intent)
	{
		try
		{
			application = (SnappApplication) getApplication();
			String post_uid = intent.getStringExtra("FAVORITE_UID");
			postApi.unlikePost(post_uid, application.getPreferences().getUid());			
		}
		catch(Exception e)
		{
			AppUtils.sendCrashReport(application, e, null);
			e.getMessage();
		}	
	}
}
