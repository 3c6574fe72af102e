package com.PridaRa.Adapters;

import com.PridaRa.ViewHolders.ItemViewHolder;

/**
 * Deferred avatar load, posted to the avatar view's message queue so it runs after the current
 * bind pass.
 */
class BaseAdapterItem$1 implements Runnable {

	final BaseSnappAdapter adapter;
	private final String imageUrl;
	private final ItemViewHolder holder;
	
	BaseAdapterItem$1(BaseSnappAdapter adapter, String imageUrl, ItemViewHolder holder)
	{
		this.adapter = adapter;
		this.imageUrl = imageUrl;
		this.holder = holder;
	}
	
	public void run() {
		adapter.imageLoader.displayImage(imageUrl, holder.getAvatarImageView(), adapter.postImageOptions);								
	}
}
