/*
 * Holds a tag's slug, name and description, and parcels the three strings in that order.
 * TagDataCreator reads them back through the Parcel constructor.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

public class TagData implements Parcelable {

    public TagData() {
    }

    private String slug;
    private String name;
    private String description;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(slug);
        out.writeString(name);
        out.writeString(description);
    }

    public static final Parcelable.Creator<TagData> CREATOR
            = new TagDataCreator();

    /**
     * Reads slug, name and description in write order. All three are strings, so a swapped read
     * would not fail, but it would put values in the wrong fields.
     */
    TagData(Parcel in) {
        slug = in.readString();
        name = in.readString();
        description = in.readString();
    }

}
