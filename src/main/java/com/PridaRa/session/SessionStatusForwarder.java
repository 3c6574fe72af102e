/*
 * Adapts the Facebook SDK's StatusCallback to the app's FacebookSessionCallback. It passes the
 * session, state and exception unchanged to the listener given at construction.
 */
package com.PridaRa.session;

import com.PridaRa.callbacks.FacebookSessionCallback;
import com.facebook.Session;
import com.facebook.Session.StatusCallback;
import com.facebook.SessionState;

public class SessionStatusForwarder implements StatusCallback{
	
	/**
	 * Must be non-null, because call dereferences it on every state change.
	 */
	private FacebookSessionCallback listener;
	
	public SessionStatusForwarder(FacebookSessionCallback listener)
	{
		this.listener = listener;
	}

	@Override
	public void call(Session session, SessionState state,
			Exception exception) {
		
		listener.onSessionStateChanged(session, state, exception);
	}

}
