package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable post. writeToParcel and the Parcel constructor must list fields in the same order and
 * with the same types. viewCount, rating, locked and pinned are never written, so a copy read from
 * a parcel has them at their defaults: 0, 0.0 and false.
 */
public class PostData implements Parcelable {
	private String title;
	private String summary;
	private String imageUrl;
	private String thumbnailUrl;
	private String category;
	private String tag;
	private String slug;
	private boolean published;
	private boolean featured;
	private boolean archived;
	private UserBase author;
	private ArrayList<CommentData> comments;
    private boolean hidden;
	private double rating = 0;
	private int likeCount;
	private int shareCount;
	private int favoriteCount;
	private int replyCount;
	private int viewCount;
	private int upvoteCount;
	private int reportCount;
	private int clickCount;
    private int impressionCount;
	private boolean locked;
	private boolean pinned;
    private int sortOrder;
    private String location;
    private String language;
    private String version;

	/**
	 * Starts with an empty comment list and an empty author, so neither is null on a freshly built
	 * post.
	 */
	public PostData() {
		comments = new ArrayList<CommentData>();
		author = new UserBase();
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * Returns the held instance itself, so changes made through it change this post.
	 */
	public UserBase getAuthor() {
		return author;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order is seven strings, three flag bytes, author, hidden byte, nine ints, three strings,
	 * then the comment marker and list.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(title);
		out.writeString(summary);
		out.writeString(imageUrl);
		out.writeString(thumbnailUrl);
		out.writeString(category);
        out.writeString(tag);
        out.writeString(slug);
		out.writeByte((byte) (published ? 1 : 0));
		out.writeByte((byte) (featured ? 1 : 0));
		out.writeByte((byte) (archived ? 1 : 0));
		// Stores the class name with the author, which the reader resolves with the UserBase class
		// loader.
		out.writeParcelable(author, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        out.writeByte((byte) (hidden ? 1 : 0));
        // viewCount sits between replyCount and upvoteCount as a field but is skipped here. Any
        // int added to this run needs a matching read at the same spot.
        out.writeInt(likeCount);
        out.writeInt(shareCount);
        out.writeInt(favoriteCount);
        out.writeInt(replyCount);
        out.writeInt(upvoteCount);
        out.writeInt(reportCount);
        out.writeInt(clickCount);
        out.writeInt(impressionCount);
        out.writeInt(sortOrder);
        out.writeString(location);
        out.writeString(language);
        out.writeString(version);
		// A marker byte of 1 tells the reader that a typed list of CommentData follows.
		if (comments != null) {
			out.writeByte((byte) 1);
			out.writeTypedList(comments);
		}
	}

	public static final Parcelable.Creator<PostData> CREATOR = new PostDataCreator();

	/**
	 * Calls this() first so comments is an empty list that readTypedList can fill.
	 */
	PostData(Parcel in) {
		this();
		title = in.readString();
		summary = in.readString();
		imageUrl = in.readString();
		thumbnailUrl = in.readString();
		category = in.readString();
        tag = in.readString();
        slug = in.readString();
		published = (in.readByte() == 1);
		featured = (in.readByte() == 1);
		archived = (in.readByte() == 1);
		// A null author on the writing side reads back as null here and replaces the default from
		// this().
		author = in.readParcelable(UserBase.class.getClassLoader());
        hidden = (in.readByte() == 1);
		likeCount = in.readInt();
        shareCount = in.readInt();
        favoriteCount = in.readInt();
        replyCount = in.readInt();
        upvoteCount = in.readInt();
        reportCount = in.readInt();
        clickCount = in.readInt();
        impressionCount = in.readInt();
        sortOrder = in.readInt();
        location = in.readString();
        language = in.readString();
        version = in.readString();
		// Only a marker of 1 reads comments; any other value sets comments to null.
		if (in.readByte() == 1) {
			in.readTypedList(comments, CommentData.CREATOR);
		} else {
			comments = null;
		}
	}

	public boolean getFeatured() {
		return this.featured;
	}

	public void setFeatured(boolean featured) {
		this.featured = featured;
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

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public boolean getPinned() {
        return pinned;
    }

    public boolean getArchived() {
        return archived;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public double getRating() {
        return rating;
    }

    public boolean getLocked() {
        return locked;
    }

    public boolean getHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getReportCount() {
        return reportCount;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getImpressionCount() {
        return impressionCount;
    }

    public void setImpressionCount(int impressionCount) {
        this.impressionCount = impressionCount;
    }

    public int getUpvoteCount() {
        return upvoteCount;
    }

    public void setUpvoteCount(int upvoteCount) {
        this.upvoteCount = upvoteCount;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
