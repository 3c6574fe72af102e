/*
 * A TextView that applies the shared AppTypefaces.captionTypeface in each of its three
 * constructors, so code-built and inflated views share the font.
 */
package com.PridaRa.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.PridaRa.Activities.AppTypefaces;

public class HandleeTextView extends TextView {

  public HandleeTextView(Context context) {
    // The field is read at construction; changing it later does not restyle existing views.
    super(context);
    setTypeface(AppTypefaces.captionTypeface);
  }

  public HandleeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setTypeface(AppTypefaces.captionTypeface);
  }

  public HandleeTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setTypeface(AppTypefaces.captionTypeface);
  }

}
