/*
 * Pairs a primary and a secondary post, and parcels them as two nested PostData values in that
 * order.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

public class GridData implements Parcelable {
    private PostData primaryPost;
    private PostData secondaryPost;
    
    /**
     * Both posts start as empty PostData objects, so neither field is null before a parcel read.
     */
    public GridData() {
        primaryPost = new PostData();
        secondaryPost = new PostData();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // PostData.writeToParcel ignores its flags, so this flag does not change what is written.
        out.writeParcelable(primaryPost, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        out.writeParcelable(secondaryPost, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }
    
    public static final Parcelable.Creator<GridData> CREATOR
    		= new GridDataCreator();
    
    /**
     * this() first builds two empty posts, and the two reads then replace them in the order
     * writeToParcel wrote them.
     */
    GridData(Parcel in) {
        this();
        primaryPost = in.readParcelable(PostData.class.getClassLoader());
        secondaryPost = in.readParcelable(PostData.class.getClassLoader());
    }

}
