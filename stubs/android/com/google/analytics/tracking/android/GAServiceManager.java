// Stand-in for Google Analytics v3 (analytics), for local runs and tests: it records nothing.
package com.google.analytics.tracking.android;

public class GAServiceManager implements ServiceManager {
	private static final GAServiceManager instance = new GAServiceManager();

	private GAServiceManager() {
	}

	public static GAServiceManager getInstance() {
		return instance;
	}
}
