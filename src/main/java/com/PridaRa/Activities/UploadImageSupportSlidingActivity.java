/*
 * Base activity that, after a new post is saved, can share it to Facebook as a custom Open Graph
 * object. onCreate registers SaveNewPostReceiver for the SAVE_NEW_POST_RESPONSE broadcast. The
 * receiver stores the returned photo URL and, when the user is marked as logged in to Facebook,
 * shares at once or first opens a session whose state changes return through
 * onSessionStateChanged. Sharing makes sure publish permission is granted, then sends a batch that
 * creates the object and an action pointing at it. The class also keeps the camera URI, domain id
 * and site URL across recreation and opens pages in SnapWebActivity.
 */
package com.PridaRa.Activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.PridaRa.R;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.PridaRa.BusinessLogic.SortOrder;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.callbacks.FacebookSessionCallback;
import com.PridaRa.session.FacebookSessionManager;
import com.PridaRa.session.SessionStatusForwarder;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestBatch;
import com.facebook.Session;
import com.facebook.SessionState;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class UploadImageSupportSlidingActivity extends SlidingActivityBase implements
	FacebookSessionCallback {
	
	
	/**
	 * onCreate sets this to NEW_DOMAIN, and the saved value replaces it when the activity is
	 * recreated.
	 */
	private String domainUid;
	/**
	 * The shared object's description; here it is only restored from saved state.
	 */
	private String siteUrl;
	
	/**
	 * Saved and restored so a selected camera URI survives the activity being recreated.
	 */
	private Uri cameraSelectedUri;
	
	
	
	/**
	 * Built in onCreate as a SessionStatusForwarder around this activity; it is passed both when
	 * opening a session and when asking for publish permissions.
	 */
	public Session.StatusCallback statusCallback;

	private SaveNewPostReceiver saveNewPostReceiver;
	private IntentFilter intentFilter;
	
	private final Object lock = new Object();
	/**
	 * Together with lock, this unregisters the receiver at most once; it starts true, so onDestroy
	 * does nothing if registration never happened.
	 */
	private boolean receiverUnregistered = true;

	/**
	 * Closed in onDestroy, after super.onDestroy, when it is non-null.
	 */
	private Cursor cursor = null;
	
	/**
	 * A non-cancellable wait dialog, dismissed by the save receiver and on the share and download
	 * error paths.
	 */
	protected ProgressDialog progressDialog;
	
	/**
	 * Set from the Facebook-logged-in preference each time a save response arrives.
	 */
	boolean shareToFacebook;
	/**
	 * The uploaded photo's URL from the save response. The shared object uses it as the image and,
	 * with .jpg replaced by .html, as its url.
	 */
	String photoUrl;
	
	
	/**
	 * PhotoDownloader posts its PhotoUploader through this handler, so it must be set before a
	 * download runs.
	 */
	Handler handler;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These keys must match the ones onCreate reads back.
		outState.putParcelable("CAMERA_SELECTED_URI",
				cameraSelectedUri);
		outState.putString("DOMAIN_UID", domainUid);
		outState.putString("SITE_URL", siteUrl);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only broadcasts with this action and the default category reach saveNewPostReceiver.
		intentFilter = new IntentFilter("SAVE_NEW_POST_RESPONSE");
		intentFilter.addCategory(Intent.CATEGORY_DEFAULT);

		saveNewPostReceiver = new SaveNewPostReceiver(this);

		// This must exist before any session is opened, because the receiver and shareWhenLoggedIn
		// pass it on.
		statusCallback = new SessionStatusForwarder(this);
		
		
		
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getResources().getString(R.string.please_wait));
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		
		
		
	
		
		
		// Registering and clearing the flag happen under the lock, so onDestroy sees a consistent
		// pair.
		synchronized (lock) {
			registerReceiver(saveNewPostReceiver, intentFilter);
			receiverUnregistered = false;
		}
		
		
		
		domainUid = "NEW_DOMAIN";
		// On a fresh start the NEW_DOMAIN default stays and the camera URI and site URL stay null.
		if (savedInstanceState != null) {
			cameraSelectedUri = savedInstanceState
					.getParcelable("CAMERA_SELECTED_URI");
			domainUid = savedInstanceState.getString("DOMAIN_UID");
			siteUrl = savedInstanceState.getString("SITE_URL");
		}

		
		
		
	}
	

	@Override
	protected void onDestroy() {
		// The receiver is unregistered only while still registered, so a repeated call cannot
		// throw.
		synchronized (lock) {
			if (!receiverUnregistered) {
				unregisterReceiver(saveNewPostReceiver);
				receiverUnregistered = true;
			}
		}
		super.onDestroy();
		if (cursor != null)
			cursor.close();
	}

	
	
	// facebook integration

		@Override
		public void onSessionStateChanged(Session session, SessionState state,
				Exception exception) {
			// Any session error is shown as a short toast, and the state is then ignored.
			if (exception != null) {
				Toast.makeText(this, exception.getMessage(), Toast.LENGTH_SHORT)
						.show();
			} else {
			switch (state) {
			case CLOSED:
			case CLOSED_LOGIN_FAILED:
				break;
			// Both open states record the login in preferences and carry the share forward, while
			// closed states just end the flow.
			case OPENED:
			case OPENED_TOKEN_UPDATED:
				app.getPreferences().setFacebookLoggedIn(
						true);
				shareWhenLoggedIn();
				break;
			default:
				break;
			}
			}
		}

		/**
		 * A static entry point the save receiver calls when the session is already open.
		 */
		static void startShare(UploadImageSupportSlidingActivity activity) {
			activity.shareWhenLoggedIn();
		}

		/**
		 * Posts at once when publish permission is held; otherwise it asks for it, and the session
		 * update then comes back through statusCallback to onSessionStateChanged, which calls this
		 * again.
		 */
		private void shareWhenLoggedIn() {
			if (FacebookSessionManager.getInstance().hasPublishPermission()) {
				postInsiteObject();
			} else {
				FacebookSessionManager.getInstance().requestPublishPermissions(this,
						statusCallback);

			}
		}

	/**
	 * Builds a two-request batch: the first creates an insites_ns:insite object from photoUrl, a
	 * title and siteUrl, and the second posts the action that refers to it.
	 */
	private void postInsiteObject() {
		
		RequestBatch requestBatch = new RequestBatch();
		JSONObject objectToPost = null, fbData = null;
		try {
			objectToPost = new JSONObject();
			// For example, .../p/1.jpg becomes .../p/1.html, and replace changes every .jpg in the
			// string.
			String url = photoUrl.replace(".jpg", ".html");
			
			
			objectToPost.put("image", photoUrl);
			objectToPost.put("title", getResources().getString(R.string.insite_title));
			objectToPost.put("url", url);
			objectToPost.put("description", siteUrl);

			fbData = new JSONObject();
			objectToPost.put("data", fbData);

			Bundle objectBundle = new Bundle();
			objectBundle.putString("object", objectToPost.toString());

			
			Request.Callback errorCallback = new UploadErrorCallback(this);
			
			Request objectRequest = new Request(Session.getActiveSession(),
					"me/objects/insites_ns:insite", objectBundle, HttpMethod.POST,
					errorCallback);
			// The entry name lets the second request refer to this request's result.
			objectRequest.setBatchEntryName("objectCreate");
			requestBatch.add(objectRequest);

			// adding the create_insite call to the batch
			Bundle insightBundle = new Bundle();
			// The batch fills in {result=objectCreate:$.id} with the id the first request returns,
			// so the object request must come first in the batch.
			insightBundle.putString("insite", "{result=objectCreate:$.id}");
			insightBundle.putString("fb:explicitly_shared", "true");
			
			Request.Callback resultCallback = new UploadResultCallback(this);
			
			Request insightRequest = new Request(Session.getActiveSession(),
					"me/insites_ns:create", insightBundle, HttpMethod.POST,
					resultCallback);

			requestBatch.add(insightRequest);

			// The call returns at once, and UploadErrorCallback and UploadResultCallback get the
			// two responses.
			requestBatch.executeAsync();
		} catch (JSONException e) {
			// On a JSON error nothing is sent, so the wait dialog is closed here.
			AppUtils.sendCrashReport(app, e, null);
			progressDialog.dismiss();
		}

	}
	
	
	
	/**
	 * Opens SnapWebActivity for request code 44 with the post's state as extras. An empty url
	 * falls back to the homepage in default shared preferences, or to the built-in default address
	 * when none is stored.
	 */
	public void openUrl(String url, boolean isLiked, boolean isFavorite,
			int postType, String postUid, boolean shouldLoadMorePosts,
			int latestOrdinal, int latestLikeCount, FeedFilter viewType, SortOrder sortOrder) {
		String webSite = "";

		if (url.equals("")) {
			webSite = PreferenceManager.getDefaultSharedPreferences(app)
					.getString(
							"PREFERENCE_HOMEPAGE_URL",
							"http://www.google.com");
		} else {
			webSite = url;
		}

		Intent intent = new Intent(this, SnapWebActivity.class);
		intent.putExtra("WEB_SITE_TO_SHOW", webSite);
		intent.putExtra("IS_LIKED", isLiked);
		intent.putExtra("IS_FAVORITE", isFavorite);
		intent.putExtra("POST_UID", postUid);
		intent.putExtra("VIEW_TYPE", viewType);
		intent.putExtra("LOAD_MORE", shouldLoadMorePosts);
		intent.putExtra("LATEST_ORDINAL", latestOrdinal);
		intent.putExtra("LATEST_LIKE_COUNT", latestLikeCount);
		intent.putExtra("SORT_BY", sortOrder);
		intent.putExtra("POST_TYPE", postType);
		startActivityForResult(intent, 44);
		overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

	}
	

	/**
	 * Handles the save response broadcast: it records photoUrl and then decides whether to share
	 * the post.
	 */
	static class SaveNewPostReceiver extends BroadcastReceiver {

	
		final UploadImageSupportSlidingActivity activity;
	

		SaveNewPostReceiver(UploadImageSupportSlidingActivity activity) {
			this.activity = activity;
		
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String requestUid = intent.getStringExtra("REQUEST_UID");
			String returnedMessage = intent
					.getStringExtra("RETURNED_MESSAGE");
			activity.photoUrl = intent.getStringExtra("POST_PHOTOS_URL_OBJECT");

			// A new post is shared while Facebook sharing is on, logging in first when needed.
			activity.shareToFacebook = activity.app.getPreferences().isFacebookLoggedIn();
			// With an open session the share starts now; otherwise a session is opened, and
			// onSessionStateChanged continues the share once it reports OPENED.
			if(activity.shareToFacebook){
				if(FacebookSessionManager.getInstance().isSessionOpened(activity)){
					UploadImageSupportSlidingActivity.startShare(activity);
				}
				else {
					FacebookSessionManager.getInstance().openSession(activity, activity.statusCallback, true);
				}
			}
		
			// The wait dialog is dismissed whether or not a share was started.
			activity.progressDialog.dismiss();

		}

	}

	/**
	 * A Runnable that downloads photoUrl into a Bitmap, then posts a PhotoUploader through handler
	 * so the upload starts on the handler's thread.
	 */
	static class PhotoDownloader implements Runnable{

		UploadImageSupportSlidingActivity activity;
		Bitmap bitmap;
	
		@Override
		public void run() {
			// With no URL there is nothing to upload, so only the dialog is closed and no uploader
			// is posted.
			if(activity.photoUrl == null){
				if(activity.progressDialog.isShowing()){
					activity.progressDialog.dismiss();
				}
			}
			else{
				//Get a Bitmap representation of the uploaded image	
				bitmap=null;
				try {
					InputStream photoStream = (InputStream) new URL(activity.photoUrl).getContent();
					// The stream is closed in finally even when decoding throws.
					try {
						bitmap = BitmapFactory.decodeStream(photoStream);
					} finally {
						photoStream.close();
					}
				} catch (MalformedURLException e) {
			
					AppUtils.sendCrashReport(activity.app, e, null);
					if(activity.progressDialog.isShowing()){
						activity.progressDialog.dismiss();
					}
			
				} catch (IOException e) {
		
					// A failure leaves bitmap null, and the uploader is still posted below, where
					// it then only closes the dialog.
					AppUtils.sendCrashReport(activity.app, e, null);
					if(activity.progressDialog.isShowing()){
						activity.progressDialog.dismiss();
					}
		
				}
	    		//Now on the UI thread
	    		activity.handler.post(new PhotoUploader(this));
		    	}
			}
	
	}

	/**
	 * Uploads the downloaded bitmap as a photo on the active session, and UploadRetryCallback gets
	 * the response.
	 */
	static class PhotoUploader implements Runnable{

		final PhotoDownloader owner;
	
		PhotoUploader(PhotoDownloader owner){
			this.owner=owner;
		}
		@Override
		public void run() {
			// A null bitmap means the download or decoding failed, so the dialog is closed instead
			// of sending a request.
			if(owner.bitmap == null){
				if(owner.activity.progressDialog.isShowing()){
					owner.activity.progressDialog.dismiss();
				}
			}
			else{
				Request request = Request.newUploadPhotoRequest(Session.getActiveSession(), owner.bitmap, new UploadRetryCallback(this));
	    		Request.executeBatchAsync(request);
			}
		}
	
	}
}
