// Stand-in for the Facebook Android SDK 3.x (sign-in service), for local runs and tests.
// It signs in the account that the run gives it: setSignInAccount(...), or else the system
// properties facebook.id, facebook.name, facebook.email and facebook.token. With none given,
// opening a session ends in CLOSED_LOGIN_FAILED.
package com.facebook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	private static volatile Session activeSession;
	private static String givenId, givenName, givenEmail, givenToken;
	/** Callbacks of resumed UiLifecycleHelpers; they follow whichever session is active. */
	static final Set<StatusCallback> helperCallbacks = new LinkedHashSet<StatusCallback>();

	private final Set<StatusCallback> callbacks = new LinkedHashSet<StatusCallback>();
	private final List<String> permissions = new ArrayList<String>();
	private SessionState state = SessionState.CREATED;
	private String accessToken;
	private JSONObject user;

	private Session() {
	}

	/**
	 * Gives the account that later sessions sign in; values left null fall back to the system
	 * properties facebook.id, facebook.name, facebook.email and facebook.token.
	 */
	public static synchronized void setSignInAccount(String id, String name, String email, String token) {
		givenId = id;
		givenName = name;
		givenEmail = email;
		givenToken = token;
	}

	/** The account to sign in as the /me object, or null when the run gives none. */
	private static synchronized JSONObject signInAccount() {
		JSONObject account = new JSONObject();
		try {
			account.putOpt("id", givenId != null ? givenId : System.getProperty("facebook.id"));
			account.putOpt("name", givenName != null ? givenName : System.getProperty("facebook.name"));
			account.putOpt("email", givenEmail != null ? givenEmail : System.getProperty("facebook.email"));
			account.putOpt("token", givenToken != null ? givenToken : System.getProperty("facebook.token"));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return account.length() == 0 ? null : account;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public static void setActiveSession(Session session) {
		activeSession = session;
	}

	public synchronized void addCallback(StatusCallback callback) {
		callbacks.add(callback);
	}

	public synchronized void removeCallback(StatusCallback callback) {
		callbacks.remove(callback);
	}

	/** Nothing to do: the stand-in starts no login activity. */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	public synchronized SessionState getState() {
		return state;
	}

	public synchronized boolean isOpened() {
		return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
	}

	public synchronized String getAccessToken() {
		return accessToken;
	}

	public synchronized List<String> getPermissions() {
		return Collections.unmodifiableList(new ArrayList<String>(permissions));
	}

	/** The /me object of the signed-in account, null unless open. */
	synchronized JSONObject getUser() {
		return isOpened() ? user : null;
	}

	public void openForRead(OpenRequest request) {
		open(request);
	}

	public void openForPublish(OpenRequest request) {
		open(request);
	}

	/**
	 * Opens at once from the account given to the run, calling every callback before openForRead
	 * returns, whereas the SDK's Session starts a login activity, finishes later through
	 * onActivityResult, and refuses to open a session that is already open.
	 */
	private void open(OpenRequest request) {
		synchronized (this) {
			if (request.callback != null) {
				callbacks.add(request.callback);
			}
		}
		setActiveSession(this);
		changeState(SessionState.OPENING, null);
		JSONObject account = signInAccount();
		if (account == null) {
			changeState(SessionState.CLOSED_LOGIN_FAILED,
					new Exception("Log in failed: no account was given to the sign-in stand-in"));
			return;
		}
		synchronized (this) {
			accessToken = account.optString("token", null);
			account.remove("token");
			user = account;
			permissions.clear();
			permissions.addAll(request.permissions);
		}
		changeState(SessionState.OPENED, null);
	}

	public void requestNewPublishPermissions(NewPermissionsRequest request) {
		synchronized (this) {
			// A session that is not open is left alone here with no error, where the SDK's Session
			// throws.
			if (!isOpened()) {
				return;
			}
			if (request.callback != null) {
				callbacks.add(request.callback);
			}
			for (String permission : request.permissions) {
				if (!permissions.contains(permission)) {
					permissions.add(permission);
				}
			}
		}
		changeState(SessionState.OPENED_TOKEN_UPDATED, null);
	}

	public void closeAndClearTokenInformation() {
		synchronized (this) {
			accessToken = null;
			user = null;
			permissions.clear();
		}
		changeState(SessionState.CLOSED, null);
	}

	/** Sets the state and calls this session's callbacks, and the helpers' when it is active. */
	private void changeState(SessionState newState, Exception exception) {
		Set<StatusCallback> toCall;
		synchronized (this) {
			state = newState;
			toCall = new LinkedHashSet<StatusCallback>(callbacks);
		}
		if (activeSession == this) {
			synchronized (helperCallbacks) {
				toCall.addAll(helperCallbacks);
			}
		}
		// Callbacks run on the calling thread before the state change returns, whereas the SDK's
		// Session posts them through a handler.
		for (StatusCallback callback : toCall) {
			callback.call(this, newState, exception);
		}
	}

	public static final class Builder {
		/**
		 * The context is ignored, where the SDK's builder reads the application id from the app's
		 * metadata through it.
		 */
		public Builder(Context context) {
		}

		/** The stand-in signs in the same account whatever the application id. */
		public Builder setApplicationId(String applicationId) {
			return this;
		}

		public Session build() {
			return new Session();
		}
	}

	public static final class OpenRequest {
		private List<String> permissions = Collections.emptyList();
		private StatusCallback callback;

		public OpenRequest(Activity activity) {
		}

		public OpenRequest setPermissions(List<String> permissions) {
			this.permissions = permissions;
			return this;
		}

		public OpenRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}

	public static final class NewPermissionsRequest {
		private final List<String> permissions;
		private StatusCallback callback;

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			this.permissions = permissions;
		}

		public NewPermissionsRequest setCallback(StatusCallback callback) {
			this.callback = callback;
			return this;
		}
	}
}
