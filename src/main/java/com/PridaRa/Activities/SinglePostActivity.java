/*
 * Shows one post: onCreate reads the post id from the launching intent, adds or reuses a
 * PostFragment, registers a broadcast receiver and asks ContentService for the post. The response
 * broadcast reaches GetSinglePostReceiver, which calls onSinglePostReceived; that unregisters the
 * receiver, gives the post data to the fragment and syncs the like and favorite flags and icons.
 * Action bar taps toggle those flags, open comments, load share targets off the main thread, or
 * open an options popup that leads to two settings dialogs. receiverLock and receiverUnregistered
 * pair each registration with one unregistration, whether the response path or onDestroy does it.
 */
package com.PridaRa.Activities;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.PridaRa.R;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.PridaRa.BusinessLogic.PostData;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Extras.NetworkChecker;
import com.PridaRa.Fragments.PostFragment;
import com.PridaRa.callbacks.ValueCallback;
import com.PridaRa.Services.ContentService;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.util.List;
import java.util.UUID;

/**
 * Acts as the click listener for every action bar and popup button, and as a ValueCallback whose
 * onSelected shows or hides the loading section.
 */
public class SinglePostActivity extends SherlockFragmentActivity implements
		View.OnClickListener, ValueCallback {

	/*
	 * DATA
	 */
	private String postUid;
	public List<ResolveInfo> shareTargets;
	/**
	 * Read from the received post and kept only so it survives instance state.
	 */
	private int postType;
	private boolean isLiked;
	private boolean isFavorite;

	/*
	 * RECEIVER
	 */
	private final Object receiverLock = new Object();
	private SinglePostActivity.GetSinglePostReceiver singlePostReceiver;
	private IntentFilter receiverFilter;
	/**
	 * Starts true because nothing is registered until requestSinglePost runs; unregisterReceiver
	 * throws IllegalArgumentException for a receiver that is not registered, so this flag gates
	 * each unregister call.
	 */
	private boolean receiverUnregistered = true;

	/*
	 * UI
	 */
	PostFragment postFragment;
	protected RelativeLayout noConnectionLayout;
	private RelativeLayout shareLayout;
	ImageButton shareButton;
	private Button firstOptionButton;
	private Button secondOptionButton;
	PopupWindow listPopup;
	PopupWindow optionsPopup;
	public SinglePostShareAppAdapter shareAppAdapter;
	ListView popupList;
	ProgressBar progressBar;

	private ImageButton favoriteButton;
	private ImageButton likeButton;
	private ImageButton commentButton;
	ImageButton moreButton;

	/*
	 * SETTINGS
	 */
	private NetworkChecker networkChecker;
	SnappApplication app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate and setContentView so the inflated views use the chosen theme.
		setTheme(DefaultLists.themeId);
		super.onCreate(savedInstanceState);
		super.setTitle(R.string.app_name);
		setContentView(R.layout.post_activity);

		this.noConnectionLayout = ((RelativeLayout) findViewById(R.id.loading_section));
		initActionBar();

		this.networkChecker = new NetworkChecker(getApplicationContext());

		// The action must equal the one carried by the service's response broadcast; an intent
		// matches only if each of its categories is in the filter, so DEFAULT is added here.
		this.receiverFilter = new IntentFilter("GET_SINGLE_POST_RESPONSE");
		this.receiverFilter.addCategory(Intent.CATEGORY_DEFAULT);
		this.singlePostReceiver = new GetSinglePostReceiver(this);
		// Empty default so the fragment arguments and the service request get a non-null id when
		// the intent has no POST_UID.
		this.postUid = "";

		if (getIntent().hasExtra("POST_UID")) {
			this.postUid = getIntent().getStringExtra("POST_UID");
		}

		// After recreation the fragment manager restores the fragment itself, so a new one is
		// added only when the container is empty; otherwise the restored one is reused and no
		// second fragment is stacked.
		if (getSupportFragmentManager().findFragmentById(
				R.id.single_post_container) == null) {
			this.postFragment = ((PostFragment) SherlockFragment.instantiate(
					this, PostFragment.class.getName()));
			Bundle b = new Bundle();
			b.putString("POST_UID", this.postUid);
			b.putBoolean("IS_SINGLE_POST", true);
			this.postFragment.setArguments(b);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.single_post_container, this.postFragment)
					.commit();
		} else {
			this.postFragment = (PostFragment) getSupportFragmentManager()
					.findFragmentById(R.id.single_post_container);
		}

		// Runs on every onCreate, including recreation, so the post is fetched again each time.
		requestSinglePost();
	}

	private void requestSinglePost() {
		// Registered before startService so the receiver is listening before any response can be
		// broadcast.
		registerResponseReceiver();
		UUID requestUid = UUID.randomUUID();
		Intent intent = new Intent(this, ContentService.class);
		intent.putExtra("REQUEST_UID", requestUid.toString());
		intent.putExtra("SERVICE_TYPE_CODE", 33);
		intent.putExtra("POST_UID", this.postUid);
		startService(intent);
	}

	@Override
	public void onSelected(int visibility) {
		if (this.noConnectionLayout != null)
			this.noConnectionLayout.setVisibility(visibility);
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			outState.putInt("POST_TYPE", this.postType);
			outState.putBoolean("IS_LIKED", this.isLiked);
			outState.putBoolean("IS_FAVORITE", this.isFavorite);
			outState.putString("POST_UID", this.postUid);
		}
	}

	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey("IS_LIKED"))
				this.isLiked = savedInstanceState.getBoolean("IS_LIKED");
			if (savedInstanceState.containsKey("IS_FAVORITE"))
				this.isFavorite = savedInstanceState.getBoolean("IS_FAVORITE");
			if (savedInstanceState.containsKey("POST_UID"))
				this.postUid = savedInstanceState.getString("POST_UID");
			if (savedInstanceState.containsKey("POST_TYPE"))
				this.postType = savedInstanceState.getInt("POST_TYPE");
			// false redraws the icons from the restored flags without sending a like or favorite
			// change through AppUtils.
			updateLikeIcon(false);
			updateFavoriteIcon(false);
		}
	}

	private void initActionBar() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.single_post_actionbar_layout, null);
		this.shareButton = ((ImageButton) view
				.findViewById(R.id.refresh_button));
		this.shareLayout = ((RelativeLayout) view
				.findViewById(R.id.refresh_layout));
		this.likeButton = ((ImageButton) view.findViewById(R.id.like));
		this.commentButton = ((ImageButton) view.findViewById(R.id.comment));
		this.moreButton = ((ImageButton) view.findViewById(R.id.more));
		this.favoriteButton = ((ImageButton) view.findViewById(R.id.favorite));
		this.progressBar = ((ProgressBar) view
				.findViewById(R.id.progressBar));
		// INVISIBLE, so the spinner keeps its space in the bar until a share tap shows it.
		this.progressBar.setVisibility(View.INVISIBLE);
		this.shareLayout.setOnClickListener(this);
		this.likeButton.setOnClickListener(this);
		this.favoriteButton.setOnClickListener(this);
		this.commentButton.setOnClickListener(this);
		// Both popups are built once here and reused on every later tap.
		this.optionsPopup = createOptionsPopup();
		this.moreButton.setOnClickListener(new SinglePostMenuClickListener(this));
		this.listPopup = createListPopup();
		// MATCH_PARENT in both directions, so the custom view fills the action bar.
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		getSupportActionBar().setCustomView(view, layoutParams);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setCustomView(view);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}

	@Override
	public boolean onMenuItemSelected(int featureId,
			com.actionbarsherlock.view.MenuItem item) {
		// Every item returns true, so any selection counts as handled; only home has an action.
		switch (item.getItemId()) {

		case android.R.id.home:
			Intent intent = new Intent(this, NishlisActivity.class);
			// CLEAR_TOP with SINGLE_TOP brings an existing NishlisActivity forward and closes the
			// activities above it instead of creating a new instance.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.animation_enter, R.anim.slide_left);
			break;

		default:
		}

		return true;
	}

	/**
	 * Also stores the two option buttons in fields so onClick can recognise them by reference.
	 */
	public PopupWindow createOptionsPopup() {
		PopupWindow popup = new PopupWindow(this);
		View view = LayoutInflater.from(this).inflate(
				R.layout.single_post_more_popup, null);
		this.firstOptionButton = ((Button) view
				.findViewById(R.id.first_option));
		this.secondOptionButton = ((Button) view
				.findViewById(R.id.second_option));
		this.firstOptionButton.setOnClickListener(this);
		this.secondOptionButton.setOnClickListener(this);
		// Focusable lets the popup take key events such as back while shown.
		popup.setFocusable(true);
		// WRAP_CONTENT sizes the popup to its buttons.
		popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popup.setContentView(view);
		popup.setAnimationStyle(R.style.PopupAnimation);
		return popup;
	}

	public PopupWindow createListPopup() {
		PopupWindow popup = new PopupWindow(this);
		View view = LayoutInflater.from(this).inflate(
				R.layout.single_post_list_popup, null);
		// Only keeps the ListView in popupList; the popup shows rows only after an adapter is set
		// on that list.
		this.popupList = ((ListView) view.findViewById(R.id.list_view));
		popup.setFocusable(true);
		popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popup.setContentView(view);
		return popup;
	}

	public void onBackPressed() {
		super.onBackPressed();
		Intent intent = new Intent(this, NishlisActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.animation_enter, R.anim.slide_left);
	}

	public void onClick(View view) {
		// Views are matched by reference to the stored buttons; the checks are independent, but a
		// view can equal at most one of them.
		if (view == this.shareLayout) {
			// The share button gives way to the spinner while the task loads share targets.
			this.shareButton.setVisibility(View.INVISIBLE);
			this.progressBar.setVisibility(View.VISIBLE);
			SinglePostLoadShareAppsTask shareAppsTask = new SinglePostLoadShareAppsTask(
					this);
			// From Honeycomb on, plain execute runs tasks one at a time on a single thread, so the
			// thread pool is chosen there to avoid waiting behind other tasks.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				shareAppsTask.executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			else
				shareAppsTask.execute(new Void[0]);
		}
		if (view == this.favoriteButton) {
			// The flag flips first, then updateFavoriteIcon(true) reports the new value; for
			// example false becomes true, the filled icon shows and toggleFavorite receives true.
			this.isFavorite = (!this.isFavorite);
			updateFavoriteIcon(true);
		}
		if (view == this.likeButton) {
			this.isLiked = (!this.isLiked);
			updateLikeIcon(true);
		}
		if (view == this.commentButton) {
			Intent intent = new Intent(this, CommentsActivity.class);
			intent.putExtra("POST_UID", this.postUid);
			this.startActivity(intent);
			this.overridePendingTransition(R.anim.animation_comments_enter,
					R.anim.animation_exit);
		}
		if (view == this.firstOptionButton) {
			// The popup is dismissed before the dialog opens so both are not on screen together.
			this.optionsPopup.dismiss();
			showPrivacyDialog();
		}
		if (view == this.secondOptionButton) {
			this.optionsPopup.dismiss();
			showRankDialog();
		}
	}

	/**
	 * animate true redraws and also sends the current flag via AppUtils.toggleFavorite; false only
	 * redraws.
	 */
	private void updateFavoriteIcon(boolean animate) {
		if (this.isFavorite)
			favoriteButton.setImageResource(R.drawable.favorite_filled);
		else
			favoriteButton.setImageResource(R.drawable.favorite);
		if (animate)
			AppUtils.toggleFavorite(this, this.postUid, FeedFilter.ALL,
					this.isFavorite);
	}

	/**
	 * Same pattern as updateFavoriteIcon, using the heart icons and AppUtils.toggleLike.
	 */
	private void updateLikeIcon(boolean animate) {
		if (this.isLiked)
			likeButton.setImageResource(R.drawable.heart_small_filled);
		else
			likeButton.setImageResource(R.drawable.heart_small);
		if (animate)
			AppUtils.toggleLike(this, this.postUid, FeedFilter.ALL,
					this.isLiked);
	}

	private void registerResponseReceiver() {
		// Shares receiverLock with onSinglePostReceived and onDestroy so the flag and the register
		// state change together.
		synchronized (this.receiverLock) {
			// Registering the same receiver object again without unregistering leaves
			// receiverUnregistered false, so one unregistration still matches it.
			registerReceiver(this.singlePostReceiver, this.receiverFilter);
			this.receiverUnregistered = false;
		}
	}

	public void onSinglePostReceived(Intent intent) {
		// Unregistering first means later broadcasts are ignored and onDestroy skips its own
		// unregister call.
		synchronized (this.receiverLock) {
			if (!this.receiverUnregistered) {
				unregisterReceiver(this.singlePostReceiver);
				this.receiverUnregistered = true;
			}
		}
		// If the extra is absent, postData is null and the getFavorite call throws; the receiver's
		// catch sends that to AppUtils.sendCrashReport.
		PostData postData = intent
				.getParcelableExtra("POST_DATE");
		// The fragment gets the data before the local flags and icons are refreshed from it.
		this.postFragment.setPostData(postData);
		this.isFavorite = postData.getFavorite();
		this.isLiked = postData.getLiked();
		this.postType = postData.getType();
		updateFavoriteIcon(false);
		updateLikeIcon(false);
	}

	/**
	 * Unregisters only when no response arrived; an IllegalArgumentException from
	 * unregisterReceiver is swallowed so super.onDestroy still runs.
	 */
	public void onDestroy() {
		try {
			synchronized (this.receiverLock) {
				if (!this.receiverUnregistered) {
					unregisterReceiver(this.singlePostReceiver);
					this.receiverUnregistered = true;
				}
			}
		} catch (IllegalArgumentException e) {
		}

		super.onDestroy();
	}

	private void showPrivacyDialog() {
		this.app = ((SnappApplication) getApplication());

		View view = LayoutInflater.from(this).inflate(
				R.layout.populary_settings_layout, null);
		RadioButton smallButton = (RadioButton) view
				.findViewById(R.id.radio_private);
		RadioButton normalButton = (RadioButton) view
				.findViewById(R.id.radio_public);

		// The private radio is checked when isTextSmall is true, otherwise the public one, so one
		// option is always preselected.
		if (this.app.getPreferences().isTextSmall() == true)
			smallButton.setChecked(true);
		else
			normalButton.setChecked(true);

		// The inflated view goes to the Ok listener so it can read the radio buttons the user left
		// checked.
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.settings_privacy))
				.setView(view)
				.setPositiveButton("Ok",
						new SinglePostSettingsDialogListener(this, view))
				.setNegativeButton("Cancel", new SinglePostCancelListener(this))
				.show();
	}

	private void showRankDialog() {
		this.app = ((SnappApplication) getApplication());
		View view = LayoutInflater.from(this).inflate(
				R.layout.popular_ranking_layout, null);
		RadioButton radioButton4 = (RadioButton) view
				.findViewById(R.id.radio_rank_4);
		RadioButton radioButton3 = (RadioButton) view
				.findViewById(R.id.radio_rank_3);
		RadioButton radioButton2 = (RadioButton) view
				.findViewById(R.id.radio_rank_2);
		RadioButton radioButton1 = (RadioButton) view
				.findViewById(R.id.radio_rank_1);

		int fontStyle = this.app.getPreferences().getFontStyle();

		// Values 1 to 4 preselect the matching radio; any other value leaves none checked.
		switch (fontStyle) {
		case 1:
			radioButton1.setChecked(true);
			break;

		case 2:
			radioButton2.setChecked(true);
			break;

		case 3:
			radioButton3.setChecked(true);
			break;

		case 4:
			radioButton4.setChecked(true);
			break;
		}

		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.popular_menu_sort))
				.setView(view)
				.setPositiveButton(
						"Ok",
						new SinglePostFontSizeDialogListener(this, view))
				.setNegativeButton("Cancel", new SinglePostDismissListener(this))
				.show();
	}

	/**
	 * Holds the activity explicitly and forwards each matching broadcast to onSinglePostReceived.
	 */
	public class GetSinglePostReceiver extends BroadcastReceiver {
		final SinglePostActivity activity;

		public GetSinglePostReceiver(SinglePostActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any exception is caught and sent to AppUtils.sendCrashReport, so it does not
			// propagate out of onReceive.
			try {
				intent.getStringExtra("REQUEST_UID");
				activity.onSinglePostReceived(intent);
			} catch (Exception e) {
				AppUtils.sendCrashReport(activity.getApplication(), e, null);
			}
		}
	}
}
