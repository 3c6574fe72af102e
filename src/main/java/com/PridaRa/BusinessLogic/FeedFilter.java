/*
 * Lists the seven feed filter choices, from ALL through SEARCH.
 */
package com.PridaRa.BusinessLogic;

public enum FeedFilter {
	ALL,
	STORIES,
	RELATIONS,
	DATING,
	INTIMACY,
	FAVORITES,
	SEARCH;
}
