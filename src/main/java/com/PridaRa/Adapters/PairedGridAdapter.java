/*
 * Shows two feed posts side by side in one list row, reading both from a single cursor row whose
 * columns end in either _first or _second. newView inflates the row, finds its two halves and the
 * container, and stores a GridViewHolder as the view's tag, with one ItemViewHolder for each half.
 * bindView reads that tag back and pulls both posts' fields from the cursor. It then sizes the two
 * halves so their images share rowWidth at one height, and passes each post to populateItem.
 * rowWidth is computed once, in the constructor, from the screen width.
 */
package com.PridaRa.Adapters;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.PridaRa.R;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.PridaRa.Fragments.SnappsFragment;
import com.PridaRa.ViewHolders.GridViewHolder;
import com.PridaRa.ViewHolders.ItemViewHolder;

public class PairedGridAdapter extends BaseSnappAdapter {

	/**
	 * con must be an Activity, because the constructor casts it to read the default display.
	 * feedName is accepted but not used here.
	 */
	public PairedGridAdapter(Context con, int layoutResourceId, Cursor cursor,
			FeedFilter feedFilter , String feedName, SnappsFragment fragment) {
		super(con, layoutResourceId, cursor, 0, fragment,feedFilter);
			
		float margin = 0;
			
		Display display = ((Activity) con).getWindowManager().getDefaultDisplay();
		// rowWidth is the width that both images share: the screen width minus the post
		// padding on each side, e.g. 1080 - 2 * 16 = 1048 pixels. margin is zero, so only the
		// padding is subtracted.
		rowWidth = display.getWidth() - margin - 2 * con.getResources().getDimension(R.dimen.post_padding);
		
	}

	@Override
	public View newView(Context context, Cursor c, ViewGroup group) {
		// The row is inflated without being attached to group, and the unattached view is returned
		// for the list to place.
		View v = inflater.inflate(layoutId, group, false);

		GridViewHolder holder = new GridViewHolder();

		holder.setFirstHalf((LinearLayout) v.findViewById(R.id.post_first_half));
		holder.setSecondHalf((LinearLayout) v.findViewById(R.id.post_second_half));
		holder.setContainer((LinearLayout) v.findViewById(R.id.snapp_post_container));

		// Each half gets its own item holder from createViewHolder, so the two posts are filled
		// through separate holders.
		ItemViewHolder firstHolder = createViewHolder(holder.getFirstHalf());
		ItemViewHolder secondHolder = createViewHolder(holder.getSecondHalf());
		
		holder.setFirstHolder(firstHolder);
		holder.setSecondHolder(secondHolder);

		// The tag is the only link from a row view to its holders; bindView reads it back instead
		// of searching the view tree again.
		v.setTag(holder);

		return v;

	}

	@Override
	public void bindView(View v, Context context, Cursor cursor) {

		// The cast to GridViewHolder only holds for a view created by this adapter's newView.
		GridViewHolder holder = (GridViewHolder) v.getTag();
		
		// Column indexes are looked up by name on every bind. Each name ends in _first for the
		// left post, and the same set with _second follows for the right post.
		int postUidIndexFirst = cursor.getColumnIndex("post_uid_first");
		int gridsUserNameIndexFirst = cursor.getColumnIndex("grids_user_name_first");
		int gridUserPhotoFirst = cursor.getColumnIndex("grid_user_photo_first");
		int gridsHeaderFirst = cursor.getColumnIndex("grids_header_first");
		int photoUrlFirst = cursor.getColumnIndex("photo_url_first");
		int gridsWebSiteFirst = cursor.getColumnIndex("grids_web_site_first");

		int gridImageWidthFirst = cursor.getColumnIndex("image_width_first");
		int gridImageHeightIndexFirst = cursor.getColumnIndex("image_height_first");

		int gridsCommentsCountFirst = cursor.getColumnIndex("grids_comments_count_first");
		int gridLikesCountFirst = cursor.getColumnIndex("grid_likes_count_first");

		int gridsIsLikedFirst = cursor.getColumnIndex("grids_is_liked_first");
		int gridsIsFavoriteFirst = cursor.getColumnIndex("grids_is_favorite_first");

		int gridHoursFirst = cursor.getColumnIndex("grid_hours_first");
		int gridMonthsFirst = cursor.getColumnIndex("grid_months_first");
		int gridMinutesFirst = cursor.getColumnIndex("grid_minutes_first");
		int gridDaysFirst = cursor.getColumnIndex("grid_days_first");

		int gridOriginWebsiteFirst = cursor.getColumnIndex("grids_origin_website_first");
		int gridAutherFirst = cursor.getColumnIndex("grids_auther_first");

		int gridTypeFirst = cursor.getColumnIndex("grid_type_first");
		int gridDomainFirst = cursor.getColumnIndex("grid_domain_first");


		String gridsUserName = cursor.getString(gridsUserNameIndexFirst);
		String gridsPostUID = cursor.getString(postUidIndexFirst);
		String gridsUserPhoto = cursor.getString(gridUserPhotoFirst);
		String gridsHeader = cursor.getString(gridsHeaderFirst);

		String gridsPhotoUrl = cursor.getString(photoUrlFirst);
		String gridsWebSite = cursor.getString(gridsWebSiteFirst);

		int gridsImageWidth = cursor.getInt(gridImageWidthFirst);
		int gridsImageHeight = cursor.getInt(gridImageHeightIndexFirst);

		// Comment and like counts are read as strings and passed on as text, not as numbers.
		String gridsAmoutOfComments = cursor.getString(gridsCommentsCountFirst);
		String gridsAmoutOfLikes = cursor.getString(gridLikesCountFirst);

		int gridsIsLiked = cursor.getInt(gridsIsLikedFirst);
		int gridsIsFavorite = cursor.getInt(gridsIsFavoriteFirst);

		int gridsDays = cursor.getInt(gridDaysFirst);
		int gridsMonths =cursor.getInt(gridMonthsFirst);
		int gridsMinutes = cursor.getInt(gridMinutesFirst);
		int gridsHours = cursor.getInt(gridHoursFirst);
		String gridOriginWebsite = cursor.getString(gridOriginWebsiteFirst);
		String gridAuther = cursor.getString(gridAutherFirst);
		
		int gridType = cursor.getInt(gridTypeFirst);
		String gridDomain = cursor.getString(gridDomainFirst);
		
		
		// These are the same columns as above with the _second suffix, for the post in the right
		// half.
		int postUidIndexSecond = cursor.getColumnIndex("post_uid_second");
		int gridsUserNameIndexSecond = cursor.getColumnIndex("grids_user_name_second");
		int gridUserPhotoSecond = cursor.getColumnIndex("grid_user_photo_second");
		int gridsHeaderSecond  = cursor.getColumnIndex("grids_header_second");
		int photoUrlSecond  = cursor.getColumnIndex("photo_url_second");
		int gridsWebSiteSecond  = cursor.getColumnIndex("grids_web_site_second");

		int gridImageWidthSecond = cursor.getColumnIndex("image_width_second");
		int gridImageHeightIndexSecond = cursor.getColumnIndex("image_height_second");

		int gridsCommentsCountSecond = cursor.getColumnIndex("grids_comments_count_second");
		int gridLikesCountSecond = cursor.getColumnIndex("grid_likes_count_second");

		int gridsIsLikedSecond = cursor.getColumnIndex("grids_is_liked_second");
		int gridsIsFavoriteSecond = cursor.getColumnIndex("grids_is_favorite_second");

		int gridHoursSecond = cursor.getColumnIndex("grid_hours_second");
		int gridMonthsSecond = cursor.getColumnIndex("grid_months_second");
		int gridMinutesSecond = cursor.getColumnIndex("grid_minutes_second");
		int gridDaysSecond = cursor.getColumnIndex("grid_days_second");

		int gridOriginWebsiteSecond = cursor.getColumnIndex("grids_origin_website_second");
		int gridAutherSecond = cursor.getColumnIndex("grids_auther_second");
		
		int gridTypeSecond = cursor.getColumnIndex("grid_type_second");
		int gridDomainSecond = cursor.getColumnIndex("grid_domain_second");

		String gridsUserNameSecond = cursor.getString(gridsUserNameIndexSecond);
		String gridsPostUIDSecond = cursor.getString(postUidIndexSecond);
		String gridsUserPhotoSecond = cursor.getString(gridUserPhotoSecond);
		String gridsHeaderSecond1 = cursor.getString(gridsHeaderSecond);

		String gridsPhotoUrlSecond = cursor.getString(photoUrlSecond);
		String gridsWebSiteSecond1 = cursor.getString(gridsWebSiteSecond);
		
		int gridsImageWidthSecond = cursor.getInt(gridImageWidthSecond);
		int gridsImageHeightSecond = cursor.getInt(gridImageHeightIndexSecond);

		String gridsAmoutOfCommentsSecond = cursor.getString(gridsCommentsCountSecond);
		String gridsAmoutOfLikesSecond = cursor.getString(gridLikesCountSecond);

		int gridsIsLikedSecond1 = cursor.getInt(gridsIsLikedSecond);
		int gridsIsFavoriteSecond1 = cursor.getInt(gridsIsFavoriteSecond);

		int gridsDaysSecond = cursor.getInt(gridDaysSecond);
		int gridsMonthsSecond = cursor.getInt(gridMonthsSecond);
		int gridsMinutesSecond = cursor.getInt(gridMinutesSecond);
		int gridsHoursSecond  = cursor.getInt(gridHoursSecond);

		int gridsTypeSecond  = cursor.getInt(gridTypeSecond);
		String gridsDomainSecond  = cursor.getString(gridDomainSecond);
		
		String gridOriginWebsiteSecond1 = cursor.getString(gridOriginWebsiteSecond);
		String gridAutherSecond1 = cursor.getString(gridAutherSecond);
		

		// The row is made visible before the check below. A row view reused from a placeholder row
		// would otherwise stay hidden on every later bind.
		holder.getContainer().setVisibility(View.VISIBLE);

		// A second post UID of "dummy" marks a row that has no real second post.
		if (gridsPostUIDSecond.equals("dummy"))
		{
			
			// INVISIBLE, unlike GONE, keeps the container's space in the layout.
			holder.getContainer().setVisibility(View.INVISIBLE);
			// Give the hidden placeholder the same size as the first item
			gridsImageHeightSecond = gridsImageHeight;gridsImageWidthSecond = gridsImageWidth;

		}
		
		// These stay zero when auto-size is disabled. populateItem then receives 0 for both widths
		// and for the height, and the halves keep whatever layout params they already had,
		// including ones from an earlier bind.
		float factorSmall = 0;
		int smallImageWidth = 0;
		int smallImageWidth2 = 0;
		
		if (!GridSettings.getInstance().isAutoSizeDisabled()) {
			// Scale both images to a common height so together they fill the row width
			float ratioSmall = (float) gridsImageWidth / (float) gridsImageHeight;
			float ratioSmall2 = (float) gridsImageWidthSecond / (float) gridsImageHeightSecond;
			 // factorSmall is the shared image height. With a 400x300 image, a 300x300 image and
			 // rowWidth 700, the ratios are 1.333 and 1.0, so factorSmall = 700 / 2.333 = 300.
			 // The widths become 400 and 300, which fill the row. Widths are truncated to int, so
			 // a pair can fall a pixel short.
			 factorSmall = rowWidth / (ratioSmall + ratioSmall2);

			 smallImageWidth = (int) (factorSmall * ratioSmall);
			 smallImageWidth2 = (int) (factorSmall * ratioSmall2);

			// Only the width is fixed; WRAP_CONTENT lets each half's height follow its content.
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
					smallImageWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
			holder.getFirstHalf().setLayoutParams(params1);

			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
					smallImageWidth2, LinearLayout.LayoutParams.WRAP_CONTENT);
			holder.getSecondHalf().setLayoutParams(params2);

		} 

		// Both posts get (int) factorSmall as the height, so their images are given one common
		// height. The first post gets smallImageWidth and the second gets smallImageWidth2.
		populateItem(context, holder.getFirstHalf(), holder.getFirstHolder(), gridsUserName, gridsPostUID, gridsUserPhoto, gridsHeader,
				gridsPhotoUrl, gridsWebSite, smallImageWidth, (int) factorSmall, gridsAmoutOfComments,
				gridsAmoutOfLikes, gridsIsLiked, gridsIsFavorite, 
				gridsDays, gridsMonths, gridsHours, gridsMinutes, gridOriginWebsite, gridAuther, gridType, gridDomain );

		
		// This also runs for a dummy second post. The invisible half is then filled with the
		// placeholder's values, with a width derived from the first post's copied size.
		populateItem(context,  holder.getSecondHalf(), holder.getSecondHolder(), gridsUserNameSecond, gridsPostUIDSecond, gridsUserPhotoSecond, gridsHeaderSecond1,
				gridsPhotoUrlSecond, gridsWebSiteSecond1, smallImageWidth2, (int) factorSmall, gridsAmoutOfCommentsSecond,
				gridsAmoutOfLikesSecond, gridsIsLikedSecond1, gridsIsFavoriteSecond1, 
				gridsDaysSecond, gridsMonthsSecond, gridsHoursSecond, gridsMinutesSecond, gridOriginWebsiteSecond1, gridAutherSecond1, gridsTypeSecond, gridsDomainSecond );
					
	}
 
	@Override
	protected void onItemBound(ItemViewHolder viewHolder, int imageWidth,
			int imageHeight) {
		
		
		// The width and height are used exactly as given. Replacing the params drops any earlier
		// rules, so the BELOW-separator rule has to be added again.
		android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				imageWidth, imageHeight);
		// New LayoutParams start with no rules, so this BELOW rule is the only one the image view
		// keeps. It places the image under the separator view.
		params.addRule(RelativeLayout.BELOW, viewHolder.getSeparator().getId());
		viewHolder.getAvatarImageView().setLayoutParams(params);
		
		}

}
