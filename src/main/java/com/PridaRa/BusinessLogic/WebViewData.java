/*
 * Carries the fields a pager page needs for a post (id, site and user strings, two flags, four
 * time counts and a type) and copies them through Android Parcels. writeToParcel and the Parcel
 * constructor keep the same order and types, because a Parcel carries no field names.
 * WebViewDataCreator calls the Parcel constructor when an object is read back.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable post of the post pager. header is never written, so a copy read from a parcel
 * always has header null.
 */
public class WebViewData implements Parcelable {
	private String id;
	private String webSite;
	/**
	 * userName, autherName, originWebsite and userPhoto are parcelled as the third through sixth
	 * strings, after id and webSite.
	 */
	private String userName;
	private String autherName;
	private String originWebsite;
	private String userPhoto;
	private String header;
	/**
	 * Parcelled as a byte written before liked, and on read only a byte of 1 gives true.
	 */
	private boolean favorite;
	private boolean liked;
	/**
	 * Parcelled in the order days, hours, minutes, months. PostData and CommentData put months
	 * before minutes, so map these by name when copying between classes.
	 */
	private int days;
	private int hours;
	private int minutes;
	private int months;
	/**
	 * Parcelled last, after the four time counts.
	 */
	private int type;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getWebSite() {
		return webSite;
	}
	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}
	public boolean getLiked() {
		return liked;
	}
	public void setLiked(boolean liked) {
		this.liked = liked;
	}
	public boolean getFavorite() {
		return favorite;
	}
	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Order is six strings, two flag bytes, then five ints: days, hours, minutes, months and
	 * type. The Parcel constructor must follow it.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeString(webSite);
		out.writeString(userName);
		out.writeString(autherName);
		out.writeString(originWebsite);
		out.writeString(userPhoto);
		out.writeByte((byte)(favorite ? 1 : 0));
		out.writeByte((byte)(liked ? 1 : 0));
		out.writeInt(days);
		out.writeInt(hours);
		out.writeInt(minutes);
		out.writeInt(months);
		out.writeInt(type);
	}
	
	/**
	 * Android finds this static field by name, and it delegates to WebViewDataCreator.
	 */
	public static final Parcelable.Creator<WebViewData> CREATOR
    		= new WebViewDataCreator();
	
	/**
	 * Reads six strings, two flag bytes and five ints in writeToParcel's order. Swapping two reads
	 * of the same type, such as minutes and months, would not fail, but it would swap their
	 * values. For example, minutes 30 and months 2 would come back as minutes 2 and months 30.
	 */
	WebViewData(Parcel in) {		
		id = in.readString();
		webSite = in.readString();
		userName = in.readString();
		autherName = in.readString();
		originWebsite = in.readString();
		userPhoto = in.readString();
		favorite = (in.readByte() == 1);
		liked = (in.readByte() == 1);
		days = in.readInt();
		hours = in.readInt();
		minutes = in.readInt();
		months = in.readInt();
		type = in.readInt();
	}

	/**
	 * Every field starts at its Java default: null strings, false flags and zero times and type.
	 */
	public WebViewData() {
	}
	/**
	 * Returns only what setHeader stored on this same object.
	 */
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public String getUserPhoto() {
		return userPhoto;
	}
	public void setUserPhoto(String userPhoto) {
		this.userPhoto = userPhoto;
	}
	public String getOriginWebsite() {
		return originWebsite;
	}
	public void setOriginWebsite(String originWebsite) {
		this.originWebsite = originWebsite;
	}
	public String getAutherName() {
		return autherName;
	}
	public void setAutherName(String autherName) {
		this.autherName = autherName;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public int getDays() {
		return days;
	}
	public void setDays(int days) {
		this.days = days;
	}
	public int getHours() {
		return hours;
	}
	public void setHours(int hours) {
		this.hours = hours;
	}
	public int getMinutes() {
		return minutes;
	}
	public void setMinutes(int minutes) {
		this.minutes = minutes;
	}
	public int getMonths() {
		return months;
	}
	public void setMonths(int months) {
		this.months = months;
	}
	/**
	 * type is parcelled as the final int, after months.
	 */
	public void setType(int type) {
		this.type = type;		
	}
	public int getType() {
		return type;
	}
}
