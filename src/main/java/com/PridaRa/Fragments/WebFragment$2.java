package com.PridaRa.Fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.PridaRa.Activities.InfoDialogFragment;

/**
 * Shows the info dialog tagged "DemoActivity". Any existing one is removed in the same
 * transaction, so only one is on screen.
 */
class WebFragment$2 implements Runnable {
	final PostFragment fragment;

	WebFragment$2(PostFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		FragmentManager fm = fragment.getSherlockActivity().getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment prev = fragment.getSherlockActivity().getSupportFragmentManager().findFragmentByTag("DemoActivity");
		if(prev != null) {
			ft.remove(prev);
		}
		InfoDialogFragment.newInstance().show(ft, "DemoActivity");
	}
}
