/*
 * Holds app-wide static defaults: permission lists for reading and publishing, and the theme style
 * id.
 */
package com.PridaRa.Activities;

import com.PridaRa.R;

import java.util.List;

public class DefaultLists {
	public static List<String> readPermissions = new EmailKeyList();
	public static List<String> publishPermissions = new FacebookPermissions();
	public static int themeId = R.style.AppTheme;
}
