package com.PridaRa.BusinessLogic;

/**
 * The user of this device. Logged in means a registered account, not the anonymous one.
 */
public class ConnectedUserObject extends UserBase {
	private final boolean loggedIn;

	public ConnectedUserObject(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}
}
