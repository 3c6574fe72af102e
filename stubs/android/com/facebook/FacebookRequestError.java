// Stand-in for the Facebook Android SDK 3.x (sign-in service), for local runs and tests.
package com.facebook;

/**
 * The error of a request that could not be answered, such as one made without an open session.
 */
public class FacebookRequestError {
	private final int errorCode;
	private final String errorMessage;

	FacebookRequestError(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public int getErrorCode() {
		return errorCode;
	}

	@Override
	public String toString() {
		return "FacebookRequestError(" + errorCode + ": " + errorMessage + ")";
	}
}
