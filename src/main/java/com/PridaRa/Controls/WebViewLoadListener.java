/*
 * Callback CustomWebView fires once content first has height, always passing true.
 */
package com.PridaRa.Controls;

public interface WebViewLoadListener {

    public void onContentReady(boolean ready);
}
