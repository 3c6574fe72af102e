package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs NewPostData parceling, so the NewPostData Parcel constructor must be visible from this
 * package.
 */
class NewPostDataCreator implements Parcelable.Creator<NewPostData> {
    @Override
    public NewPostData createFromParcel(Parcel source) {
        return readNewPost(source);
    }
    @Override
    public NewPostData[] newArray(int size) {
        return allocateNewPosts(size);
    }
    public NewPostData readNewPost(Parcel parcel) {
        return new NewPostData(parcel);
    }
    public NewPostData[] allocateNewPosts(int size) {
        return new NewPostData[size];
    }
}
