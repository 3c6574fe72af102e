/*
 * Binds cursor rows holding a user's name, photo and id, a message and an age split into months,
 * days, hours and minutes to list items. newView inflates the layout once per row view and stores
 * a NotificationViewHolder with the looked-up views as the view's tag. bindView runs for each row
 * shown, including recycled views, reads that holder back and fills it from the cursor's current
 * row. The avatar loads through the shared Universal Image Loader, whose options reset the view
 * first so a recycled row does not keep the previous avatar.
 */
package com.PridaRa.Adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.ResourceCursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PridaRa.R;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.ViewHolders.NotificationViewHolder;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class UserMessageCursorAdapter extends ResourceCursorAdapter {
	
	private LayoutInflater inflater;
	private int layout;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;	

	/**
	 * Flags 0 means the superclass neither requeries nor registers a content observer on the
	 * cursor.
	 */
	public UserMessageCursorAdapter(Context context, int layout, Cursor c) {
		super(context, layout, c, 0);
		this.layout = layout;
		inflater = LayoutInflater.from(context);
		
		// Avatars are cached in memory and on disk; an empty URI shows ic_placeholder.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.ic_placeholder)
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}

	public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = inflater.inflate(layout, parent, false);        
        
        NotificationViewHolder holder = new NotificationViewHolder();
        holder.setAvatarImageView((ImageView)view.findViewById(R.id.a_notifications_list_item_iv_avatar));
        holder.setNameTextView((TextView)view.findViewById(R.id.a_notifications_list_item_tv_name));
        holder.setMessageTextView((TextView)view.findViewById(R.id.a_notifications_list_item_tv_message));
        holder.setTimeTextView((TextView)view.findViewById(R.id.a_notifications_list_item_tv_time_created));
        holder.setRootLayout((RelativeLayout)view.findViewById(R.id.a_notifications_list_item_root));
        view.setTag(holder);
        
        return view;
	}

	@Override
	public void bindView(View v, Context context, Cursor c) {
		
		NotificationViewHolder holder = (NotificationViewHolder) v.getTag();
		
    	// Columns are looked up by name on every bind; getColumnIndex returns -1 when a column is
    	// missing.
    	int nameColumn = c.getColumnIndex("user_name");
    	int avatarColumn = c.getColumnIndex("user_photo");
    	int userColumn = c.getColumnIndex("user_id");
    	int messageColumn = c.getColumnIndex("message");
    	int hoursColumn = c.getColumnIndex("hours");
    	int monthsColumn = c.getColumnIndex("months");
    	int minutesColumn = c.getColumnIndex("minutes");
    	int daysColumn = c.getColumnIndex("days");
  	
    	String name = c.getString(nameColumn);    	
    	String avatar = c.getString(avatarColumn);
    	String userId = c.getString(userColumn);
    	String message = c.getString(messageColumn);
    	
        int days = c.getInt(daysColumn);        
        int months = c.getInt(monthsColumn);        
        int minutes = c.getInt(minutesColumn);        
        int hours = c.getInt(hoursColumn);

        // context must be a SherlockFragmentActivity for this cast; formatDuration turns the four
        // age parts into the time text.
        String ageText = AppUtils.formatDuration((SherlockFragmentActivity) context, days, months, hours, minutes);
                
        holder.getAvatarImageView().setTag(holder); // avatarImageView
        
        holder.getNameTextView().setText(name);
        holder.getTimeTextView().setText(ageText);
        holder.getMessageTextView().setText(message);
        
		// The holder keeps the row's user id along with its views, so it travels with the recycled
		// view.
		holder.setUserId(userId);
		
        // The view is reset before loading, so a row whose avatar URI is empty shows
        // ic_placeholder instead of the previous row's image.
        imageLoader.displayImage(avatar, holder.getAvatarImageView(), displayOptions);        
	}
}
