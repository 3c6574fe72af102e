/*
 * Rebuilds GridData objects from a Parcel through the package-private Parcel constructor, and
 * allocates GridData arrays for Android's Parcelable machinery.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class GridDataCreator implements Parcelable.Creator<GridData> {
    @Override
    public GridData createFromParcel(Parcel source) {
        return readGrid(source);
    }
    @Override
    public GridData[] newArray(int size) {
        return allocateGrids(size);
    }
    public GridData readGrid(Parcel parcel) {
        return new GridData(parcel);
    }
    /**
     * The returned array's slots all start null.
     */
    public GridData[] allocateGrids(int size) {
        return new GridData[size];
    }
}
