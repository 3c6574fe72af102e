/*
 * Rebuilds CommentData objects from a Parcel through the package-private Parcel constructor, and
 * allocates CommentData arrays when Android's Parcelable machinery asks for them.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class CommentDataCreator implements Parcelable.Creator<CommentData> {
    @Override
    public CommentData createFromParcel(Parcel source) {
        return readComment(source);
    }
    @Override
    public CommentData[] newArray(int size) {
        return allocateComments(size);
    }
    public CommentData readComment(Parcel parcel) {
        return new CommentData(parcel);
    }
    /**
     * Every slot of the returned array starts null.
     */
    public CommentData[] allocateComments(int size) {
        return new CommentData[size];
    }
}
