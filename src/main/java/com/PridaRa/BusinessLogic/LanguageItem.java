/*
 * Describes one language option with a code, a name, a native name and a selected flag, and
 * parcels the four fields in that order.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

public class LanguageItem  implements Parcelable {

	private String code;
	private String name;
	private String nativeName;
	private boolean selected;
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(code);		
		out.writeString(name);		
		out.writeString(nativeName);		
		// selected travels as a byte, and on read only a byte of 1 gives true.
		out.writeByte((byte)(selected ? 1 : 0));
	}
	
	public static final Parcelable.Creator<LanguageItem> CREATOR
    		= new LanguageItemCreator();
	
	LanguageItem(Parcel in) {		
		code = in.readString();
		name = in.readString();
		nativeName = in.readString();
		selected = (in.readByte() == 1);
	}
	
	/**
	 * Leaves the three strings null and selected false.
	 */
	public LanguageItem() {
	}

}
