/*
 * A RadioButton that applies the shared AppTypefaces.headingTypeface in each of its three
 * constructors, so buttons created in code or inflated from XML share the font.
 */
package com.PridaRa.Controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.PridaRa.Activities.AppTypefaces;

public class RadioButtonRobotoLight extends RadioButton {

    public RadioButtonRobotoLight(Context context) {
        // The typeface is read once here; later changes to the shared field do not reach this
        // button.
        super(context);
        setTypeface(AppTypefaces.headingTypeface);
    }

    public RadioButtonRobotoLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AppTypefaces.headingTypeface);
    }

    public RadioButtonRobotoLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(AppTypefaces.headingTypeface);
    }

}
