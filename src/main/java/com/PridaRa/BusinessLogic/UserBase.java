/*
 * Holds the four string fields of a user and lets Android pass them between components as a
 * Parcel.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user as the server describes one: the author of a post or comment, or the account itself.
 */
public class UserBase implements Parcelable {
	private String userName;
	private String uniqueId;
	private String email;
	private String profileImageUrl;

	public UserBase() {
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getProfileImageUrl() {
		return profileImageUrl;
	}

	public void setProfileImageUrl(String profileImageUrl) {
		this.profileImageUrl = profileImageUrl;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the object holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The fields are written in the same order the Parcel constructor reads them; changing one
		// order without the other mixes up the fields.
		out.writeString(userName);
		out.writeString(uniqueId);
		out.writeString(email);
		out.writeString(profileImageUrl);
	}

	/**
	 * Android reads this public static field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<UserBase> CREATOR = new UserBaseCreator();

	UserBase(Parcel in) {
		userName = in.readString();
		uniqueId = in.readString();
		email = in.readString();
		profileImageUrl = in.readString();
	}
}
