/*
 * WebView that notifies a WebViewLoadListener once, the first time an invalidate call finds the
 * page has non-zero content height.
 */
package com.PridaRa.Controls;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    WebViewLoadListener loadListener=null;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public CustomWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing)
    {
        super(context, attrs, defStyle, privateBrowsing);
    }

    /**
     * Set once the listener has been told; it is never reset, so loading another page does not
     * fire the callback again.
     */
    boolean loaded=false;
    public void setLoadListener(WebViewLoadListener listener)
    {
        loadListener=listener;
    }
    @Override
    public void invalidate()
    {
        super.invalidate();
        if(!loaded)
        {
            if(getContentHeight()>0)
            {
                // Without a listener, loaded stays false, so a listener set later is still
                // notified on the next invalidate that finds content.
                if(loadListener!=null)
                {
                    loaded = true;
                    loadListener.onContentReady(true);
                }
            }
        }
    }
}
