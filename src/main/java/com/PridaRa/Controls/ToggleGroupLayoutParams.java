/*
 * Layout params for ToggleGroup children that treat a missing layout_width or layout_height as
 * wrap_content, so XML children need not declare either.
 */
package com.PridaRa.Controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ToggleGroupLayoutParams extends LinearLayout.LayoutParams
{

    public ToggleGroupLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleGroupLayoutParams(int width, int height) {
        super(width, height);
    }

    @Override
    protected void setBaseAttributes(TypedArray a,
                                     int widthAttr, int heightAttr) {

        // When present, getLayoutDimension yields a pixel size or the MATCH_PARENT or WRAP_CONTENT
        // constant.
        if (a.hasValue(widthAttr)) {
            width = a.getLayoutDimension(widthAttr, "layout_width");
        } else {
            width = WRAP_CONTENT;
        }

        if (a.hasValue(heightAttr)) {
            height = a.getLayoutDimension(heightAttr, "layout_height");
        } else {
            height = WRAP_CONTENT;
        }
    }
}
