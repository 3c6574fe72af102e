package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable comment. The field order in writeToParcel and in the Parcel constructor must match
 * exactly, because a parcel carries no field names.
 */
public class CommentData implements Parcelable {
    private String body;
    private UserBase user;
    private String timestamp;
    private String avatarUrl;
    private String imageUrl;
    private boolean flagged;
    private int likeCount;
    private int replyCount;
    private int reportCount;
    private int voteCount;
    
    /**
     * Starts with an empty UserBase, so getUser returns an object rather than null until a parcel
     * read replaces it.
     */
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
    
    public String getTimestamp() {
        return timestamp;
    }
    
    public void setTimestamp(String t) {
        timestamp = t;
    }
    
    public String getAvatarUrl() {
        return avatarUrl;
    }
    
    public void setAvatarUrl(String url) {
        avatarUrl = url;
    }
    
    public String getImageUrl() {
        return imageUrl;
    }
    
    public void setImageUrl(String url) {
        imageUrl = url;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Strings go first, then the user, the flag byte and four ints. Changing this order breaks
     * reading of any parcel written the old way.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(body);
        out.writeString(timestamp);
        out.writeString(avatarUrl);
        out.writeString(imageUrl);
        // Writes the class name along with the data, so the reader needs a class loader that can
        // resolve UserBase.
        out.writeParcelable(user, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        out.writeByte((byte) (flagged ? 1 : 0));
        out.writeInt(likeCount);
        out.writeInt(replyCount);
        out.writeInt(reportCount);
        out.writeInt(voteCount);
    }
    
    public static final Parcelable.Creator<CommentData> CREATOR
            = new CommentDataCreator();
    
    CommentData(Parcel in) {
        body = in.readString();
        timestamp = in.readString();
        avatarUrl = in.readString();
        imageUrl = in.readString();
        // If the writer passed a null user, this reads back null and overwrites nothing else.
        user = in.readParcelable(CommentData.class.getClassLoader());
        // Only a byte of exactly 1 restores true; any other value reads as false.
        flagged = (in.readByte() == 1);
        likeCount = in.readInt();
        replyCount = in.readInt();
        reportCount = in.readInt();
        voteCount = in.readInt();
    }
    
    public void setFlagged(boolean f) {
        flagged = f;
    }
    
    public int getReplyCount() {
        return replyCount;
    }
    
    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }
    
    public int getReportCount() {
        return reportCount;
    }
    
    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }
    
    public int getVoteCount() {
        return voteCount;
    }
    
    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
