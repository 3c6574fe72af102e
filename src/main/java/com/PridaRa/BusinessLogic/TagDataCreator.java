/*
 * Rebuilds TagData objects from a Parcel through the package-private Parcel constructor, and
 * allocates TagData arrays for Android's Parcelable machinery.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class TagDataCreator implements Parcelable.Creator<TagData> {
    @Override
    public TagData createFromParcel(Parcel source) {
        return readTag(source);
    }
    @Override
    public TagData[] newArray(int size) {
        return allocateTags(size);
    }
    public TagData readTag(Parcel parcel) {
        return new TagData(parcel);
    }
    public TagData[] allocateTags(int size) {
        return new TagData[size];
    }
}
