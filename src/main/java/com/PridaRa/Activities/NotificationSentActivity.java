/*
 * Forwards a push notification to the feed and closes itself without showing anything. It starts
 * NishlisActivity with CLEAR_TOP and SINGLE_TOP, so an existing instance receives the intent in
 * onNewIntent. The notification extras are copied only when IS_NOTIFICATION_INTENT is true, and
 * then this activity finishes with no animation.
 */
package com.PridaRa.Activities;

import android.content.Intent;
import android.os.Bundle;

import com.PridaRa.R;

public class NotificationSentActivity extends SherlockActivityBase 
{	
	private SnappApplication app;

    @Override
	protected void onCreate(Bundle savedInstanceState) 
    {
    	setTheme(AppThemes.selectedTheme); 
    	
    	super.onCreate(savedInstanceState);
    	setTitle(R.string.label_new_push_notification);
    
    	app = (SnappApplication) getApplication();
    	Intent intent = getIntent();
    	
		Intent itemIntent = new Intent(this, NishlisActivity.class);
		itemIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		itemIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		if (intent.hasExtra("IS_NOTIFICATION_INTENT")) {
			boolean isPush = intent.getBooleanExtra("IS_NOTIFICATION_INTENT", false);
			// Copying all extras carries ITEM_UID and the notification flag, which
			// NishlisActivity.handleNotificationIntent needs to open the post.
			if (isPush)
				itemIntent.putExtras(intent.getExtras());
		}
		
		startActivity(itemIntent);
		overridePendingTransition(0, 0);
    	finish();
	}
}
