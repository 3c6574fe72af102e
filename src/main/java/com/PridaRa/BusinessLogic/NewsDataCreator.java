/*
 * Rebuilds NewsData objects from a Parcel through the package-private Parcel constructor, and
 * allocates NewsData arrays when Android asks.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class NewsDataCreator implements Parcelable.Creator<NewsData> {
    @Override
    public NewsData createFromParcel(Parcel source) {
    	return readNews(source);
    }
    @Override
    public NewsData[] newArray(int size) {
    	return allocateNews(size);
    }
    public NewsData readNews(Parcel parcel) {
    	return new NewsData(parcel);
	}
	public NewsData[] allocateNews(int size) {
		return new NewsData[size];
	}
}
