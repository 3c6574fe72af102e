/*
 * A TextView that applies the shared AppTypefaces.secondaryTypeface in each of its three
 * constructors, so views built in code or inflated share the font.
 */
package com.PridaRa.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.PridaRa.Activities.AppTypefaces;

public class RobotoRegularTextView extends TextView {

  public RobotoRegularTextView(Context context) {
    // The typeface is read once here; later changes to the shared field do not reach this view.
    super(context);
    setTypeface(AppTypefaces.secondaryTypeface);
  }

  public RobotoRegularTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setTypeface(AppTypefaces.secondaryTypeface);
  }

  public RobotoRegularTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setTypeface(AppTypefaces.secondaryTypeface);
  }

}
