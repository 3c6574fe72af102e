/*
 * Turns the web-view screen's share targets into popup rows, each with one app's label and icon
 * loaded through the given PackageManager. List rows and drop-down rows both come from
 * createItemView.
 */
package com.PridaRa.Activities;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.PridaRa.R;

import java.util.List;

class SnapWebShareAppAdapter extends ArrayAdapter<ResolveInfo> {

	final SnapWebActivity snapWebActivity;
	/**
	 * Used to load each row's label and icon.
	 */
	private PackageManager packageManager = null;
	
	SnapWebShareAppAdapter (final SnapWebActivity theSnapWebActivity, PackageManager packageManager, List<ResolveInfo>apps) {
		super(theSnapWebActivity, R.layout.popup_item, apps);
		snapWebActivity = theSnapWebActivity;
		this.packageManager = packageManager;
	}

	@Override
	public View getDropDownView (int position, View convertView, ViewGroup parent) {
		
		/* When the drop-down is opened */
		return createItemView(position, convertView, parent);
	}

	@Override
	public View getView (int position, View convertView, ViewGroup parent) {
		
		/* When one of the rows is in view */
		return createItemView(position, convertView, parent);
	}

	public View createItemView (int position, View convertView, ViewGroup parent){
		
		// attachToRoot is false because the list attaches the returned row itself. The parent only
		// supplies layout params.
		final View itemView = snapWebActivity.getLayoutInflater().inflate(R.layout.popup_item, parent, false);
		
		final TextView appLabel = (TextView) itemView.findViewById(R.id.app_label);
		final ImageView appIcon = (ImageView) itemView.findViewById(R.id.app_icon);
		
		// Label and icon are loaded from the ResolveInfo at this position whenever a row is built.
		appLabel.setText(getItem(position).loadLabel(this.packageManager));
		appIcon.setImageDrawable(getItem(position).loadIcon(this.packageManager));

		return itemView;
	}
}
