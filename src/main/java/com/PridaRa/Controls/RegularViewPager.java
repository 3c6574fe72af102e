/*
 * ViewPager subclass adding no behaviour; its two constructors just pass through, for use in code
 * or XML.
 */
package com.PridaRa.Controls;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class RegularViewPager extends ViewPager {

    public RegularViewPager(Context context) {
        super(context);
    }

    public RegularViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
