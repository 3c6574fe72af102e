/*
 * Holds five app-wide typefaces in static fields, each null until some other code assigns it.
 */
package com.PridaRa.Activities;

import android.graphics.Typeface;

public class AppTypefaces {
	
	public static Typeface primaryTypeface;
	public static Typeface secondaryTypeface;
	public static Typeface headingTypeface;
	public static Typeface captionTypeface;
	public static Typeface symbolTypeface;
}
