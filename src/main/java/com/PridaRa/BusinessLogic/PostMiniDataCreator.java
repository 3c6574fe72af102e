package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs PostMiniData parceling, so the PostMiniData Parcel constructor must be visible from this
 * package.
 */
class PostMiniDataCreator implements Parcelable.Creator<PostMiniData> {
    @Override
    public PostMiniData createFromParcel(Parcel source) {
        return readPostMini(source);
    }
    @Override
    public PostMiniData[] newArray(int size) {
        return allocatePostMinis(size);
    }
    public PostMiniData readPostMini(Parcel parcel) {
        return new PostMiniData(parcel);
    }
    public PostMiniData[] allocatePostMinis(int size) {
        return new PostMiniData[size];
    }
}
