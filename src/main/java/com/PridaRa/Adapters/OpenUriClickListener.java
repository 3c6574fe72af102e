/*
 * Opens the row's uri with an ACTION_VIEW intent from the adapter's activity. The tapped uri
 * button must carry the holder tag, which populateItem sets only outside secure mode;
 * startActivity throws ActivityNotFoundException when no app handles the URI.
 */
package com.PridaRa.Adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.PridaRa.ViewHolders.ItemViewHolder;

class OpenUriClickListener implements View.OnClickListener {

	final BaseSnappAdapter adapter;
	
	OpenUriClickListener(BaseSnappAdapter adapter)
	{
		this.adapter = adapter;
	}
	
   	public void onClick(View v) {
   		ItemViewHolder holder = (ItemViewHolder) v.getTag();
   		String uri = holder.getUri();
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		adapter.activity.startActivity(i);
   	}
}
