/*
 * Holds one feed post (text, image and site fields, flags, an author, time counts and an optional
 * comment list) and copies it through Android Parcels. The no-argument constructor gives an empty
 * comment list and an empty author. The Parcel constructor calls it first and then overwrites the
 * fields in the order writeToParcel writes them. PostDataCreator calls the Parcel constructor on
 * read, and GridData nests two posts this way.
 */
package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable post. writeToParcel and the Parcel constructor must list fields in the same order and
 * with the same types. likesCount, distance, visible and friend are never written, so a copy read
 * from a parcel has them at their defaults: 0, 0.0 and false.
 */
public class PostData implements Parcelable {
	private String id;
	private String header;
	private String imageUrl;
	private String thumbnailUrl;
	private String category;
	private String webSite;
	private String slug;
	private boolean published;
	private boolean liked;
	private boolean site;
	private UserBase author;
	/**
	 * Empty after the no-argument constructor. After a parcel read it is either the list that was
	 * read or null, so code that reads it must handle null.
	 */
	private ArrayList<CommentData> comments;
    private boolean favorite;
	private double distance = 0;
	/**
	 * Has a setter only, and it is parcelled as the first int of the int run.
	 */
	private int ordinal;
	private int imageWidth;
	private int imageHeight;
	private int commentsCount;
	private int likesCount;
	/**
	 * days, hours, months and minutes are separate ints parcelled in that order. WebViewData
	 * parcels minutes before months, so copy between the two classes by name, not by position.
	 */
	private int days;
	private int hours;
	private int months;
    private int minutes;
	private boolean visible;
	private boolean friend;
    /**
     * Parcelled as the last int, just before the three trailing strings.
     */
    private int type;
    private String createdAt;
    private String originWebsite;
    private String autherName;

	/**
	 * Both objects exist before any parcel read, so readTypedList always has a list to fill.
	 */
	public PostData() {
		comments = new ArrayList<CommentData>();
		author = new UserBase();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public UserBase getAuthor() {
		return author;
	}

	public void setOrdinal(int ordinal) {
		this.ordinal = ordinal;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order is seven strings, three flag bytes, author, favorite byte, nine ints, three strings,
	 * then the comment marker and list.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeString(header);
		out.writeString(imageUrl);
		out.writeString(thumbnailUrl);
		out.writeString(category);
        out.writeString(webSite);
        out.writeString(slug);
		out.writeByte((byte) (published ? 1 : 0));
		out.writeByte((byte) (liked ? 1 : 0));
		out.writeByte((byte) (site ? 1 : 0));
		// The nested author sits between the three flag bytes and the favorite byte, so the reader
		// must read it at that same point.
		out.writeParcelable(author, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        out.writeByte((byte) (favorite ? 1 : 0));
        // likesCount sits between commentsCount and days as a field but is skipped here. Any
        // int added to this run needs a matching read at the same spot.
        out.writeInt(ordinal);
        out.writeInt(imageWidth);
        out.writeInt(imageHeight);
        out.writeInt(commentsCount);
        out.writeInt(days);
        out.writeInt(hours);
        out.writeInt(months);
        out.writeInt(minutes);
        out.writeInt(type);
        // Three strings follow the ints, and the Parcel constructor reads them in this order.
        out.writeString(createdAt);
        out.writeString(originWebsite);
        out.writeString(autherName);
		// The marker byte 1 tells the reader that a typed list follows. writeTypedList then writes
		// the count and each CommentData through its own writeToParcel.
		if (comments != null) {
			out.writeByte((byte) 1);
			out.writeTypedList(comments);
		}
	}

	public static final Parcelable.Creator<PostData> CREATOR = new PostDataCreator();

	PostData(Parcel in) {
		// Creates the empty comment list and author, so the comment list below can be filled in
		// place.
		this();
		id = in.readString();
		header = in.readString();
		imageUrl = in.readString();
		thumbnailUrl = in.readString();
		category = in.readString();
        webSite = in.readString();
        slug = in.readString();
		published = (in.readByte() == 1);
		liked = (in.readByte() == 1);
		site = (in.readByte() == 1);
		// Replaces the author from this() with the one in the parcel, resolving its class with
		// UserBase's class loader.
		author = in.readParcelable(UserBase.class.getClassLoader());
        favorite = (in.readByte() == 1);
		// Reads the nine ints in writeToParcel's order. For example, a commentsCount of 12 that
		// was written fourth lands in commentsCount only because it is read fourth. Swapping two
		// reads would not fail, but it would swap the values.
		ordinal = in.readInt();
        imageWidth = in.readInt();
        imageHeight = in.readInt();
        commentsCount = in.readInt();
        days = in.readInt();
        hours = in.readInt();
        months = in.readInt();
        minutes = in.readInt();
        type = in.readInt();
        createdAt = in.readString();
        originWebsite = in.readString();
        autherName = in.readString();
		// A marker of 1 fills the list from this(), reading one CommentData per element through
		// CommentData.CREATOR. Any other byte sets comments to null.
		if (in.readByte() == 1) {
			in.readTypedList(comments, CommentData.CREATOR);
		} else {
			comments = null;
		}
	}

	public boolean getLiked() {
		return this.liked;
	}

	public void setLiked(boolean liked) {
		this.liked = liked;
	}

	public void setImageUrl(String url) {
		this.imageUrl = url;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getWebSite() {
		return webSite;
	}

	public void setWebSite(String webSite) {
		this.webSite = webSite;
	}

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    /**
     * On a copy read from a parcel this returns 0 unless setLikesCount ran after the read.
     */
    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public boolean getFriend() {
        return friend;
    }

    public boolean getSite() {
        return site;
    }

    public void setSite(boolean site) {
        this.site = site;
    }

    /**
     * Starts at 0 and has no setter in this class.
     */
    public double getDistance() {
        return distance;
    }

    public boolean getVisible() {
        return visible;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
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

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
