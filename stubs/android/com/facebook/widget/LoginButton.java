// Stand-in for the Facebook Android SDK 3.x (sign-in service), for local runs and tests.
package com.facebook.widget;

import java.util.Collections;
import java.util.List;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

/**
 * A click opens a session with the permissions set here and then hands the /me user to the
 * UserInfoChangedCallback.
 */
public class LoginButton extends Button implements View.OnClickListener {

	public interface UserInfoChangedCallback {
		void onUserInfoFetched(GraphUser user);
	}

	private List<String> permissions = Collections.emptyList();
	private boolean publish;
	private String applicationId;
	private Session session;
	private Session.StatusCallback sessionStatusCallback;
	private UserInfoChangedCallback userInfoChangedCallback;

	private final Session.StatusCallback openCallback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state, Exception exception) {
			if (sessionStatusCallback != null) {
				sessionStatusCallback.call(session, state, exception);
			}
			// Only OPENED fetches /me; the SDK's button also hands its callback a null user once
			// the session closes.
			if (state == SessionState.OPENED) {
				fetchUserInfo(session);
			}
		}
	};

	public LoginButton(Context context) {
		super(context);
		init();
	}

	public LoginButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LoginButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// The SDK's button sets a log-in or log-out label itself; this keeps given text.
		if (getText().length() == 0) {
			setText("Log in");
		}
		setOnClickListener(this);
	}

	public void setReadPermissions(List<String> permissions) {
		this.permissions = permissions;
		publish = false;
	}

	public void setPublishPermissions(List<String> permissions) {
		this.permissions = permissions;
		publish = true;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public void setSessionStatusCallback(Session.StatusCallback callback) {
		sessionStatusCallback = callback;
	}

	public void setUserInfoChangedCallback(UserInfoChangedCallback callback) {
		userInfoChangedCallback = callback;
	}

	/** Closes the session this button opened, if any. */
	public void closeSession() {
		if (session != null) {
			session.closeAndClearTokenInformation();
			session = null;
		}
	}

	@Override
	public void onClick(View view) {
		Session active = Session.getActiveSession();
		// The SDK's button logs out on this click; here an open session stays open and /me is
		// fetched again.
		if (active != null && active.isOpened()) {
			fetchUserInfo(active);
			return;
		}
		session = new Session.Builder(getContext()).setApplicationId(applicationId).build();
		Session.setActiveSession(session);
		Session.OpenRequest request = new Session.OpenRequest(
				getContext() instanceof Activity ? (Activity) getContext() : null)
				.setPermissions(permissions).setCallback(openCallback);
		if (publish) {
			session.openForPublish(request);
		} else {
			session.openForRead(request);
		}
	}

	private void fetchUserInfo(Session session) {
		Request.executeBatchAsync(Request.newMeRequest(session, new Request.GraphUserCallback() {
			@Override
			public void onCompleted(GraphUser user, Response response) {
				if (userInfoChangedCallback != null) {
					userInfoChangedCallback.onUserInfoFetched(user);
				}
			}
		}));
	}
}
