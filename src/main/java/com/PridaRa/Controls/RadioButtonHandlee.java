/*
 * A RadioButton that applies the shared AppTypefaces.captionTypeface in each of its three
 * constructors, so code-built and inflated buttons share the font.
 */
package com.PridaRa.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.PridaRa.Activities.AppTypefaces;

public class RadioButtonHandlee extends RadioButton {

  public RadioButtonHandlee(Context context) {
    // The typeface is read once here; later changes to the shared field do not reach this button.
    super(context);
    setTypeface(AppTypefaces.captionTypeface);
  }

  public RadioButtonHandlee(Context context, AttributeSet attrs) {
    super(context, attrs);
    setTypeface(AppTypefaces.captionTypeface);
  }

  public RadioButtonHandlee(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setTypeface(AppTypefaces.captionTypeface);
  }

}
