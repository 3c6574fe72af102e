/*
 * Lists two sort orders: TOP and RECENT.
 */
package com.PridaRa.BusinessLogic;

public enum SortOrder {
	TOP,
	RECENT;
}
