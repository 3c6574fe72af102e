/*
 * Reuses the posts paging logic for the two-column grid, and differs only in which adapter it asks
 * about emptiness.
 */
package com.PridaRa.Fragments;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Pages the two-column feed grid: the next page is fetched once its end is visible.
 */
class AltScrollListener extends PostsScrollListener {

	public AltScrollListener(SnappsFragment fragment, ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
		super(fragment, imageLoader, pauseOnScroll, pauseOnFling);
	}

	@Override
	boolean isEmpty() {
		// Asks the grid's own adapter, so paging follows the grid's contents.
		return fragment.altAdapter.isEmpty();
	}
}
