/*
 * Caches the avatar, name, message, time and root views of one message row, plus the sender's user
 * id. A list adapter can then rebind a recycled row without finding its views again. Values are
 * stored as given and stay null until set.
 */
package com.PridaRa.ViewHolders;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one message row (a comment or a contact message).
 */
public class NotificationViewHolder {
	private ImageView avatarImageView;
	private TextView nameTextView;
	private TextView messageTextView;
	private TextView timeTextView;
	private RelativeLayout rootLayout;
	/**
	 * Like the views, the id keeps the previous row's value until a rebind sets it again.
	 */
	private String userId;

	public ImageView getAvatarImageView() {
		return avatarImageView;
	}
	public void setAvatarImageView(ImageView avatarImageView) {
		this.avatarImageView = avatarImageView;
	}

	public TextView getNameTextView() {
		return nameTextView;
	}
	public void setNameTextView(TextView nameTextView) {
		this.nameTextView = nameTextView;
	}

	public TextView getMessageTextView() {
		return messageTextView;
	}
	public void setMessageTextView(TextView messageTextView) {
		this.messageTextView = messageTextView;
	}

	public TextView getTimeTextView() {
		return timeTextView;
	}
	public void setTimeTextView(TextView timeTextView) {
		this.timeTextView = timeTextView;
	}

	public void setRootLayout(RelativeLayout rootLayout) {
		this.rootLayout = rootLayout;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
