// Stand-in for the Facebook Android SDK 3.x (sign-in service), for local runs and tests.
package com.facebook;

public enum HttpMethod {
	GET,
	POST,
	DELETE
}
