/*
 * Turns push-service callbacks into app events. A registration id or an error is broadcast to the
 * screens waiting on registration, and an unregistration only clears the registrar's
 * registered-on-server flag. Each incoming message becomes a notification whose tap opens
 * NotificationSentActivity.
 */
package com.PridaRa;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.PridaRa.Activities.NotificationSentActivity;
import com.PridaRa.Activities.SnappApplication;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

/**
 * The app's push service. Registration results go to the waiting screens as a
 * "com.snapp.pushnotifications.DISPLAY_MESSAGE" broadcast (int "message_type", String
 * "NOTIFICATIONS_REGISTRATION_ID"). A message (extras "message" and "ITEM_UID") becomes a
 * notification that opens NotificationSentActivity with the message's extras.
 */
public class GCMIntentService extends GCMBaseIntentService {

	/**
	 * Values of the "message_type" extra, telling the receiver whether the broadcast carries an
	 * id.
	 */
	static final int MESSAGE_REGISTERED = 1;
	static final int MESSAGE_ERROR = 2;

	public GCMIntentService() {
		super("YOUR_GCM_SENDER_ID");
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Intent intent = new Intent("com.snapp.pushnotifications.DISPLAY_MESSAGE");
		intent.putExtra("message_type", MESSAGE_REGISTERED);
		intent.putExtra("NOTIFICATIONS_REGISTRATION_ID", registrationId);
		context.sendBroadcast(intent);
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		GCMRegistrar.setRegisteredOnServer(context, false);
	}

	@Override
	protected void onError(Context context, String errorId) {
		// Without an id the waiting screens go on and register the user without push.
		Intent intent = new Intent("com.snapp.pushnotifications.DISPLAY_MESSAGE");
		intent.putExtra("message_type", MESSAGE_ERROR);
		context.sendBroadcast(intent);
	}

	@Override
	protected void onMessage(Context context, Intent message) {
		Intent notificationIntent = new Intent(context, NotificationSentActivity.class);
		// Every push extra is copied, so the opened screen reads the message's own fields;
		// IS_NOTIFICATION_INTENT marks how it was launched.
		notificationIntent.putExtras(message.getExtras());
		notificationIntent.putExtra("IS_NOTIFICATION_INTENT", true);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
		// extras with the latest message's.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(message.getStringExtra("message"))
				.setContentIntent(contentIntent)
				.setAutoCancel(true);
		// Sound is added only when the user's preferences allow it; otherwise the notification is
		// silent.
		if (((SnappApplication) getApplication()).getPreferences().isSoundsEnabled())
			builder.setDefaults(Notification.DEFAULT_SOUND);

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 0 makes each new message replace the previous notification instead of
		// adding another.
		manager.notify(0, builder.build());
	}
}
