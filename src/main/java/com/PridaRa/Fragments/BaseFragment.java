/*
 * Abstract Sherlock fragment base that gives subclasses an empty onViewReady hook to override.
 */
package com.PridaRa.Fragments;

import android.view.View;

import com.actionbarsherlock.app.SherlockFragment;

public abstract class BaseFragment extends SherlockFragment {
	public void onViewReady(View v) {
		
	}
}
