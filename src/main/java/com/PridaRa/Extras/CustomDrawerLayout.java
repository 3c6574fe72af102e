/*
 * DrawerLayout that rewrites both incoming measure specs to mode EXACTLY, keeping their sizes,
 * before measuring, so the layout is measured as if given fixed dimensions even under
 * wrap_content.
 */
package com.PridaRa.Extras;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.View;

public class CustomDrawerLayout extends DrawerLayout {
 
    public CustomDrawerLayout(Context context) {
        super(context);
    }

	public CustomDrawerLayout(Context context, AttributeSet attrs)
	{
		 super(context, attrs);
	}

	public CustomDrawerLayout(Context context, AttributeSet attrs, int defStyle) 
	{
		 super(context, attrs, defStyle);
	}
 
    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        // For example, an AT_MOST spec of 500 px becomes EXACTLY 500 px; only the mode changes,
        // never the size.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.EXACTLY));
    }
}
