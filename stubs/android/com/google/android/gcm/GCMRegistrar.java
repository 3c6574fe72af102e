// Stand-in for the GCM client library (push service), for local runs and tests.
// register() makes up a unique registration id and hands it to the app's own
// <package>.GCMIntentService as a registration result; nothing is sent anywhere.
package com.google.android.gcm;

import java.util.UUID;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class GCMRegistrar {
	static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	static final String EXTRA_REGISTRATION_ID = "registration_id";
	static final String EXTRA_UNREGISTERED = "unregistered";
	static final String EXTRA_ERROR = "error";

	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String KEY_REGISTRATION_ID = "regId";
	private static final String KEY_ON_SERVER = "onServer";

	private GCMRegistrar() {
	}

	/** Every device can take the stand-in's messages. */
	public static void checkDevice(Context context) {
	}

	/** The stand-in does not read the manifest. */
	public static void checkManifest(Context context) {
	}

	public static void register(Context context, String... senderIds) {
		Intent intent = new Intent(ACTION_REGISTRATION);
		// Sender ids are ignored.
		intent.putExtra(EXTRA_REGISTRATION_ID, UUID.randomUUID().toString());
		context.startService(serviceIntent(context, intent));
	}

	/** The app's GCM intent service, <package>.GCMIntentService, with the given intent's action and extras. */
	static Intent serviceIntent(Context context, Intent intent) {
		return new Intent(intent).setClassName(context.getPackageName(),
				context.getPackageName() + ".GCMIntentService");
	}

	/** Nothing to release: the stand-in keeps no receiver of its own. */
	public static void onDestroy(Context context) {
	}

	public static String getRegistrationId(Context context) {
		// Kept across app updates, unlike the library, which clears the id when the app version
		// changes.
		return preferences(context).getString(KEY_REGISTRATION_ID, "");
	}

	static void setRegistrationId(Context context, String registrationId) {
		preferences(context).edit().putString(KEY_REGISTRATION_ID, registrationId).commit();
	}

	public static boolean isRegistered(Context context) {
		return getRegistrationId(context).length() > 0;
	}

	public static boolean isRegisteredOnServer(Context context) {
		// Never expires, unlike the library's flag, which lapses after its registered-on-server
		// lifespan.
		return preferences(context).getBoolean(KEY_ON_SERVER, false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		preferences(context).edit().putBoolean(KEY_ON_SERVER, flag).commit();
	}

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
