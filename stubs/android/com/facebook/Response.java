// Stand-in for the Facebook Android SDK 3.x (sign-in service), for local runs and tests.
package com.facebook;

/**
 * The answer to one Request: a null error means success.
 */
public class Response {
	private final FacebookRequestError error;

	Response(FacebookRequestError error) {
		this.error = error;
	}

	public FacebookRequestError getError() {
		return error;
	}
}
