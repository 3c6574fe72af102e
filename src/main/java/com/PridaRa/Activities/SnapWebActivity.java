/*
 * Hosts a ViewPager of posts with a custom action bar for sharing, liking, favoriting, comments
 * and a more-options popup. onCreate reads the tapped post and paging state from the launching
 * intent, then starts SnapWebLoadPostsTask to fill the pager. When the user swipes to within three
 * pages of the end and more posts exist, loadMorePosts registers GetWebviewItemsReceiver and asks
 * ContentService for the next page. The response comes back to onPostsReceived, which unregisters
 * the receiver, updates the paging cursor and reloads posts. The lock and the receiverUnregistered
 * flag keep registration and unregistration paired across onPostsReceived and onDestroy.
 */
package com.PridaRa.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.PridaRa.Adapters.WebViewPagerAdapter;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.PridaRa.BusinessLogic.SortOrder;
import com.PridaRa.BusinessLogic.WebViewData;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Extras.NetworkChecker;
import com.PridaRa.Services.ContentService;
import com.PridaRa.callbacks.ValueCallback;
import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements ValueCallback so other components can set the bottom bar's visibility through
 * onSelected, and handles its own page changes and action-bar clicks.
 */
public class SnapWebActivity extends SherlockFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener , ValueCallback  {
	ViewPager viewPager;
	WebViewPagerAdapter adapter;
	public List<ResolveInfo> resolveInfos;
	public SnapWebShareAppAdapter shareAppAdapter;
	/**
	 * Guards receiverUnregistered together with each register and unregister call, so the flag and
	 * the actual registration change as one step.
	 */
	private final Object lock = new Object();
	/**
	 * Posts backing the pager, indexed by pager position in onPageSelected and by currentIndex in
	 * onClick, so it must be filled before either runs.
	 */
	ArrayList<WebViewData> webViewItems;
	
	SnappApplication application;
	PopupWindow listPopup,optionsPopup;
	String postUid;
    private int postType;
	private boolean isLiked,isFavorite,hasMore;
	private GetWebviewItemsReceiver postReceiver;
	private IntentFilter receiverFilter;
	/**
	 * True while no registration is outstanding; starts true because nothing is registered until
	 * loadMorePosts runs.
	 */
	private boolean receiverUnregistered = true;
	FeedFilter viewType;
	private RelativeLayout shareLayout;
	NetworkChecker networkChecker;
	ProgressBar progressBar;
	private ImageButton likeButton,commentsButton,favoriteButton;
	/**
	 * Set when a page request is sent and cleared when its response arrives, so onPageSelected
	 * does not start a second request meanwhile.
	 */
	protected boolean loadingInProgress = false;
	ListView listView;
    ImageButton moreButton,shareButton;
	private Button fontButton,sortButton,headerButton;
	/**
	 * Pager position of the post whose like and favorite state the action bar shows; updated in
	 * onPageSelected.
	 */
	private int currentIndex = 0;
	protected RelativeLayout bottomBar;
	private SortOrder sortBy;
    /**
     * Pager position restored from saved state, or -1 when none was saved.
     */
    int pagerPosition;
    
    /**
     * Paging cursor sent with each page request and replaced from each response.
     */
    int latestOrdinal;
    int latestLikeCount;
    boolean isLoadingMore;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The theme must be applied before super.onCreate and setContentView so the inflated views
		// use it.
		setTheme(AppThemes.currentTheme);
		super.onCreate(savedInstanceState);
		setTitle(R.string.view_snapp);
		setContentView(R.layout.activity_snap_web);	
		
		networkChecker = new NetworkChecker(getApplicationContext());
		bottomBar = (RelativeLayout) findViewById(R.id.bottomBar);
		headerButton = (Button) findViewById(R.id.headerButton);
		headerButton.setOnClickListener(new SnapWebRefreshClickListener(this));
		// Must run before updateLikeIcon and updateFavoriteIcon below, because those buttons are
		// found in the action bar layout it inflates.
		setupActionBar();
		
		viewPager = (ViewPager)findViewById(R.id.pager);
		viewPager.setOffscreenPageLimit(1);
		viewPager.setOnPageChangeListener(this); 

		receiverFilter = new IntentFilter("GET_WEBVIEW_POSTS_RESPONSE");
		receiverFilter.addCategory(Intent.CATEGORY_DEFAULT);
        // The receiver is only built here; loadMorePosts registers it for each request.
        postReceiver = new GetWebviewItemsReceiver(this);
    
        isLoadingMore = false;
        
        // Get the Post Uid of the tapped Post from the intent.
   		postUid = "";
   		 // Each extra falls back to a default when missing: empty uid, type 0, not liked, not
   		 // favorite, ALL, no more pages, cursor 0 and 0, and RECENT.
   		 if (getIntent().hasExtra("POST_UID")) 
   			 postUid = getIntent().getStringExtra("POST_UID");

         postType = 0;    
         if (getIntent().hasExtra("POST_TYPE")) 
   			 postType = getIntent().getIntExtra("POST_TYPE", 0);
   		 
   		 // Get the isLiked and isFavorite attributes from the intent 
   		isLiked = false;
   		 if (getIntent().hasExtra("IS_LIKED")) 
   			 isLiked = getIntent().getBooleanExtra("IS_LIKED", false);
   		
   		// Passing false only redraws the icon, without writing the state back through AppUtils.
   		updateLikeIcon(false);
   		
   		isFavorite = false;
   		 if (getIntent().hasExtra("IS_FAVORITE")) 
   			 isFavorite = getIntent().getBooleanExtra("IS_FAVORITE", false);
   		
   		updateFavoriteIcon(false);
   		
   		viewType = FeedFilter.ALL;
   		if (getIntent().hasExtra("VIEW_TYPE")) 
   			viewType = (FeedFilter) getIntent().getSerializableExtra("VIEW_TYPE");
   		
   		hasMore = false;
   		if (getIntent().hasExtra("LOAD_MORE")) 
   			hasMore = getIntent().getBooleanExtra("LOAD_MORE", false);
   		
   		latestOrdinal = 0;
   		if (getIntent().hasExtra("LATEST_ORDINAL")) 
   			latestOrdinal = getIntent().getIntExtra("LATEST_ORDINAL", 0);
   		
   		latestLikeCount = 0;
   		if (getIntent().hasExtra("LATEST_LIKE_COUNT")) 
   			latestLikeCount = getIntent().getIntExtra("LATEST_LIKE_COUNT", 0);
   		
   		sortBy = SortOrder.RECENT;
   		if (getIntent().hasExtra("SORT_BY")) 
   			sortBy = (SortOrder) getIntent().getSerializableExtra("SORT_BY");
	
   		// Load the posts shown in the pager.
   		SnapWebLoadPostsTask downloadTask = new SnapWebLoadPostsTask(this,postUid,-1);
		// The initial load passes -1 as the count, the same value onPostsReceived passes when a
		// response lacks NUMBER_OF_NEW_ITEMS. From Honeycomb on, AsyncTask runs tasks serially by
		// default, so executeOnExecutor with the thread pool lets this task run alongside others.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
		else
			downloadTask.execute((Void[]) null);
	}

    @Override
    protected void onStart()
    {
        super.onStart();
        // Reports the activity's visible lifetime to EasyTracker; the start call here is paired
        // with the stop call in onStop.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

@Override
	public void onSelected(int visibility) {
		// The null check covers calls that arrive before onCreate has found the bar.
		if (bottomBar != null)
			bottomBar.setVisibility(visibility);
		
	}
	
	
	// Save the current post and paging state.
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keys match the intent extras read in onCreate, so the same names restore the state;
		// PAGER_POSITION is added from the pager.
		if (outState != null)
		{
			outState.putBoolean("IS_LIKED", isLiked);
            outState.putInt("POST_TYPE", postType);
			outState.putBoolean("IS_FAVORITE", isFavorite);
			outState.putString("POST_UID", postUid);
			outState.putSerializable("VIEW_TYPE", viewType);
			outState.putBoolean("LOAD_MORE", hasMore);
			outState.putInt("LATEST_ORDINAL", latestOrdinal);
			outState.putInt("LATEST_LIKE_COUNT", latestLikeCount);
			outState.putSerializable("SORT_BY", sortBy);
			outState.putInt("PAGER_POSITION", viewPager.getCurrentItem());
		}
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Runs after onCreate, so any saved value replaces the one onCreate took from the intent.
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null)
		{
			if (savedInstanceState.containsKey("POST_TYPE"))
                postType = savedInstanceState.getInt("POST_TYPE");
			if (savedInstanceState.containsKey("IS_LIKED"))
				isLiked = savedInstanceState.getBoolean("IS_LIKED");
			if (savedInstanceState.containsKey("IS_FAVORITE"))
				isFavorite = savedInstanceState.getBoolean("IS_FAVORITE");
			if (savedInstanceState.containsKey("POST_UID"))
				postUid = savedInstanceState.getString("POST_UID");
			if (savedInstanceState.containsKey("VIEW_TYPE"))
				viewType = (FeedFilter) savedInstanceState.getSerializable("VIEW_TYPE");
			if (savedInstanceState.containsKey("LOAD_MORE"))
				hasMore = savedInstanceState.getBoolean("LOAD_MORE");
			if (savedInstanceState.containsKey("LATEST_ORDINAL"))
				latestOrdinal = savedInstanceState.getInt("LATEST_ORDINAL");
			if (savedInstanceState.containsKey("LATEST_LIKE_COUNT"))
				latestLikeCount = savedInstanceState.getInt("LATEST_LIKE_COUNT");
			if (savedInstanceState.containsKey("SORT_BY"))
				sortBy = (SortOrder) savedInstanceState.getSerializable("SORT_BY");
			
			// -1 marks that no pager position was saved.
			pagerPosition = -1;
            if (savedInstanceState.containsKey("PAGER_POSITION"))
				pagerPosition = savedInstanceState.getInt("PAGER_POSITION");
			
			// Redraw the icons from the restored flags without writing them back.
			updateLikeIcon(false);
			updateFavoriteIcon(false);
		}
	}
	
	// Sets up the custom action bar (share, like, more, comments and favorite buttons)
	private void setupActionBar()
	{
		View view = LayoutInflater.from(this).inflate(R.layout.action_bar_web_layout, null);
		shareButton = (ImageButton) view.findViewById(R.id.refreshButton);
		shareLayout = (RelativeLayout) view.findViewById(R.id.refreshLayout);
		likeButton = (ImageButton) view.findViewById(R.id.heart);
		moreButton = (ImageButton) view.findViewById(R.id.more);
		commentsButton = (ImageButton) view.findViewById(R.id.chat_bubble);
		favoriteButton = (ImageButton) view.findViewById(R.id.favorite);
		progressBar = (ProgressBar) view.findViewById(R.id.refreshProgressBar);
		progressBar.setVisibility(View.INVISIBLE);
		
		shareLayout.setOnClickListener(this);
		likeButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        commentsButton.setOnClickListener(this);
		
		// Both popups are built once here and reused; createOptionsPopup also wires fontButton and
		// sortButton to onClick.
		listPopup = createListPopup();
		optionsPopup = createOptionsPopup();
		
		moreButton.setOnClickListener(new SnapWebPopupClickListener(this));

		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		getSupportActionBar().setCustomView(view, params);
		
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setCustomView(view);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}

	/**
	 * Builds the more-options popup; setFocusable(true) lets the popup receive key and touch
	 * input.
	 */
	public PopupWindow createOptionsPopup()
	{
		PopupWindow popup = new PopupWindow(this);
		View layout = LayoutInflater.from(this).inflate(R.layout.options_popup, null);
		fontButton = (Button) layout.findViewById(R.id.showFontSize);
		sortButton = (Button) layout.findViewById(R.id.sort);
		fontButton.setOnClickListener(this);
		sortButton.setOnClickListener(this);
		popup.setFocusable(true);
		popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popup.setContentView(layout);
		
		popup.setAnimationStyle(R.style.PopupAnimation);
		
		return popup;
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Every item returns true, so the menu event counts as handled; only Up
		// (android.R.id.home) finishes, with the same fade used by onBackPressed.
		switch (item.getItemId())
		{

		case android.R.id.home:
			finish();
			overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
			break;
		default:
			break;
		}
		return true;
	}
	
	
	/**
	 * Builds a focusable wrap-content popup holding the list view stored in listView.
	 */
	public PopupWindow createListPopup()
	{
		PopupWindow popup = new PopupWindow(this);
		View layout = LayoutInflater.from(this).inflate(R.layout.popup, null);
		listView = (ListView) layout.findViewById(R.id.popup);
		popup.setFocusable(true);
		popup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		popup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		popup.setContentView(layout);
		return popup;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The transition must follow super.onBackPressed, which finishes the activity, to replace
		// the default exit animation.
		overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
	}

	@Override
	public void onClick(View view) {
		// Each branch compares against one view, so a click runs only the branch for that view.
		if (view == shareLayout)
		{
			// The progress bar takes the share icon's place while the share apps load.
			shareButton.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			// The share-apps task runs on the thread pool from Honeycomb on, as in onCreate.
			SnapWebLoadShareAppsTask shareAppsTask = new SnapWebLoadShareAppsTask(this);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				shareAppsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			else
				shareAppsTask.execute();
		}
		
		if (view == favoriteButton)
		{
			// Flip the flag, copy it onto the post at currentIndex so swiping back to it shows the
			// new state, then redraw and persist with updateFavoriteIcon(true).
			isFavorite = !isFavorite;
			if(webViewItems.get(currentIndex)!=null)
				webViewItems.get(currentIndex).setFavorite(isFavorite);
			updateFavoriteIcon(true);
		}
		
		if (view == likeButton)
		{
			// Same order as favorites: flip, mirror onto the current post, then redraw and persist
			// the like.
			isLiked = !isLiked;
			if(webViewItems.get(currentIndex)!=null)
				webViewItems.get(currentIndex).setLiked(isLiked);
			updateLikeIcon(true);
		}
		
		if (view == commentsButton)
		{
			Intent intent = new Intent(this, CommentsActivity.class);
			// postUid is the post currently shown, since onPageSelected updates it on each swipe.
			intent.putExtra("POST_UID", postUid);
			startActivity(intent);
			overridePendingTransition(R.anim.activity_slide_left_in, R.anim.activity_slide_left_out);
		}
		
		if (view == fontButton)
		{
			// Dismiss the options popup first so it does not remain open behind the dialog.
			optionsPopup.dismiss();
			showDisplayDialog();
		}
		
		if (view == sortButton)
		{
			optionsPopup.dismiss();
			showSortDialog();
		}
		
	}
	
	private void showDisplayDialog() {
		// Show the text size options in the Display Dialog
		application = (SnappApplication) this.getApplication();
		View dialogView = LayoutInflater.from(this).inflate(R.layout.display_dialog_layout, null);
		RadioButton smallButton = (RadioButton) dialogView.findViewById(R.id.small);
		RadioButton normalButton = (RadioButton) dialogView.findViewById(R.id.normal);
		if (application.getPreferences().isTextSmall())
			smallButton.setChecked(true);
		else
			normalButton.setChecked(true);
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.settings_text_size_modal_title))
		.setView(dialogView)
		.setPositiveButton("Ok", new SnapWebSettingsDialogListener(this, dialogView))
		.setNegativeButton("Cancel", new SnapWebCancelListener(this))
		.show();
	}
	
	private void showSortDialog() {
		// Show the Sort Dialog with the stored option checked
		application = (SnappApplication) this.getApplication();
		View dialogView = LayoutInflater.from(this).inflate(R.layout.sort_dialog_layout, null);
		RadioButton one = (RadioButton) dialogView.findViewById(R.id.radioButton2);
		RadioButton three = (RadioButton) dialogView.findViewById(R.id.radioButton4);
		RadioButton two = (RadioButton) dialogView.findViewById(R.id.radioButton3);
		RadioButton four = (RadioButton) dialogView.findViewById(R.id.radioButton5);
		// The stored value picks the checked button: 1 checks radioButton5, 2 radioButton2, 3
		// radioButton3, 4 radioButton4; any other value leaves none checked.
		int val = application.getPreferences().getFontStyle();
		switch(val)
		{
		case 1:
			four.setChecked(true);
			break;
		case 2:
			one.setChecked(true);
			break;
		case 3:
			two.setChecked(true);
			break;
		case 4:
			three.setChecked(true);
			break;
		}
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.settings_sort_modal_title))
		.setView(dialogView)
		.setPositiveButton("Ok", new SnapWebFontSizeDialogListener(this, dialogView))
		.setNegativeButton("Cancel", new SnapWebDismissListener(this))
		.show();
	}
	
    private void updateFavoriteIcon(boolean updateSession)
    {
        // Updating the favorite icon and, if requested, the stored state
        if (isFavorite)
        	favoriteButton.setImageResource(R.drawable.favorite_filled);
        else
            favoriteButton.setImageResource(R.drawable.favorite);
        
        // Only a user tap passes true; the state is written through AppUtils under FeedFilter.ALL,
        // whatever viewType is shown.
        if (updateSession)
        	AppUtils.toggleFavorite(this,postUid, FeedFilter.ALL, isFavorite);
    }

    private void updateLikeIcon(boolean updateSession)
    {
        // Updating the like icon and, if requested, the stored state
        if (isLiked)
        	likeButton.setImageResource(R.drawable.heart_filled);
        else
            likeButton.setImageResource(R.drawable.heart);
        
        // As for favorites, true writes the like through AppUtils under FeedFilter.ALL.
        if (updateSession)
        	AppUtils.toggleLike(this,postUid, FeedFilter.ALL, isLiked);
    }

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageSelected(int position) {
		// Fetch the next page once the user nears the end: with 24 items, selecting position 21
		// (24 - 3) or later starts a load if hasMore is set and no load is running.
		if (hasMore && position >= (webViewItems.size()-3) && !isLoadingMore && !loadingInProgress)
		{
			isLoadingMore = true;
			loadMorePosts();
		}
		// Then sync the action bar to the selected post so later taps act on it.
		currentIndex = position;
		postUid = webViewItems.get(position).getId();
		isFavorite = (webViewItems.get(position).getFavorite());
		isLiked = (webViewItems.get(position).getLiked());
        postType = webViewItems.get(position).getType();
		updateFavoriteIcon(false);
		updateLikeIcon(false);
	}
	
	private void loadMorePosts()
    {
		// Set before the request so onPageSelected cannot send another while this one is pending.
		loadingInProgress = true;
    	// Register a request ID and send an intent to the Content Service to get more Posts.
		UUID requestUid = UUID.randomUUID(); 
        Intent intent = new Intent(this, ContentService.class);
        intent.putExtra("REQUEST_UID", requestUid.toString());
        intent.putExtra("SERVICE_TYPE_CODE", getRequestTypeCode());
        // Paging cursor from the last response, or from the intent or saved state before any
        // response; these key spellings must match what onPostsReceived reads.
        intent.putExtra("LASTEST_ORDINAL", latestOrdinal);
        intent.putExtra("LASTEST_LIKE_COUNT", latestLikeCount);
        intent.putExtra("CLEAR_TABLE_FIRST", false);
        // Filter and sort travel as enum ordinals, so reordering either enum changes the values
        // sent.
        intent.putExtra("com.Snapp.Services.ExploreType", viewType.ordinal());
        intent.putExtra("SORT_TYPE", sortBy.ordinal());
		intent.putExtra("IS_REQ_FROM_WEBVIEW", true);
		// Forwards the search text from the launching intent; it is null when that extra is
		// absent.
		intent.putExtra("SEARCH_STRING", getIntent().getStringExtra("SEARCH_STRING"));
        // Register before starting the service so the response broadcast cannot arrive while no
        // receiver is listening.
        registerPostReceiver();
        startService(intent);
    }
	
	private void registerPostReceiver()
    {
		// Registration and the flag change together under the lock, so onPostsReceived and
		// onDestroy see a consistent state.
		synchronized (lock) 
		{
	        registerReceiver(postReceiver, receiverFilter);
	        receiverUnregistered = false;
		}
    }
	
	public int getRequestTypeCode()
    {
        // The default code is 30; FAVORITES gives 7 and SEARCH gives 8, and any other filter keeps
        // 30.
        int requestType = 30;
        if (viewType == FeedFilter.FAVORITES)
            requestType = 7;
        if (viewType == FeedFilter.SEARCH)
            requestType = 8;
        return requestType;
    }
	
	
	public void onPostsReceived(Intent intent)
    {
		// Unregister at most once per registration: unregisterReceiver throws
		// IllegalArgumentException for a receiver that is not registered, and the flag prevents
		// that.
		synchronized (lock) 
		{
	        // Unregister receiver.
	        if (!receiverUnregistered)
	        {
	        	unregisterReceiver(postReceiver);
	        	receiverUnregistered = true;
	        }
	        
	        // Clearing this lets the next near-end swipe send another request.
	        loadingInProgress = false;
	        // update the latest ordinal and latest like count for paging.
	        latestOrdinal = intent.getIntExtra("LASTEST_ORDINAL", -1);
	        latestLikeCount = intent.getIntExtra("LASTEST_LIKE_COUNT" , -1);
	
	        // A response without these extras sets the cursor values and the count to -1.
	        int numberOfReceivedItems  = intent.getIntExtra("NUMBER_OF_NEW_ITEMS", -1);
	
	        // A page of fewer than 24 items is taken as the last: 10 items, or -1 when the count
	        // is missing, clears hasMore; 24 or more leaves it as it was.
	        if (numberOfReceivedItems < 24)
	            hasMore = false;
	        
			// Reloads the pager's posts around the current postUid, passing the number of new
			// items.
			SnapWebLoadPostsTask downloadTask = new SnapWebLoadPostsTask(this,postUid,numberOfReceivedItems);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
			else
				downloadTask.execute((Void[]) null);
		}
    }
	
	@Override
	public void onDestroy() {
		// Unregisters a receiver still waiting for a response; an IllegalArgumentException from
		// unregisterReceiver is ignored so destruction still reaches super.onDestroy.
		try{
			synchronized (lock) 
			{
		        if (!receiverUnregistered)
		        {
		        	unregisterReceiver(postReceiver);
		        	receiverUnregistered = true;
		        }
			}
		}catch(IllegalArgumentException e){
			
		}
		super.onDestroy();
	}
	
	

}
