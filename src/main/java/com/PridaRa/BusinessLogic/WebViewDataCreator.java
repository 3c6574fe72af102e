/*
 * Rebuilds WebViewData objects from a Parcel through the package-private Parcel constructor, and
 * allocates WebViewData arrays for Android's Parcelable machinery.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class WebViewDataCreator implements Parcelable.Creator<WebViewData> {
    @Override
    public WebViewData createFromParcel(Parcel source) {
    	return readWebView(source);
    }
    @Override
    public WebViewData[] newArray(int size) {
    	return allocateWebViews(size);
    }
    public WebViewData readWebView(Parcel parcel) {
    	return new WebViewData(parcel);
	}
	/**
	 * Each slot of the returned array starts null.
	 */
	public WebViewData[] allocateWebViews(int size) {
		return new WebViewData[size];
	}
}
