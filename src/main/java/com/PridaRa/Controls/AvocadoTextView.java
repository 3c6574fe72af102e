/*
 * A TextView that applies the shared AppTypefaces.symbolTypeface in each of its three
 * constructors, so the font is set whether the view is built in code or inflated.
 */
package com.PridaRa.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.PridaRa.Activities.AppTypefaces;

public class AvocadoTextView extends TextView {

  public AvocadoTextView(Context context) {
    // The field is read at construction, so later changes to it do not reach views already built.
    super(context);
    setTypeface(AppTypefaces.symbolTypeface);
  }

  public AvocadoTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setTypeface(AppTypefaces.symbolTypeface);
  }

  public AvocadoTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setTypeface(AppTypefaces.symbolTypeface);
  }

}
