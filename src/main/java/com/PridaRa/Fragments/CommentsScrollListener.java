/*
 * Adds end-of-list paging for CommentsFragment to the image loader's pause-on-scroll behaviour.
 * When the last row is on screen, more pages remain and no load is running, it requests the next
 * page; onScrollStateChanged only forwards to the superclass.
 */
package com.PridaRa.Fragments;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

class CommentsScrollListener extends PauseOnScrollListener {
	final CommentsFragment fragment;

	public CommentsScrollListener(CommentsFragment fragment, ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
		super(imageLoader, pauseOnScroll, pauseOnFling);
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		// Request the next page once the end of the list is visible
		if(fragment.hasMore && !fragment.loading && (totalItemCount <= (firstVisibleItem + visibleItemCount)) && totalItemCount != 0) {
			// Example: with 40 rows, first visible 32 and 8 visible, 40 <= 40 requests a page; a
			// list with no rows never pages.
			fragment.loading = true;
			fragment.requestComments(false);
		}
	}
}
