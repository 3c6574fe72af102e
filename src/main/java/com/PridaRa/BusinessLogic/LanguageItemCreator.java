/*
 * Rebuilds LanguageItem objects from a Parcel through the package-private Parcel constructor, and
 * allocates LanguageItem arrays for Android's Parcelable machinery.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

class LanguageItemCreator implements Parcelable.Creator<LanguageItem> {
    @Override
    public LanguageItem createFromParcel(Parcel source) {
        return readLanguage(source);
    }
    @Override
    public LanguageItem[] newArray(int size) {
        return allocateLanguages(size);
    }
    public LanguageItem readLanguage(Parcel parcel) {
        return new LanguageItem(parcel);
    }
    public LanguageItem[] allocateLanguages(int size) {
        return new LanguageItem[size];
    }
}
