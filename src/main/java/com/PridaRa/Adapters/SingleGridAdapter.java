/*
 * Shows one feed post per list row, with the image stretched to the full row width. newView
 * inflates the item layout and tags it with an ItemViewHolder from createViewHolder. bindView
 * reads one post's columns from the cursor and hands them, together with that holder, to
 * populateItem. onItemBound resizes the image view so its height keeps the image's aspect ratio at
 * rowWidth, which the constructor computes once from the screen width.
 */
package com.PridaRa.Adapters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.PridaRa.R;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.PridaRa.Fragments.SnappsFragment;
import com.PridaRa.ViewHolders.ItemViewHolder;

public class SingleGridAdapter extends BaseSnappAdapter {

	/**
	 * feedName is accepted but not used by this adapter.
	 */
	public SingleGridAdapter(Context con, int layoutResourceId, Cursor cursor,
			FeedFilter feedFilter, String feedName, SnappsFragment fragment) {
		super(con, layoutResourceId, cursor, 0, fragment,feedFilter);

		Display display = ((Activity) con).getWindowManager().getDefaultDisplay();
		// rowWidth is the full row width: the screen width minus the post padding on both sides.
		// con must be an Activity for the cast.
		rowWidth = display.getWidth() - 2 * con.getResources().getDimension(R.dimen.post_padding);

	}

	@Override
	public View newView(Context context, Cursor c, ViewGroup group) {
		View v = inflater.inflate(layoutId, group, false);

		ItemViewHolder holder = createViewHolder(v);

		v.setTag(holder);

		return v;

	}

	@Override
	public void bindView(View v, Context context, Cursor c) {
		// Here the columns have no suffix, since each cursor row is one post, and "_id" is read as
		// the post UID. Names such as "orgin_website" must match the cursor's columns exactly as
		// spelled.
		int postUidIndex = c.getColumnIndex("_id");
		int gridsUserNameIndex = c.getColumnIndex("username");
		int gridUserPhoto = c.getColumnIndex("user_photo_url");
		int gridsHeader = c.getColumnIndex("header");

		int photoUrl = c.getColumnIndex("photo_url");
		int gridsWebSite = c.getColumnIndex("web_site");

		int gridImageWidth = c.getColumnIndex("image_width");
		int gridImageHeightIndex = c
				.getColumnIndex("image_height");

		int gridsCommentsCount = c
				.getColumnIndex("comments_counter");
		int gridLikesCount = c.getColumnIndex("likes_counter");

		int gridsIsLiked = c.getColumnIndex("liked");
		int gridsIsFavorite = c.getColumnIndex("favorite");

		int gridHours = c.getColumnIndex("hours");
		int gridMonths = c.getColumnIndex("months");
		int gridMinutes = c.getColumnIndex("minutes");
		int gridDays = c.getColumnIndex("days");

		int gridOriginWebsite = c.getColumnIndex("orgin_website");
		int gridAuther = c.getColumnIndex("auther_name");
		int gridType = c.getColumnIndex("type");
		int gridDomain = c.getColumnIndex("domain_name");
		
		String gridsUserName = c.getString(gridsUserNameIndex);
		String gridsPostUID = c.getString(postUidIndex);
		String gridsUserPhoto = c.getString(gridUserPhoto);
		String gridsHeader1 = c.getString(gridsHeader);

		String gridsPhotoUrl = c.getString(photoUrl);
		String gridsWebSite1 = c.getString(gridsWebSite);

		// The image's stored pixel size is passed to populateItem unscaled; in this adapter,
		// fitting to the row width is done in onItemBound.
		int gridsImageWidth = c.getInt(gridImageWidth);
		int gridsImageHeight = c.getInt(gridImageHeightIndex);

		String gridsAmoutOfComments = c.getString(gridsCommentsCount);
		String gridsAmoutOfLikes = c.getString(gridLikesCount);

		int gridsIsLiked1 = c.getInt(gridsIsLiked);
		int gridsIsFavorite1 = c.getInt(gridsIsFavorite);

		int gridsDays = c.getInt(gridDays);
		int gridsMonths = c.getInt(gridMonths);
		int gridsMinutes = c.getInt(gridMinutes);
		int gridsHours = c.getInt(gridHours);
		String gridOriginWebsite1 = c.getString(gridOriginWebsite);
		String gridAuther1 = c.getString(gridAuther);
		int gridType1 = c.getInt(gridType);
		String gridDomain1 = c.getString(gridDomain);
		
		
		// The holder comes from the tag set in newView, and the row's root view itself is passed
		// as the item view.
		populateItem(context, v, (ItemViewHolder) v.getTag(), gridsUserName, gridsPostUID, gridsUserPhoto, gridsHeader1,
				gridsPhotoUrl, gridsWebSite1, gridsImageWidth, gridsImageHeight, gridsAmoutOfComments,
				gridsAmoutOfLikes, gridsIsLiked1, gridsIsFavorite1,
				gridsDays, gridsMonths, gridsHours, gridsMinutes, gridOriginWebsite1, gridAuther1, 
				gridType1, gridDomain1);
	}
                          
	/**
	 * The ratio is computed in float, because integer division would give 0 for any image wider
	 * than it is tall, for example 600 / 800.
	 */
	@Override
	protected void onItemBound(ItemViewHolder viewHolder, int imageWidth,
			int imageHeight) {
		
		// Keep the image's aspect ratio at the full item width
		int newHeight = (int) ((imageHeight / (float) imageWidth) * rowWidth);

		// The current layout width is kept and only the height changes. For example, an 800x600
		// image with rowWidth 1048 gets 0.75 * 1048 = 786. New params drop any earlier rules, so
		// the BELOW-separator rule is set again.
		android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				viewHolder.getAvatarImageView().getLayoutParams().width, newHeight);
				params.addRule(RelativeLayout.BELOW, viewHolder.getSeparator().getId());
				viewHolder.getAvatarImageView().setLayoutParams(params);
		
		}
	

}
