package com.PridaRa.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.PridaRa.BusinessLogic.WebViewData;
import com.PridaRa.Fragments.PostFragment;

import java.util.ArrayList;

/**
 * A pager with one PostFragment per WebViewData entry.
 */
public class WebViewPagerAdapter extends FragmentPagerAdapter {
	
	private ArrayList<WebViewData> webViews;
	

	/**
	 * The list is kept by reference, so later changes to it only show after notifyDataSetChanged.
	 */
	public WebViewPagerAdapter(FragmentManager fm , ArrayList<WebViewData> webViews) {
		super(fm);
		
		this.webViews = webViews;
		
	}

	@Override
	public Fragment getItem(int position) {
			return PostFragment.newInstance(webViews.get(position).getUserAgent(), 
								  webViews.get(position).getUrl(), 
								  webViews.get(position).getBaseUrl(), 
								  webViews.get(position).getPageTitle(), 
								  webViews.get(position).getCookies(),
								  webViews.get(position).getOriginalUrl(),
								  webViews.get(position).getReferer(),
								  webViews.get(position).getWidth(),
								  webViews.get(position).getHeight(),
								  webViews.get(position).getScrollY(),
								  webViews.get(position).getScrollX());
	}

	@Override
	public int getCount() {
		return webViews.size();
	}

}
