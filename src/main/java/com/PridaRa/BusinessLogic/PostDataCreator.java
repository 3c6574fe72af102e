/*
 * Rebuilds PostData objects from a Parcel through the package-private Parcel constructor, and
 * allocates PostData arrays for Android's Parcelable machinery.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class PostDataCreator implements Parcelable.Creator<PostData> {
    @Override
    public PostData createFromParcel(Parcel source) {
        return readPost(source);
    }
    @Override
    public PostData[] newArray(int size) {
        return allocatePosts(size);
    }
    public PostData readPost(Parcel parcel) {
        return new PostData(parcel);
    }
    /**
     * Each slot of the returned array starts null.
     */
    public PostData[] allocatePosts(int size) {
        return new PostData[size];
    }
}
