package com.PridaRa.Activities;

import android.app.Application;
import android.graphics.Typeface;

import com.PridaRa.data.DataManagerImpl;
import com.PridaRa.data.PostStore;
import com.PridaRa.preferences.AppPreferences;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/**
 * Sets up the image loader, data manager, preferences and typefaces once per process, before any
 * activity starts. Activities reach the preferences through getApplication().
 */
public class SnappApplication extends Application
{
	private AppPreferences preferences;
	private PostStore dataManager;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		File cacheDir = StorageUtils.a(getApplicationContext());
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .b(9)
                .a(5)
                .a(new com.nostra13.universalimageloader.cache.disc.a.c(cacheDir))
                .a()
                .a(new com.nostra13.universalimageloader.cache.a.a.d(41943040))
                .a(new com.nostra13.universalimageloader.cache.disc.b.c())
                .a(QueueProcessingType.LIFO)
                .b();
        
        // ImageLoader is a singleton and must be initialised before any view asks it for an image.
        ImageLoader.getInstance().init(config);
        
		dataManager = new DataManagerImpl(this);
		preferences = new AppPreferences(getApplicationContext());
		this.initTypefaces();
	}
	
	private void initTypefaces()
	{
		// Fonts are loaded once into static AppTypefaces fields. A missing asset makes
		// createFromAsset throw, which stops the app from starting.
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
}
