/*
 * Supplies a pager with one PostFragment per WebViewData entry, passing that entry's site, id,
 * header, user, origin, author and age fields into PostFragment.newInstance.
 */
package com.PridaRa.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.PridaRa.BusinessLogic.WebViewData;
import com.PridaRa.Fragments.PostFragment;

import java.util.ArrayList;

public class WebViewPagerAdapter extends FragmentPagerAdapter {
	
	/**
	 * The list is kept as passed, not copied, so getCount always reports its current size.
	 */
	private ArrayList<WebViewData> webViews;
	

	public WebViewPagerAdapter(FragmentManager fm , ArrayList<WebViewData> webViews) {
		super(fm);
		
		this.webViews = webViews;
		
	}

	@Override
	public Fragment getItem(int position) {
			// position indexes the list directly, so it must stay below getCount.
			return PostFragment.newInstance(webViews.get(position).getWebSite(), 
								  webViews.get(position).getId(), 
								  webViews.get(position).getHeader(), 
								  webViews.get(position).getUserPhoto(), 
								  webViews.get(position).getUserName(),
								  webViews.get(position).getOriginWebsite(),
								  webViews.get(position).getAutherName(),
								  webViews.get(position).getDays(),
								  webViews.get(position).getHours(),
								  webViews.get(position).getMonths(),
								  webViews.get(position).getMinutes());
	}

	@Override
	public int getCount() {
		return webViews.size();
	}

}
