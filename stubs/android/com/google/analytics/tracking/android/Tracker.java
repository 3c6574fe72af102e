// Stand-in for Google Analytics v3 (analytics), for local runs and tests: it records nothing.
package com.google.analytics.tracking.android;

public interface Tracker {
}
