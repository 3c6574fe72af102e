package com.PridaRa.BusinessLogic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable browser state. baseUrl is never written, so a copy read from a parcel always has
 * baseUrl null.
 */
public class WebViewData implements Parcelable {
	private String url;
	private String userAgent;
	private String cookies;
	private String referer;
	private String originalUrl;
	private String pageTitle;
	private String baseUrl;
	private boolean javascriptEnabled;
	private boolean cacheEnabled;
	private int width;
	private int height;
	private int scrollX;
	private int scrollY;
	private int progress;
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getUserAgent() {
		return userAgent;
	}
	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}
	public boolean getCacheEnabled() {
		return cacheEnabled;
	}
	public void setCacheEnabled(boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}
	public boolean getJavascriptEnabled() {
		return javascriptEnabled;
	}
	public void setJavascriptEnabled(boolean javascriptEnabled) {
		this.javascriptEnabled = javascriptEnabled;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Order is six strings, two flag bytes, then five ints: width, height, scrollX, scrollY and
	 * progress. The Parcel constructor must follow it.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(url);
		out.writeString(userAgent);
		out.writeString(cookies);
		out.writeString(referer);
		out.writeString(originalUrl);
		out.writeString(pageTitle);
		out.writeByte((byte)(javascriptEnabled ? 1 : 0));
		out.writeByte((byte)(cacheEnabled ? 1 : 0));
		out.writeInt(width);
		out.writeInt(height);
		out.writeInt(scrollX);
		out.writeInt(scrollY);
		out.writeInt(progress);
	}
	
	public static final Parcelable.Creator<WebViewData> CREATOR
    		= new WebViewDataCreator();
	
	WebViewData(Parcel in) {		
		url = in.readString();
		userAgent = in.readString();
		cookies = in.readString();
		referer = in.readString();
		originalUrl = in.readString();
		pageTitle = in.readString();
		// Only a byte of exactly 1 restores true.
		javascriptEnabled = (in.readByte() == 1);
		cacheEnabled = (in.readByte() == 1);
		width = in.readInt();
		height = in.readInt();
		scrollX = in.readInt();
		scrollY = in.readInt();
		progress = in.readInt();
	}

	/**
	 * Every field starts at its Java default: null strings, false flags and zero sizes, offsets
	 * and progress.
	 */
	public WebViewData() {
	}
	public String getBaseUrl() {
		return baseUrl;
	}
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}
	public String getPageTitle() {
		return pageTitle;
	}
	public void setPageTitle(String pageTitle) {
		this.pageTitle = pageTitle;
	}
	public String getOriginalUrl() {
		return originalUrl;
	}
	public void setOriginalUrl(String originalUrl) {
		this.originalUrl = originalUrl;
	}
	public String getReferer() {
		return referer;
	}
	public void setReferer(String referer) {
		this.referer = referer;
	}
	public String getCookies() {
		return cookies;
	}
	public void setCookies(String cookies) {
		this.cookies = cookies;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public int getScrollX() {
		return scrollX;
	}
	public void setScrollX(int scrollX) {
		this.scrollX = scrollX;
	}
	public int getScrollY() {
		return scrollY;
	}
	public void setScrollY(int scrollY) {
		this.scrollY = scrollY;
	}
	public void setProgress(int progress) {
		this.progress = progress;		
	}
	public int getProgress() {
		return progress;
	}
}
