/*
 * Holds one news item (title, subtitle, image and source URLs, a published date string and an
 * author) and parcels these fields in that order. NewsDataCreator rebuilds an item through the
 * Parcel constructor.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsData implements Parcelable {
	
	private String title;
	private String subtitle;
	private String imageUrl;
	private String sourceUrl;
	private String publishedDate;
    private UserBase author;
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(title);
		out.writeString(subtitle);
		out.writeString(imageUrl);
		out.writeString(sourceUrl);
		out.writeString(publishedDate);
        out.writeParcelable(author, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
	}
	
	public static final Parcelable.Creator<NewsData> CREATOR
    		= new NewsDataCreator();
	
	/**
	 * Unlike the no-argument constructor, this one does not create an empty author first, so
	 * author is whatever the parcel holds.
	 */
	NewsData(Parcel in) {
		title = in.readString();
		subtitle = in.readString();
		imageUrl = in.readString();
		sourceUrl = in.readString();
		publishedDate = in.readString();
        // The author's class is resolved with NewsData's class loader.
        author = in.readParcelable(NewsData.class.getClassLoader());
	}
	
	/**
	 * Starts with an empty UserBase author and all strings null.
	 */
	public NewsData() {
        author = new UserBase();
	}

}
