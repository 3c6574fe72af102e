/*
 * Gives list fragments shared state flags and one setup hook for a new or a recreated fragment.
 * Subclasses put their setup in onFragmentCreated and may override restoreViewState to rebuild
 * saved state differently. Only responseReceived survives recreation; serviceStarted and loading
 * start false again.
 */
package com.PridaRa.Fragments;

import android.os.Bundle;
import android.view.View;

/**
 * Base of the fragments that page a list through a service. Once the activity and the view exist,
 * a new fragment is set up in onFragmentCreated and a recreated one in restoreViewState.
 */
public abstract class BaseListFragment extends BaseFragment {

	/** set while a service request is running */
	protected boolean serviceStarted;
	/** set once a service reply has arrived, so loaded cursors may be shown */
	protected boolean responseReceived;
	/** set while a page is requested, so scrolling asks for no second one */
	protected boolean loading;
	private View listParent;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A null bundle means a new fragment, so setup runs without saved state.
		if (savedInstanceState == null) {
			onFragmentCreated(null);
		} else {
			// The flag is restored before restoreViewState so the subclass can use it while
			// rebuilding.
			responseReceived = savedInstanceState.getBoolean("RESPONSE_RECEIVED");
			restoreViewState(savedInstanceState);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("RESPONSE_RECEIVED", responseReceived);
	}

	public void onFragmentCreated(Bundle savedInstanceState) {
	}

	protected void restoreViewState(Bundle savedInstanceState) {
		// By default a recreated fragment is set up the same way as a new one, but receives the
		// saved bundle.
		onFragmentCreated(savedInstanceState);
	}

	/**
	 * Lets a host hand new arguments to a fragment that is already set up.
	 */
	protected void onArgumentsReceived(Bundle args) {
	}

	void setListParent(View listParent) {
		this.listParent = listParent;
	}

	public boolean isServiceStarted() {
		return serviceStarted;
	}

	/**
	 * Sets the same flag that onSaveInstanceState keeps across recreation.
	 */
	public void setPostsLoaded(boolean postsLoaded) {
		responseReceived = postsLoaded;
	}

	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}
}
