package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Backs FavoritePostData parceling, so the FavoritePostData Parcel constructor must be visible
 * from this package.
 */
class FavoritePostDataCreator implements Parcelable.Creator<FavoritePostData> {
    @Override
    public FavoritePostData createFromParcel(Parcel source) {
        return readFavoritePost(source);
    }
    @Override
    public FavoritePostData[] newArray(int size) {
        return allocateFavoritePosts(size);
    }
    public FavoritePostData readFavoritePost(Parcel parcel) {
        return new FavoritePostData(parcel);
    }
    /**
     * Every slot starts as null until the framework fills it.
     */
    public FavoritePostData[] allocateFavoritePosts(int size) {
        return new FavoritePostData[size];
    }
}
