/*
 * Defers navigation from the side drawer until the drawer has closed, using the section the
 * fragment stored in navAction. Only closing matters; the other drawer events are ignored.
 */
package com.PridaRa.Fragments;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.PridaRa.BusinessLogic.NavigationSection;

/**
 * Runs the navigation chosen in the side drawer once the drawer has closed, then forgets it, so a
 * drawer closed without a choice navigates nowhere.
 */
class DrawerListener implements DrawerLayout.DrawerListener {
	final SnappsFragment fragment;

	DrawerListener(SnappsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		// Navigation runs after the close, not when the item is tapped.
		if(fragment.navAction != null) {
			fragment.handleNavigation();
			// Resets the choice to NONE, not null, once it has been handled.
			fragment.navAction = NavigationSection.NONE;
		}
	}

	@Override
	public void onDrawerOpened(View drawerView) {
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
	}

	@Override
	public void onDrawerStateChanged(int newState) {
	}
}
