package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DomainData implements Parcelable {
	
	private ArrayList<PostMiniData> miniPosts;
	private String title;
	private String summary;
	private String iconUrl;
	private String description;
	private String name;
	private int rank;
	private int totalPosts;
	private boolean enabled;
	
	public DomainData() {
		miniPosts = new ArrayList<PostMiniData>();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(title);
		out.writeString(summary);
		out.writeString(iconUrl);
		out.writeString(description);
		out.writeString(name);
		out.writeInt(rank);
		out.writeInt(totalPosts);
		out.writeByte((byte)(enabled ? 1 : 0));
		// A marker byte of 1 tells the reader that a typed list follows.
		if(miniPosts != null){
			out.writeByte((byte)1);
			out.writeTypedList(miniPosts);
		}
	}
	
	public static final Parcelable.Creator<DomainData> CREATOR
    		= new DomainDataCreator();
	
	DomainData(Parcel in) {
		// Calls this() first so miniPosts holds an empty list for readTypedList to fill.
		this();
		title = in.readString();
		summary = in.readString();
		iconUrl = in.readString();
		description = in.readString();
		name = in.readString();
		rank = in.readInt();
		totalPosts = in.readInt();
		enabled = (in.readByte() == 1);
		// Only a marker of 1 reads the list; any other value leaves miniPosts null.
		if(in.readByte() == 1){
			in.readTypedList(miniPosts, PostMiniData.CREATOR);
		}else{
			miniPosts = null;
		}
	}
}
