package com.PridaRa.Extras;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.PridaRa.R;
import com.PridaRa.Activities.NishlisActivity;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.PridaRa.Services.PostService;
import com.PridaRa.Services.UserService;
import com.PridaRa.database.FavoriteUpdateTask;
import com.PridaRa.database.LikeUpdateTask;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The Class AppUtils.
 */
public class AppUtils {

	/** The base url. */
	public static String baseUrl = "https://service.example/Services/Users/";

	/**
	 * Generates a new file on the external storage of the device.
	 * 
	 * @param directoryName
	 *            the directoryName used to create the file's directory.
	 * @return the newly created file
	 */
	public static File newImageFile(String directoryName) {
		// Only builds the path; no file is created. The UUID keeps names from colliding.
		File albumDirectory = getAlbumDirectory(directoryName);

		// Create an image file name
		UUID imageUID = UUID.randomUUID();
		String imageFileName = "Snapp" + imageUID.toString() + ".png";

		return new File(albumDirectory, imageFileName);
	}

	/**
	 * Used to obtain the file directory used to save images into.
	 * 
	 * @param directoryName
	 *            the user specified directory name which will be speciified as the folder in DIRECTORY_PICTURES
	 * @return the file directory
	 */
	public static File getAlbumDirectory(String directoryName) {
		File storageDirectory = null;

		// Before Froyo there is no public Pictures directory, so the subfolder is made under the
		// storage root instead.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			storageDirectory = Environment.getExternalStorageDirectory();
		} else {
			storageDirectory = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		}

		// Falls back to the storage root without the named subfolder. A failed mkdirs below does
		// the same, so callers may get a different directory.
		if (storageDirectory == null) {
			storageDirectory = Environment.getExternalStorageDirectory();
		} else {
			// Get the directory for the user's public pictures directory.
			storageDirectory = new File(storageDirectory, directoryName);

			if (!storageDirectory.exists()) {
				if (!storageDirectory.mkdirs()) {
					storageDirectory = Environment.getExternalStorageDirectory();
				}
			}
		}

		return storageDirectory;
	}

	/**
	 * Downloads a bitmap from the specified URL.
	 * 
	 * @param url
	 *            the URL of the bitmap to be downloaded
	 * @return the bitmap
	 */
	public static Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;

		// Runs on the calling thread, so it must not be called from the main thread. Returns null
		// on I/O failure or undecodable data.
		try {
			URL imageUrl = new URL(url);
			HttpURLConnection connection = (HttpURLConnection) imageUrl.openConnection();
			connection.setDoInput(true);
			connection.connect();

			InputStream input = connection.getInputStream();
			try {
				bitmap = BitmapFactory.decodeStream(input);
			} finally {
				input.close();
				connection.disconnect();
			}
		} catch (IOException IOex) {
			IOex.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * Shows the soft keyboard.
	 * 
	 * @param context
	 *            the context in which the activity is currently running
	 * @param view
	 *            the view in which the request to show the keyboard originated
	 */
	public static void showKeyboard(Context context, View view) {
		// A null context does nothing. SHOW_IMPLICIT lets the system decline to show the keyboard.
		if (context != null) {
			InputMethodManager imm = (InputMethodManager) context
					.getSystemService(Context.INPUT_METHOD_SERVICE);

			if (imm != null) {
				imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
			}
		}
	}

	/**
	 * Hides the soft keyboard.
	 * 
	 * @param activity
	 *            the current activity
	 * @param view
	 *            the view that is associated with the request to hide the
	 *            keyboard
	 */
	public static void hideKeyboard(SherlockFragmentActivity activity, View view) {
		// Only acts while the activity has a focused view. It hides using the window token of the
		// view passed in.
		if (activity.getCurrentFocus() != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Starts the nishlis activity.
	 * 
	 * @param activity
	 *            The activity from which the nishlis activity is started.
	 */
	public static void startNishlisActivity(SherlockFragmentActivity activity) {
		Intent intent = new Intent(activity, NishlisActivity.class);
		// CLEAR_TOP reuses an existing instance in the task and finishes the activities above it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}

	public static String encodeImageToBase64(SnappApplication app, String presentPath) {
		Uri fileLoc = Uri.parse(presentPath);
		// Encodes the 96x96 thumbnail, not the full image. presentPath must name a readable image,
		// because a null thumbnail makes compress throw.
		Bitmap image = BitmapLoader.loadThumbnail(app, fileLoc);

		ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayBitmapStream);
		byte[] b = byteArrayBitmapStream.toByteArray();
		// DEFAULT inserts line breaks into the Base64 output.
		return Base64.encodeToString(b, Base64.DEFAULT);
	}

	public static void sendCrashReport(Application application,
			Throwable throwable, Bundle bundleWithData) {
		// Does nothing, silently, when either argument is null.
		if ((application != null) && (throwable != null)) {
			Intent intent = new Intent(application, UserService.class);
			intent.putExtra("CRASH_MESSAGE",
					buildCrashMessage(application, throwable, bundleWithData));
			intent.putExtra("SEND_RESPONSE", false);
			intent.putExtra("SERVICE_TYPE_CODE", 13);
			application.startService(intent);
		}
	}

	/**
	 * Builds a message containing information about a crash.
	 * 
	 * @param application
	 *            The application instance.
	 * @param throwable
	 *            The <code>Throwable</code> that caused the crash.
	 * @param bundleWithData
	 *            A <code>Bundle</code> containing data that may be relevant to the crash.
	 * @return A <code>String</code> containing the information about the crash.
	 */
	private static String buildCrashMessage(Application application,
			Throwable throwable, Bundle bundleWithData) {
		StringBuilder sb = new StringBuilder();

		Bundle deviceInfoBundle = new Bundle();

		if (throwable != null) {
			StringWriter stackTraceWriter = new StringWriter();
			throwable.printStackTrace(new PrintWriter(stackTraceWriter));
			String stackTrace = stackTraceWriter.toString();
			sb.append(throwable.getMessage());
			sb.append("\n");
			sb.append("\n");
			sb.append(stackTrace);
			sb.append("\n");
			sb.append("\n");
			sb.append("\n");
		}

		if (bundleWithData != null) {
			// The caller's entries go in first, so the device keys and USER_ID below overwrite any
			// same-named keys.
			deviceInfoBundle.putAll(bundleWithData);
		}

		deviceInfoBundle.putString("android.os.Build.MODEL", android.os.Build.MODEL);
		deviceInfoBundle.putString("android.os.Build.MANUFACTURER", android.os.Build.MANUFACTURER);
		deviceInfoBundle.putString("android.os.Build.PRODUCT", android.os.Build.PRODUCT);
		deviceInfoBundle.putString("android.os.Build.VERSION.SDK_INT", String.valueOf(android.os.Build.VERSION.SDK_INT));

		// The application must be a SnappApplication with a current user. Otherwise this throws
		// while a crash is already being reported.
		SnappApplication thisApp = (SnappApplication) application;
		String currentUserID = thisApp.getCurrentUser().getUniqueId();
		deviceInfoBundle.putString("USER_ID", currentUserID);

		for (String key : deviceInfoBundle.keySet()) {
			sb.append(key);
			sb.append("\n");
			// Every value in bundleWithData must be non-null. The key order follows Bundle.keySet
			// and is not fixed.
			sb.append(deviceInfoBundle.get(key).toString());
			sb.append("\n");
			sb.append("\n");
			sb.append("\n");
		}

		return sb.toString();
	}

	/**
	 * Checks if the current user is logged in.
	 * 
	 * @param application
	 *            The application instance.
	 * @return <code>true</code> If the current user is logged in, otherwise <code>false</code> .
	 */
	public static boolean isLoggedIn(SnappApplication application) {
		return application.getCurrentUser().isLoggedIn();
	}

	/**
	 * Toggles a like on a post, specified by the <code>postID</code> parameter.
	 * 
	 * @param activity
	 *            The <code>SherlockFragmentActivity</code> instance, from which this method was called.
	 * @param postID
	 *            A <code>String</code> that contains the post identifier.
	 * @param currentFeedFilter
	 *            The current feed filter.
	 * @param toggledState
	 *            <code>true</code> to add the like, <code>false</code> to remove it.
	 */
	public static void toggleLike(SherlockFragmentActivity activity, String postID, FeedFilter currentFeedFilter, boolean toggledState) {
		// Adding sends code 5 and removing sends code 4. Each request gets a fresh REQUEST_UID.
		// The local list is updated through LikeUpdateTask without waiting for the service.
		if (toggledState) {
			// Add the like
			UUID uniqueID = UUID.randomUUID();
			Intent intent = new Intent(activity, PostService.class);
			intent.putExtra("REQUEST_UID", uniqueID.toString());
			intent.putExtra("SERVICE_TYPE_CODE", 5);
			intent.putExtra("FAVORITE_UID", postID);
			activity.startService(intent);

			LikeUpdateTask task = new LikeUpdateTask(postID, true, false, activity, currentFeedFilter);
			// From Honeycomb on, plain execute runs tasks one at a time, so the thread pool
			// executor is chosen to let this update run in parallel with others.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
			} else {
				task.execute();
			}
		} else {
			// Remove the like
			UUID uniqueID = UUID.randomUUID();
			Intent intent = new Intent(activity, PostService.class);
			intent.putExtra("REQUEST_UID", uniqueID.toString());
			intent.putExtra("SERVICE_TYPE_CODE", 4);
			intent.putExtra("FAVORITE_UID", postID);
			activity.startService(intent);

			LikeUpdateTask task = new LikeUpdateTask(postID, false, false, activity, currentFeedFilter);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
			} else {
				task.execute();
			}
		}
	}

	/**
	 * Toggles a post as a favorite, specified by the <code>postID</code> parameter.
	 * 
	 * @param activity
	 *            The <code>SherlockFragmentActivity</code> instance, from which this method was called.
	 * @param postID
	 *            A <code>String</code> that contains the post identifier.
	 * @param currentFeedFilter
	 *            The current feed filter.
	 * @param toggledState
	 *            <code>true</code> to add the favorite, <code>false</code> to remove it.
	 */
	public static void toggleFavorite(SherlockFragmentActivity activity, String postID, FeedFilter currentFeedFilter, boolean toggledState) {
		// Adding sends code 6 and removing sends code 7. The post id goes under the "FAVORITE_UID"
		// key, and the local update runs through FavoriteUpdateTask.
		if (toggledState) {
			// Add the favorite
			UUID uniqueID = UUID.randomUUID();
			Intent intent = new Intent(activity, PostService.class);
			intent.putExtra("REQUEST_UID", uniqueID.toString());
			intent.putExtra("SERVICE_TYPE_CODE", 6);
			intent.putExtra("FAVORITE_UID", postID);
			activity.startService(intent);

			FavoriteUpdateTask task = new FavoriteUpdateTask(postID, true, false, activity,  currentFeedFilter);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
			} else {
				task.execute();
			}
		} else {
			// Remove the favorite
			UUID uniqueID = UUID.randomUUID();
			Intent intent = new Intent(activity, PostService.class);
			intent.putExtra("REQUEST_UID", uniqueID.toString());
			intent.putExtra("SERVICE_TYPE_CODE", 7);
			intent.putExtra("FAVORITE_UID", postID);
			activity.startService(intent);

			FavoriteUpdateTask task = new FavoriteUpdateTask(postID, false, false, activity,  currentFeedFilter);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
			} else {
				task.execute();
			}
		}
	}

	public static String formatDuration(SherlockFragmentActivity activity,
			int days, int months, int hours, int minutes) 
	{
		// Side effect: changes the process-wide default time zone for every later date operation,
		// not just this call.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
		
		// The largest unit above zero decides the text. Months 12-23 give "last year".
		if (months > 11) {
			if (months < 24) 
			{
				return activity.getResources().getString(R.string.txtLastEvening);
			} 
			else
			{
				// Integer division, e.g. 36 months gives "3 " followed by the resource text.
				int years = months / 12;
				return String.valueOf(years) + " " + activity.getResources().getString(R.string.snapp_years_ago_label);
			}
		} 
		else if (months > 0) 
		{
			if (months == 1) 
			{
				return activity.getResources().getString(R.string.displayDurationHour);
			} 
			else
			{
				return String.valueOf(months) + " " + activity.getResources().getString(R.string.displayDurationHoursAgo);
			}
		} 
		else if (days > 0) 
		{
			if (days == 1) 
			{
				return activity.getResources().getString(R.string.displayDurationDay);
			} 
			else 
			{
				return String.valueOf(days) + " " + activity.getResources().getString(R.string.displayDurationDaysAgo);
			}
		} 
		else if (hours > 0) 
		{
			if (hours == 1) 
			{
				return activity.getResources().getString(R.string.displayDurationMinute);
			} 
			else 
			{
				return String.valueOf(hours) + " " + activity.getResources().getString(R.string.displayDurationMinutesAgo);
			}
		} 
		else if (minutes > 0) 
		{
			if (minutes == 1) 
			{
				return activity.getResources().getString(R.string.displayDurationSecond);
			} 
			else 
			{
				return String.valueOf(minutes) + " " + activity.getResources().getString(R.string.displayDurationSecondsAgo);
			}
		} 
		else 
		{
			// Reached when every unit is zero or negative.
			return activity.getResources().getString(R.string.displayDurationNow);
		}
	}
}
