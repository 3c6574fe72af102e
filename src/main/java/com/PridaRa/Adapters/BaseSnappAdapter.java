/*
 * Base list adapter for feed posts: subclasses build an ItemViewHolder per row with
 * createViewHolder and fill it on each bind with populateItem, which writes the post's data, tags
 * each clickable view with the holder and loads two images through the shared Universal Image
 * Loader instance. Small listener classes in this package hold the adapter and call back into its
 * protected actions (openLink, openComments, shareItem, toggleLike, toggleFlag, showPopupMenu),
 * each of which reads the holder back from the tapped view's tag. Like and flag state is kept in
 * two places: as keyed Boolean tags on the footer views, which the footer toggles read and write,
 * and as flags on the holder, which openLink and the popup menu read. Secure mode, read from the
 * application's preferences on each call, decides which footer views are looked up and wired in
 * createViewHolder and which are filled on bind.
 */
package com.PridaRa.Adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.support.v4.widget.ResourceCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.PridaRa.R;
import com.PridaRa.Activities.CommentsActivity;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.Activities.UploadImageSupportSlidingActivity;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Fragments.SnappsFragment;
import com.PridaRa.ViewHolders.ItemViewHolder;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public abstract class BaseSnappAdapter extends ResourceCursorAdapter {
	
	/**
	 * The constructor's context, cast; the listeners use it to start activities and to pass to
	 * AppUtils.
	 */
	protected SherlockFragmentActivity activity;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Used by AvatarLoadRunnable for the holder's avatar image view, which shows photoUrl.
	 */
	protected DisplayImageOptions postImageOptions;
	/**
	 * Used for the media image view, which shows userPhotoUrl.
	 */
	protected DisplayImageOptions avatarImageOptions;
	protected LayoutInflater inflater;
	protected int layoutId;
	protected float rowWidth;
	/**
	 * Passed to AppUtils on every like and flag toggle.
	 */
	protected FeedFilter feedFilter;
	/**
	 * Receives the comments screen's result and supplies paging and sort state to openLink.
	 */
	protected SnappsFragment fragment;
	/**
	 * Source of the secure-mode preference checked during lookup, bind and listener wiring.
	 */
	SnappApplication app;
	
	public BaseSnappAdapter(Context context, int layout, Cursor c, int flags, SnappsFragment fragment, FeedFilter feedFilter) {
		super(context, layout, c, 0);
		this.layoutId = layout;
		inflater = LayoutInflater.from(context);		
		// context must be a SherlockFragmentActivity whose application is a SnappApplication, or
		// these casts throw ClassCastException.
		activity = (SherlockFragmentActivity)context;
		app = (SnappApplication)activity.getApplication();
		
		this.fragment = fragment;
		this.feedFilter = feedFilter;
		
		// Decoded as RGB_565 (2 bytes per pixel instead of 4), scaled to the target view size,
		// cached in memory and on disk and faded in over 200 ms; resetViewBeforeLoading clears a
		// recycled view so it does not show the previous row's image.
		postImageOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.showImageForEmptyUri(R.drawable.ic_bgmedia)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.resetViewBeforeLoading(true)				
		.imageScaleType(ImageScaleType.EXACTLY)
		.displayer(new FadeInBitmapDisplayer(200))
		.build();		
		
		// Same decoding, scaling and caching as postImageOptions, without the fade and with a
		// different empty-URI image.
		avatarImageOptions = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.ic_placeholder)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.imageScaleType(ImageScaleType.EXACTLY)
		.resetViewBeforeLoading(true)		
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
	}	
		
	/**
	 * The avatar view gets photoUrl and the media view gets userPhotoUrl; each reloads only when
	 * its URL differs from the one the holder kept from the previous bind, so rebinding the same
	 * post does not reload it.
	 */
	protected void populateItem (Context context, View view, ItemViewHolder holder,
			String name, String postUid, String userPhotoUrl, String header,
			String photoUrl, String webSite, int imageWidth,
			int imageHeight, String commentsCount, String likes, int liked,
			int flagged, int days, int months, int hours, int minutes, String uri, String authorName, 
			int snappType, String domainName) {
				
		// Every clickable view's tag is the holder so the listeners can find the post; the
		// container's click goes to openLink.
		holder.getContainerView().setTag(holder); // this is the container
		holder.getNameTextView().setText(name); // username
		holder.setAge(postUid);

		holder.setUri(uri);
		holder.setUriDomain(authorName);
		ImageView imageView = holder.getMediaImageView();	
		// showPopupMenu casts this tag back to the holder; in secure mode this is the secure share
		// button, which opens the popup.
		holder.getShareButton().setTag(holder);
		holder.getMenuButton().setTag(holder); // showAsDropdown needs the root view
		
		// Switch actions based on whether or not Snapp is an Action
		if (snappType == 4) {
			// snappType 4 shows the uri and menu buttons and hides comment and share; any other
			// value does the reverse, and both branches run on every bind because rows are
			// recycled.
			setActionVisibility(holder, true);
		}else {
			setActionVisibility(holder, false);
		}
		holder.setSnappType(snappType);
		
		// In secure mode the footer views other than the uri button were never looked up in
		// createViewHolder, so they are neither tagged nor shown.
		if (!app.getPreferences().isSecureMode()) {
			holder.getFlagButton().setTag(holder);
			holder.getCommentButton().setTag(holder); 
			holder.getCommentsTextView().setTag(holder);
			holder.getUriButton().setTag(holder);
			holder.getFooterView().setVisibility(View.VISIBLE);
		}
		
		// Visible is restored first because a recycled row may have hidden it. An empty header
		// hides the text, and a null header throws here.
		holder.getDescriptionTextView().setVisibility(View.VISIBLE);
		holder.getDescriptionTextView().setText(header); // header
		if (header.equals(""))
		{
			holder.getDescriptionTextView().setVisibility(View.GONE);
		}
		
		// The previous URLs must be read before the setters below overwrite them; the reload
		// checks at the end compare against them.
		String oldPhotoUrl = holder.getAvatarUrl();
		String oldUserPhotoUrl = holder.getMediaUrl();
        
		holder.setLinkUrl(webSite);
		holder.setAvatarUrl(photoUrl);
        holder.setMediaUrl(userPhotoUrl);
        holder.setUid(postUid);
        // shareItem sends this text; header "Hi" and webSite "w" give "Hi w".
        holder.setShareText(header + " " + webSite);
        
        holder.getAvatarImageView().setTag(holder);
        holder.getDescriptionTextView().setTag(holder);
        
        // time
        holder.getTimeTextView().setText(AppUtils.formatDuration((SherlockFragmentActivity) context, days, months, hours, minutes));
        
        // Set in both modes; openLink and the popup menu read these flags, not the view tags.
        holder.setLiked(liked != 0);
        holder.setFlagged(flagged != 0);
                
        // likes, flagged, comments
        if (!app.getPreferences().isSecureMode()) {
	        // These write the is_liked_id and is_favorite_id tags, which isLiked and isFlagged unbox on
	        // click.
	        // The like and flag clicks fail until these have run.
	        setLikeState(holder, liked != 0);
	        setFlagState(holder, flagged != 0);
	        
			holder.getLikesTextView().setText(likes);
	
			holder.getLikesTextView().setTag(holder);
			
			holder.getLikeButton().setTag(holder);
	        
	        holder.getCommentsTextView().setText(commentsCount);        
	        holder.setCommentsText(commentsCount);
	        	        
			// Subclass hook, reached only outside secure mode and after the footer is filled.
			onItemBound(holder, imageWidth, imageHeight);
        }
                
        // A null old URL means the holder has not been bound yet, so the image loads; otherwise it
        // loads only when the URL changed, and the white fill hides the old post's image until the
        // posted runnable starts the load.
        if (oldPhotoUrl==null || !oldPhotoUrl.equals(photoUrl))
        {
        	// blank image
        	holder.getAvatarImageView().setImageResource(android.R.color.white);
        	
        	// load on the view's message queue
        	holder.getAvatarImageView().post(new AvatarLoadRunnable(this, photoUrl, holder));
        }
        
        // Loaded directly rather than posted; resetViewBeforeLoading in avatarImageOptions clears
        // the old image first.
        if (oldUserPhotoUrl==null || !oldUserPhotoUrl.equals(userPhotoUrl))
        {
        	imageLoader.displayImage(userPhotoUrl, imageView, avatarImageOptions);
        }
	}	
		
	// Switch visible buttons depending on snappType
	private void setActionVisibility(ItemViewHolder holder, boolean isAction) {
		if (isAction) {
			holder.getCommentButton().setVisibility(View.GONE);
			holder.getShareButton().setVisibility(View.GONE);
			holder.getUriButton().setVisibility(View.VISIBLE);
			holder.getMenuButton().setVisibility(View.VISIBLE);
		}else {
			holder.getCommentButton().setVisibility(View.VISIBLE);
			holder.getShareButton().setVisibility(View.VISIBLE);
			holder.getUriButton().setVisibility(View.GONE);
			holder.getMenuButton().setVisibility(View.GONE);
		}
		
	}

	/**
	 * Empty by default; gets the image size that was passed to populateItem.
	 */
	protected void onItemBound (final ItemViewHolder holder, int imageWidth, int imageHeight)
	{
	}
	
	/**
	 * Looks up the row's views once per inflated row and attaches listeners that hold this
	 * adapter; the holder's data and view tags come later from populateItem, whose footer writes
	 * rely on the footer lookups made here under the same secure-mode setting.
	 */
	protected ItemViewHolder createViewHolder(View v) {			

		ItemViewHolder holder = new ItemViewHolder();	
		
        holder.setMediaImageView((ImageView)v.findViewById(R.id.a_snapp_list_item_default_media)); // backgroundImageView
                
        holder.setSeparator(v.findViewById(R.id.a_snapp_separator)); // separator
        
		// Set variables
		holder.setNameTextView((TextView) v.findViewById(R.id.a_snapp_list_item_tv_title)); // username
		holder.setAvatarImageView((ImageView)v.findViewById(R.id.a_snapp_list_item_iv_avatar)); // avatar picture
		holder.setDescriptionTextView((TextView) v.findViewById(R.id.a_snapp_list_item_tv_description)); // quip description
		holder.setKillOrderView(v.findViewById(R.id.kill_order)); // kill order touch area
		holder.setTimeTextView((TextView)v.findViewById(R.id.a_snapp_list_item_tv_time)); // quip created at...
		holder.setContainerView(v);
		holder.setUriButton(v.findViewById(R.id.a_snapp_list_item_uri_button));
		holder.setMenuButton(v.findViewById(R.id.a_snapp_list_item_menu_button));
		
		if (!app.getPreferences().isSecureMode()) {
			// Footer views only exist outside secure mode.
			holder.setFooterView(v.findViewById(R.id.a_snapp_list_item_rl_footer));
			holder.setCommentsIcon((ImageButton)v.findViewById(R.id.a_snapp_list_item_ll_comments_icon)); // comments
			holder.setCommentsTextView((TextView)v.findViewById(R.id.a_snapp_list_item_tv_comments)); // comments count
			holder.setLikesTextView((TextView)v.findViewById(R.id.a_snapp_list_item_tv_likes));
			// Likes and comment counts start hidden; populateItem sets their text and tags but not
			// their visibility.
			holder.getLikesTextView().setVisibility(View.GONE);
			holder.setLikeButton((ImageButton)v.findViewById(R.id.a_snapp_list_item_ll_favorites_icon)); // favorites/like icon
			holder.setFlagButton((ImageButton)v.findViewById(R.id.a_snapp_list_item_ll_flagged_icon)); // flagged/kill order icon
			holder.setShareButton((ImageButton)v.findViewById(R.id.a_snapp_list_item_ll_share_icon)); // share icon
			holder.setFlaggedTextView((TextView)v.findViewById(R.id.a_snapp_list_item_tv_flagged)); // flagged status text
			holder.getCommentsTextView().setVisibility(View.GONE);
			holder.setFooterShadow((LinearLayout)v.findViewById(R.id.a_snapp_list_item_ll_shadow)); // footer shadow
			holder.setCommentButton((ImageButton)v.findViewById(R.id.a_snapp_list_item_ll_comment_icon)); // comment view holder
		}else {
			// In secure mode this is the only footer button looked up, and it opens the popup menu
			// instead of sharing.
			holder.setShareButton((ImageButton)v.findViewById(R.id.a_snapp_list_item_ll_secure_share_icon)); // secure mode icon
		}
		
		// Set onClickListeners
		holder.getDescriptionTextView().setOnClickListener(new OpenLinkClickListener(this)); // description
		// Avatar and container clicks, like description clicks, go to openLink.
		holder.getAvatarImageView().setOnClickListener(new OpenLinkAltClickListener(this)); // avatarImageView
		holder.getContainerView().setOnClickListener(new OpenLinkSecondaryClickListener(this)); // container
		
		if (!app.getPreferences().isSecureMode()) {
			// Listeners for the footer views, outside secure mode only.
			holder.getShareButton().setOnClickListener(new ShareClickListener(this)); // share
			holder.getFlagButton().setOnClickListener(new FlagClickListener(this)); // flag
			holder.getUriButton().setOnClickListener(new OpenUriClickListener(this)); // uri
			holder.getCommentsTextView().setOnClickListener(new CommentClickListener(this)); // comments
			holder.getCommentButton().setOnClickListener(new CommentAltClickListener(this)); // alt comments
			// The likes count and the like button both reach toggleLike, which keeps their
			// is_liked_id tags in step.
			holder.getLikesTextView().setOnClickListener(new LikeClickListener(this)); // like
			holder.getLikeButton().setOnClickListener(new LikeCountClickListener(this)); // like
			// The menu button, shown for snappType 4, opens the same popup that the secure-mode
			// share button opens.
			holder.getMenuButton().setOnClickListener(new PopupMenuFallbackClickListener(this));
		}else {
			holder.getShareButton().setOnClickListener(new PopupMenuClickListener(this)); // popup menu when 'Secure Mode' is enabled
		}
		
		return holder;
	}
	
	/**
	 * The anchor's tag must be an ItemViewHolder. The popup drops below the tapped view (the menu
	 * button, or the share button in secure mode), and its icons follow the holder's liked and
	 * flagged flags, not the view tags.
	 */
	protected void showPopupMenu(View anchorView)
	{
		ItemViewHolder holder = (ItemViewHolder)anchorView.getTag();
		
		// A new popup is built on every tap; each entry's touch listener dismisses it after
		// acting.
		PopupWindow popup = new PopupWindow(activity);
		View layout = LayoutInflater.from(activity).inflate(R.layout.popup_content, null);	
		
		// In the popup layout the like icon is the button with id
		// a_snapp_list_item_ll_comments_icon.
		Button likeButton = (Button)layout.findViewById(R.id.a_snapp_list_item_ll_comments_icon);
		Button flagButton = (Button)layout.findViewById(R.id.a_snapp_list_item_ll_flagged_icon);
		
		// comments
		LinearLayout comment = (LinearLayout)layout.findViewById(R.id.popup_content_comment_ll);
		// like
		LinearLayout like = (LinearLayout)layout.findViewById(R.id.popup_content_like_ll);
		// flag
		LinearLayout flag = (LinearLayout)layout.findViewById(R.id.popup_content_flag_ll);
		// share
		LinearLayout share = (LinearLayout)layout.findViewById(R.id.popup_content_share_ll);
		
		// The listeners capture this holder because the popup's own views carry no holder tag; the
		// comment and share entries set it on the touched view before calling the adapter.
		comment.setOnTouchListener(new CommentMenuTouchListener(this, holder, popup));
		share.setOnTouchListener(new ShareMenuTouchListener(this, holder, popup));
		like.setOnTouchListener(new LikeMenuTouchListener(this, holder, popup));
		flag.setOnTouchListener(new FlagMenuTouchListener(this, holder, popup));
		
		if (holder.isLiked())
		{
			likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fresh_full, 0, 0, 0);
		}
		else
		{
			likeButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fresh_empty, 0, 0, 0);
		}
		if (holder.isFlagged())
		{
			flagButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_skull_full, 0, 0, 0);
		}
		else
		{
			flagButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_skull_empty, 0, 0, 0);
		}		
		
		popup.setFocusable(true);		
		popup.setWidth(LayoutParams.WRAP_CONTENT);
		popup.setHeight(LayoutParams.WRAP_CONTENT);
		popup.setContentView(layout);
		popup.showAsDropDown(anchorView);// anchorview
	}
	
	/**
	 * Sets the like icon and writes is_liked_id on both the like button and the likes count, so
	 * toggleLike reads the same state from whichever was tapped; the holder's liked flag is left
	 * as it is.
	 */
	protected void setLikeState(ItemViewHolder holder, boolean liked)
	{
		if (liked)
		{
			holder.getLikeButton().setImageResource(R.drawable.ic_fresh_full);
		}
		else
		{
			holder.getLikeButton().setImageResource(R.drawable.ic_fresh_empty);
		}
		
		holder.getLikeButton().setTag(R.id.is_liked_id, liked);
		holder.getLikesTextView().setTag(R.id.is_liked_id, liked);
	}
	
	/**
	 * Only the flag button gets the is_favorite_id tag, since it is the one view wired to
	 * toggleFlag; the holder's flagged flag is left as it is.
	 */
	protected void setFlagState(ItemViewHolder holder, boolean flagged)
	{
		if (flagged)
		{
			holder.getFlagButton().setImageResource(R.drawable.ic_skull_full);
		}
		else
		{
			holder.getFlagButton().setImageResource(R.drawable.ic_skull_empty);
		}
		
		holder.getFlagButton().setTag(R.id.is_favorite_id, flagged);
	}
	
	/**
	 * Throws NullPointerException when the is_liked_id tag was never set on the view.
	 */
	protected boolean isLiked(View v)
	{
		return (Boolean)v.getTag(R.id.is_liked_id);
	}
	
	/**
	 * Unboxes the tag written by setFlagState and, like isLiked, throws if it was never set.
	 */
	protected boolean isFlagged(View v)
	{
		return (Boolean)v.getTag(R.id.is_favorite_id);
	}
	
	/**
	 * v's tag must be the holder; the text is share_prepend, two line separators, then the
	 * holder's share text, sent as plain text through a chooser titled share_title.
	 */
	protected void shareItem (View v)
	{
		ItemViewHolder holder = (ItemViewHolder) v.getTag();
				
		String shareBody = activity.getApplication().getResources().getString(R.string.share_prepend) + System.getProperty("line.separator") + System.getProperty("line.separator") + holder.getShareText();

		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND); 
		sharingIntent.setType("text/plain"); 
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		sharingIntent.putExtra(android.content.Intent.EXTRA_TITLE, activity.getResources().getString(R.string.app_name));
		activity.startActivity(Intent.createChooser(sharingIntent, activity.getApplication().getResources().getString(R.string.share_title)));
	}
	
	/**
	 * v is the flag button: its plain tag gives the holder and its keyed tag the current state,
	 * two separate tag slots. The icon flips before AppUtils.toggleFavorite gets the new value;
	 * the holder's flagged flag stays as bound.
	 */
	protected void toggleFlag(View v)
	{
		ItemViewHolder holder = (ItemViewHolder) v.getTag();
		boolean currentValue = isFlagged(v); // get state of flagged button
		setFlagState(holder, !currentValue);
        AppUtils.toggleFavorite(activity, holder.getUid(), feedFilter, !currentValue);
	}
	
	/**
	 * activity must be an UploadImageSupportSlidingActivity or the cast throws; the liked and
	 * flagged values come from the holder flags, set at bind and by the popup menu, plus the
	 * fragment's paging and sort state.
	 */
	protected void openLink(View v)
	{
		ItemViewHolder holder = (ItemViewHolder) v.getTag();
		
		boolean isLiked = holder.isLiked();
		boolean isFlagged = holder.isFlagged();
		
		((UploadImageSupportSlidingActivity) activity).openUrl(holder.getLinkUrl(), isLiked, isFlagged, holder.getSnappType(), holder.getUid(), fragment.hasMorePosts(), fragment.getLatestOrdinal(), fragment.getLatestLikeCount(), fragment.getViewType(), fragment.getSortType());
	}
	
	/**
	 * Started from the fragment with request code 61 so the result reaches the fragment; the
	 * transition override follows the start call, which is where Android applies it.
	 */
	protected void openComments(View v)
	{
		ItemViewHolder holder = (ItemViewHolder) v.getTag();		
        Intent intent = new Intent(activity, CommentsActivity.class);
        intent.putExtra("POST_UID", holder.getUid());
		fragment.startActivityForResult(intent, 61);	
		activity.overridePendingTransition(R.anim.comments_slide_in_right, R.anim.comments_slide_out_left);
	}
		
	/**
	 * v is either like view; both carry the holder tag and is_liked_id. The shown count is parsed,
	 * stepped and written back, so the likes text must be an integer string or parseInt throws
	 * NumberFormatException; liking "12" gives 13, unliking "0" gives -1, clamped to 0. The
	 * holder's liked flag is not updated.
	 */
	protected void toggleLike (View v)
	{
		ItemViewHolder holder = (ItemViewHolder) v.getTag();
		boolean currentValue = isLiked(v);
		setLikeState(holder, !currentValue);
		if (!currentValue)
		{
			int newLikes = Integer.parseInt(holder.getLikesTextView().getText().toString())+1;
			holder.getLikesTextView().setText(String.valueOf(newLikes));
		}
		else
		{
			int newLikes = Integer.parseInt(holder.getLikesTextView().getText().toString())-1;					
			if(newLikes < 0)
			{
				newLikes = 0;
			}
			holder.getLikesTextView().setText(String.valueOf(newLikes));
		}				
        AppUtils.toggleLike(activity, holder.getUid(), feedFilter, !currentValue);
	}

	/**
	 * Deferred load of the post photo into the holder's avatar image view (the card's large
	 * image), posted to that view's message queue so it runs after the current bind pass.
	 */
	static class AvatarLoadRunnable implements Runnable {

		/**
		 * Supplies the shared loader and postImageOptions.
		 */
		final BaseSnappAdapter adapter;
		private final String imageUrl;
		private final ItemViewHolder holder;
		
		AvatarLoadRunnable(BaseSnappAdapter adapter, String imageUrl, ItemViewHolder holder)
		{
			this.adapter = adapter;
			this.imageUrl = imageUrl;
			this.holder = holder;
		}
		
		/**
		 * Uses the URL captured when the runnable was posted, even if the holder was rebound
		 * since.
		 */
		public void run() {
			adapter.imageLoader.displayImage(imageUrl, holder.getAvatarImageView(), adapter.postImageOptions);								
		}
	}
}
