package com.PridaRa.Activities;

import com.PridaRa.R;

import java.util.List;

public class DefaultLists {
	public static List<String> primaryList = new EmailKeyList();
	public static List<String> secondaryList = new FacebookPermissions();
	public static int defaultLayoutId = R.style.AppTheme;
}
