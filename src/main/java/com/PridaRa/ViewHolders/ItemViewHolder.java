/*
 * Caches the views of one feed card together with the post values last bound into them. A recycled
 * row can then be rebound without view lookups, and handlers read the post's id, urls, share text
 * and like or flag state straight from the holder. Setters store values as given and getters
 * return them unchanged; nothing is validated or derived here.
 */
package com.PridaRa.ViewHolders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views and values of one feed post, as bound by BaseSnappAdapter. The clickable views carry the
 * holder as their tag.
 */
public class ItemViewHolder {
	/**
	 * View fields are filled once, when the row is inflated; the holder never looks views up
	 * itself.
	 */
	private ImageView mediaImageView;
	private View separator;
	private TextView nameTextView;
	private ImageView avatarImageView;
	private TextView descriptionTextView;
	private TextView timeTextView;
	private View containerView;
	private View footerView;
	private TextView commentsTextView;
	private TextView likesTextView;
	private ImageButton commentButton;
	private ImageButton likeButton;
	private ImageButton flagButton;
	private ImageButton shareButton;
	/**
	 * uriButton and menuButton are typed as plain View, so any kind of view can serve as them.
	 */
	private View uriButton;
	private View menuButton;
	private View killOrderView;
	private ImageButton commentsIcon;
	private TextView flaggedTextView;
	private LinearLayout footerShadow;
	/**
	 * Post values from here down must be set on every bind: a recycled holder keeps the previous
	 * post's values until they are overwritten.
	 */
	private String uri;
	/**
	 * The avatar and media urls are plain strings handed on to whatever loads the images; no
	 * format is checked.
	 */
	private String avatarUrl;
	private String mediaUrl;
	/**
	 * The post id that actions read from the holder; it is null until the first bind.
	 */
	private String uid;
	/**
	 * shareText and linkUrl are stored as given; null or empty values are left to the code that
	 * reads them.
	 */
	private String shareText;
	private String linkUrl;
	/**
	 * The type code is stored as an int, and no range or set of values is checked here.
	 */
	private int snappType;
	private String age;
	private String uriDomain;
	private String commentsText;
	/**
	 * Both flags start false, so a holder that has never been bound reads as neither liked nor
	 * flagged.
	 */
	private boolean liked;
	private boolean flagged;

	public ImageView getMediaImageView() {
		return mediaImageView;
	}
	public void setMediaImageView(ImageView mediaImageView) {
		this.mediaImageView = mediaImageView;
	}

	public View getSeparator() {
		return separator;
	}
	public void setSeparator(View separator) {
		this.separator = separator;
	}

	public TextView getNameTextView() {
		return nameTextView;
	}
	public void setNameTextView(TextView nameTextView) {
		this.nameTextView = nameTextView;
	}

	public ImageView getAvatarImageView() {
		return avatarImageView;
	}
	public void setAvatarImageView(ImageView avatarImageView) {
		this.avatarImageView = avatarImageView;
	}

	public TextView getDescriptionTextView() {
		return descriptionTextView;
	}
	public void setDescriptionTextView(TextView descriptionTextView) {
		this.descriptionTextView = descriptionTextView;
	}

	public TextView getTimeTextView() {
		return timeTextView;
	}
	public void setTimeTextView(TextView timeTextView) {
		this.timeTextView = timeTextView;
	}

	public View getContainerView() {
		return containerView;
	}
	public void setContainerView(View containerView) {
		this.containerView = containerView;
	}

	public View getFooterView() {
		return footerView;
	}
	public void setFooterView(View footerView) {
		this.footerView = footerView;
	}

	public TextView getCommentsTextView() {
		return commentsTextView;
	}
	public void setCommentsTextView(TextView commentsTextView) {
		this.commentsTextView = commentsTextView;
	}

	public TextView getLikesTextView() {
		return likesTextView;
	}
	public void setLikesTextView(TextView likesTextView) {
		this.likesTextView = likesTextView;
	}

	public ImageButton getCommentButton() {
		return commentButton;
	}
	public void setCommentButton(ImageButton commentButton) {
		this.commentButton = commentButton;
	}

	public ImageButton getLikeButton() {
		return likeButton;
	}
	public void setLikeButton(ImageButton likeButton) {
		this.likeButton = likeButton;
	}

	public ImageButton getFlagButton() {
		return flagButton;
	}
	public void setFlagButton(ImageButton flagButton) {
		this.flagButton = flagButton;
	}

	public ImageButton getShareButton() {
		return shareButton;
	}
	public void setShareButton(ImageButton shareButton) {
		this.shareButton = shareButton;
	}

	public View getUriButton() {
		return uriButton;
	}
	public void setUriButton(View uriButton) {
		this.uriButton = uriButton;
	}

	public View getMenuButton() {
		return menuButton;
	}
	public void setMenuButton(View menuButton) {
		this.menuButton = menuButton;
	}

	public void setKillOrderView(View killOrderView) {
		this.killOrderView = killOrderView;
	}

	public void setCommentsIcon(ImageButton commentsIcon) {
		this.commentsIcon = commentsIcon;
	}

	public void setFlaggedTextView(TextView flaggedTextView) {
		this.flaggedTextView = flaggedTextView;
	}

	public void setFooterShadow(LinearLayout footerShadow) {
		this.footerShadow = footerShadow;
	}

	public String getUri() {
		return uri;
	}
	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}
	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getShareText() {
		return shareText;
	}
	public void setShareText(String shareText) {
		this.shareText = shareText;
	}

	public String getLinkUrl() {
		return linkUrl;
	}
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public int getSnappType() {
		return snappType;
	}
	public void setSnappType(int snappType) {
		this.snappType = snappType;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setUriDomain(String uriDomain) {
		this.uriDomain = uriDomain;
	}

	public void setCommentsText(String commentsText) {
		this.commentsText = commentsText;
	}

	public boolean isLiked() {
		return liked;
	}
	public void setLiked(boolean liked) {
		this.liked = liked;
	}

	public boolean isFlagged() {
		return flagged;
	}
	public void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}
}
