/*
 * TextView held to one line that ends overflowing text with an ellipsis. Each constructor applies
 * the same three settings after the superclass has read any XML attributes, so these values
 * replace XML values for the same properties.
 */
package com.PridaRa.Controls;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class SingleLineTextView extends TextView
{
    public SingleLineTextView(Context context) {
        super(context);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(1);
    }

    public SingleLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(1);
    }

    public SingleLineTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(1);
    }
}
