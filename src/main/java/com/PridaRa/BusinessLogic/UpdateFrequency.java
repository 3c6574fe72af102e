/*
 * Lists four update frequencies, from NEVER through ALWAYS.
 */
package com.PridaRa.BusinessLogic;

public enum UpdateFrequency {
	NEVER,
	DAILY,
	WEEKLY,
	ALWAYS;
}
