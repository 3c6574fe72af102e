/*
 * Holds the theme resource id that each activity applies with setTheme before super.onCreate.
 */
package com.PridaRa.Activities;

import com.PridaRa.R;

/**
 * Themes of the screens that show the action bar.
 */
public class AppThemes {
	public static int currentTheme = R.style.AppTheme;
	public static int selectedTheme = R.style.AppTheme;
}
