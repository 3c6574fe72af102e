/*
 * Holds one comment (its text, author, ids, an admin flag and four time counts) and copies it
 * through Android Parcels. writeToParcel and the Parcel constructor must list the fields in the
 * same order and with the same types, because a Parcel carries no field names. CommentDataCreator
 * calls the Parcel constructor when a comment is read back.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentData implements Parcelable {
    private String body;
    /**
     * The no-argument constructor sets this to an empty UserBase, and a parcel read replaces it
     * with whatever the parcel holds.
     */
    private UserBase user;
    private String id;
    private String ordinal;
    private String postId;
    /**
     * Parcelled as one byte: 1 for true and 0 for false.
     */
    private boolean admin;
    /**
     * days, hours, months and minutes are parcelled in that order, the same as in PostData.
     */
    private int days;
    private int hours;
    private int months;
    private int minutes;
    
    public CommentData() {
        user = new UserBase();
    }
    
    public String getBody() {
        return body;
    }
    
    public void setBody(String b) {
        body = b;
    }
    
    public UserBase getUser() {
        return user;
    }
    
    public String getId() {
        return id;
    }
    
    public void setId(String t) {
        id = t;
    }
    
    public String getOrdinal() {
        return ordinal;
    }
    
    public void setOrdinal(String url) {
        ordinal = url;
    }
    
    public String getPostId() {
        return postId;
    }
    
    public void setPostId(String url) {
        postId = url;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(body);
        out.writeString(id);
        out.writeString(ordinal);
        out.writeString(postId);
        // Written after the four strings, so the Parcel constructor must read it right after
        // postId.
        out.writeParcelable(user, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        // For example, admin true writes 1, and the reader turns only a byte of 1 back into true.
        out.writeByte((byte) (admin ? 1 : 0));
        out.writeInt(days);
        out.writeInt(hours);
        out.writeInt(months);
        out.writeInt(minutes);
    }
    
    /**
     * Android looks up this static field by name to rebuild comments, and it delegates to
     * CommentDataCreator.
     */
    public static final Parcelable.Creator<CommentData> CREATOR
            = new CommentDataCreator();
    
    /**
     * Reads each field at the position writeToParcel wrote it. The author's class is resolved with
     * CommentData's class loader.
     */
    CommentData(Parcel in) {
        body = in.readString();
        id = in.readString();
        ordinal = in.readString();
        postId = in.readString();
        user = in.readParcelable(CommentData.class.getClassLoader());
        admin = (in.readByte() == 1);
        days = in.readInt();
        hours = in.readInt();
        months = in.readInt();
        minutes = in.readInt();
    }
    
    public void setAdmin(boolean f) {
        admin = f;
    }
    
    public int getHours() {
        return hours;
    }
    
    public void setHours(int hours) {
        this.hours = hours;
    }
    
    public int getMonths() {
        return months;
    }
    
    public void setMonths(int months) {
        this.months = months;
    }
    
    public int getMinutes() {
        return minutes;
    }
    
    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
