/*
 * Implements Parcelable.Creator for UserBase, rebuilding each user through UserBase's Parcel
 * constructor and allocating UserBase arrays.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class UserBaseCreator implements Parcelable.Creator<UserBase> {
    @Override
    public UserBase createFromParcel(Parcel source) {
        return readUser(source);
    }
    @Override
    public UserBase[] newArray(int size) {
        return allocateUsers(size);
    }
    public UserBase readUser(Parcel parcel) {
        return new UserBase(parcel);
    }
    /**
     * The returned array's slots all start null.
     */
    public UserBase[] allocateUsers(int size) {
        return new UserBase[size];
    }
}
