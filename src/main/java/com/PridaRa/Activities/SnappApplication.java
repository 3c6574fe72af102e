/*
 * Sets up process-wide services once when the app starts and hands them to activities. onCreate
 * configures the shared ImageLoader, creates the post store and preferences, and loads typefaces
 * into static AppTypefaces fields. These must be ready before any activity calls getDataManager,
 * getPreferences or getCurrentUser, or uses the typefaces.
 */
package com.PridaRa.Activities;

import android.app.Application;
import android.graphics.Typeface;

import com.PridaRa.BusinessLogic.ConnectedUserObject;
import com.PridaRa.database.DataManagerImpl;
import com.PridaRa.database.PostStore;
import com.PridaRa.session.AppPreferences;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class SnappApplication extends Application
{
	private AppPreferences preferences;
	private PostStore dataManager;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		File cacheDir = StorageUtils.getCacheDirectory(getApplicationContext());
        // Images load on five threads, newest request first (LIFO), with an unlimited disk cache
        // using MD5 file names and an LRU memory cache of 41943040 bytes (40 MiB) that keeps one
        // size per image.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPriority(9)
                .threadPoolSize(5)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(41943040))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        
        // ImageLoader is a singleton and needs init before any image is displayed.
        ImageLoader.getInstance().init(config);
        
		dataManager = new DataManagerImpl(this);
		preferences = new AppPreferences(getApplicationContext());
		this.initTypefaces();
	}
	
	private void initTypefaces()
	{
		// Loads five typefaces from asset files into static fields; a missing asset makes
		// Typeface.createFromAsset throw, which stops app startup.
		AppTypefaces.primaryTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Roboto-Thin.ttf");
		AppTypefaces.secondaryTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Roboto-Regular.ttf");
		AppTypefaces.headingTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Roboto-Light.ttf");
		AppTypefaces.captionTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/Handlee-Regular.ttf");
		AppTypefaces.symbolTypeface = Typeface.createFromAsset(this.getAssets(), "fonts/burnstown_dam.otf");
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
	}
	
	public PostStore getDataManager()
	{
		return this.dataManager;
	}
	
	public AppPreferences getPreferences()
	{
		return this.preferences;
	}
	
	public ConnectedUserObject getCurrentUser()
	{
		// Builds a new ConnectedUserObject on each call from the stored registration flag and
		// unique id, so changes to preferences show on the next call.
		ConnectedUserObject user = new ConnectedUserObject(this.preferences.isRegisteredUser());
		user.setUniqueId(this.preferences.getUid());
		return user;
	}
}
