/*
 * Callback interface that receives a Facebook session, its new state and any exception.
 */
package com.PridaRa.callbacks;

import com.facebook.Session;
import com.facebook.SessionState;

public interface FacebookSessionCallback {
	void onSessionStateChanged(Session session, SessionState state, Exception exception);

}
