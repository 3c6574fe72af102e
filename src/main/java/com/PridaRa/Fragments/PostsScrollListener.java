/*
 * Extends the image loader's pause-on-scroll listener, so scrolling still pauses image loading,
 * and asks SnappsFragment for the next page when the list's end is on screen.
 */
package com.PridaRa.Fragments;

import android.widget.AbsListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

/**
 * Pages the single-column feed list: the next page is fetched once its end is visible.
 */
class PostsScrollListener extends PauseOnScrollListener {
	final SnappsFragment fragment;

	public PostsScrollListener(SnappsFragment fragment, ImageLoader imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
		super(imageLoader, pauseOnScroll, pauseOnFling);
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		// Each condition has a job: the loading flag keeps the many scroll events from starting a
		// second fetch, and the empty check waits for a first page. With 20 rows, first visible 15
		// and 5 visible, 20 <= 20 fetches.
		if(fragment.hasMorePosts() && !fragment.loading && !isEmpty() && (totalItemCount <= (firstVisibleItem + visibleItemCount))) {
			fragment.fetchPosts(false);
		}
	}

	boolean isEmpty() {
		return fragment.postsAdapter.isEmpty();
	}
}
