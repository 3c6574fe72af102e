package com.PridaRa.BusinessLogic;

/**
 * ordinal() follows this order, so inserting or reordering constants shifts it.
 */
public enum NavigationSection {
	NONE,
	HOME,
	RELATIONSHIPS,
	DATING,
	INTIMACY,
	STORIES,
	SETTINGS,
	FAVORITES,
	SEARCH,
	PROFILE;
}
