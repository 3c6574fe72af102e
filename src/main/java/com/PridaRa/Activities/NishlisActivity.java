/*
 * Runs the main post feed, keeping the current filter (viewType) and sort (sortType) and showing
 * posts through a SnappsFragment. requestPosts registers GetPostsReceiver for GET_POSTS_RESPONSE
 * broadcasts and then starts ContentService. The receiver hands the reply to onPostsReceived,
 * unregisters itself and clears loadingPosts. receiverLock guards receiverUnregistered, so the
 * receiver and onDestroy together unregister at most once. The activity also registers the device
 * for push messages, opens SinglePostActivity for notification intents, and maps returned result
 * codes to filters.
 */
package com.PridaRa.Activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.PridaRa.R;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.PridaRa.BusinessLogic.SortOrder;
import com.PridaRa.BusinessLogic.UpdateFrequency;
import com.PridaRa.Controls.ToggleGroup;
import com.PridaRa.Controls.ToggleSelectListener;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Fragments.SnappsFragment;
import com.PridaRa.Services.ContentService;
import com.PridaRa.Services.UserService;
import com.PridaRa.prompt.PromptBuilder;
import com.PridaRa.callbacks.EntityCallback;
import com.actionbarsherlock.app.ActionBar.LayoutParams;
import com.actionbarsherlock.app.SherlockFragment;
import com.google.android.gcm.GCMRegistrar;

import java.io.File;
import java.util.UUID;

public class NishlisActivity extends UploadImageSupportSlidingActivity implements View.OnClickListener, ToggleSelectListener, EntityCallback {
	
	private boolean ignoreSortChange;
	private ToggleGroup sortToggleGroup;

	private IntentFilter getPostsFilter;
	
	
	private ToggleButton recentToggle;
	
	private ToggleButton topToggle;
	
	private String userId;
	private ImageButton refreshButton;
	
	private FeedFilter viewType;
	private SortOrder sortType;
	
	/**
	 * Set by refreshPosts and cleared by GetPostsReceiver on success or failure, it blocks
	 * overlapping refreshes; the request sent from onCreate goes through requestPosts directly and
	 * leaves it unset.
	 */
	boolean loadingPosts;
	
	SnappsFragment snappsFragment;
	
	@Override
    public void onBackPressed() {	
		super.onBackPressed();
	}
    
    @Override
	public void onDestroy() {
    	super.onDestroy();
    	
    	// Cache and cookie clearing is wrapped so any exception is only printed and the receiver
    	// cleanup below still runs.
    	try {
	    	clearCache(NishlisActivity.this.getApplicationContext());
			CookieSyncManager.createInstance(NishlisActivity.this.getApplicationContext());
			CookieManager cm = CookieManager.getInstance();
			cm.removeAllCookie();
		
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
    	
    	// Unregistering a receiver that is not registered throws IllegalArgumentException, so the
    	// flag is checked and set under the same lock the receiver uses for its own unregister.
    	synchronized (receiverLock) {
    		if (!receiverUnregistered) {
    			unregisterReceiver(getPostsReceiver);
    			receiverUnregistered = true;
    		}
    		
    		// displayMessageReceiver is registered only on the registerForPush branch that also
    		// sets pushReceiverRegistered.
    		if (pushReceiverRegistered)
    			unregisterReceiver(displayMessageReceiver);
    	}
    	
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	// These three values are read back in onRestoreInstanceState.
    	outState.putString("USER_ID", userId);
    	outState.putSerializable("VIEW_TYPE", viewType);
    	outState.putSerializable("SORT_BY", sortType);
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    	super.onRestoreInstanceState(savedInstanceState);
    	
    	if (savedInstanceState == null)
    		return;
    	
    	// onCreate has already set the defaults ALL and RECENT, so a missing key leaves the
    	// default in place.
    	if (savedInstanceState.containsKey("VIEW_TYPE")) {
    		viewType = (FeedFilter) savedInstanceState.getSerializable("VIEW_TYPE");
    	}
    	
    	if (savedInstanceState.containsKey("SORT_BY"))
    		sortType = (SortOrder) savedInstanceState.getSerializable("SORT_BY");
    	
    	// titleText was assigned in setupActionBar during onCreate, which runs before this method.
    	updateTitle();
    }
    
    @Override
	public void onCreate(Bundle savedInstanceState)
	{
    	setTheme(AppThemes.selectedTheme);
    	
    	boolean isNewFragment = false;
    	
		super.onCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.title_nishlis));
		setContentView(R.layout.nishlis);
		
		// The filter and receiver are built once here, but the receiver is registered anew on each
		// requestPosts call.
		getPostsFilter = new IntentFilter("GET_POSTS_RESPONSE");
		getPostsFilter.addCategory(Intent.CATEGORY_DEFAULT);
		getPostsReceiver = new GetPostsReceiver(this);
		viewType = FeedFilter.ALL;
		sortType = SortOrder.RECENT;
		
		// As in the favorites screen, only a missing fragment means a first launch; a restored
		// fragment is reused and gets no request from onCreate.
		if (getSupportFragmentManager().findFragmentById(R.id.snapps_fragment) == null) {
			snappsFragment = (SnappsFragment) SherlockFragment.instantiate(this, SnappsFragment.class.getName());
			Bundle snappsArgs = new Bundle();
			snappsArgs.putSerializable("VIEW_TYPE", FeedFilter.ALL);
			snappsFragment.setArguments(snappsArgs);
			getSupportFragmentManager().beginTransaction().add(R.id.snapps_fragment, snappsFragment).commit();
			isNewFragment = true;
		}
		else {
			snappsFragment = (SnappsFragment) getSupportFragmentManager().findFragmentById(R.id.snapps_fragment);
		}
		
		setupActionBar();
		// Push registration runs after setupActionBar, since registerForPush reads nothing from
		// the header.
		registerForPush();
		initSettings();

		if (isNewFragment)
			requestPosts();
		
		PromptBuilder prompter = new PromptBuilder(this).setDaysUntilPrompt(0L).setLaunchesUntilPrompt(5L).setPromptEnabled(true);
		prompter.setPromptEnabled(false);
		prompter.showIfNeeded();
		
		// Covers the intent that launched the activity; later intents arrive through onNewIntent.
		handleNotificationIntent(getIntent());
	}

	private void initSettings() {
		// Runs once: the first time the flag is unset, the notification setting is forced to
		// DAILY, and setting the flag keeps later launches from overriding the user's choice.
		if (!app.getPreferences().isVersion107Changed()) {
			app.getPreferences().setVersion107Changed(true);
			app.getPreferences().setNotificationSetting(UpdateFrequency.DAILY);
		}
	}

	private void setupActionBar() {
	
	    LayoutInflater inflator = LayoutInflater.from(this);
	
	    View headerView = inflator.inflate(R.layout.action_bar, null);
	
		// make the header content clickable if present
	    this.contentLayout = (LinearLayout) headerView.findViewById(R.id.refreshable_content);
	
		if (contentLayout != null) {
			contentLayout.setOnClickListener(new NishlisRefreshListener(NishlisActivity.this));
		}
	    
	    titleText = (TextView) headerView.findViewById(R.id.title);
		updateTitle();
		
		menuButton = (ImageButton) headerView.findViewById(R.id.menu_button);
		menuButton.setOnClickListener(new NishlisDropDownListener(NishlisActivity.this));
		
		// The popup is built once and kept in sortPopup; onItemSelected dismisses it after a sort
		// choice.
		sortPopup = createSortPopup();
		
		refreshButton = (ImageButton) headerView.findViewById(R.id.refresh_button);
		refreshButton.setOnClickListener(this);
		
		searchButton = (ImageButton) headerView.findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);
		
		LayoutParams layout = new LayoutParams(
		         LayoutParams.FILL_PARENT,
		         LayoutParams.FILL_PARENT);
		getSupportActionBar().setCustomView(headerView, layout);
		
		getSupportActionBar().setHomeButtonEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setCustomView(headerView);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(false);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		
    }
    

    public PopupWindow createSortPopup() {
		PopupWindow popper = new PopupWindow(this);
		
		View popperLayout = LayoutInflater.from(this).inflate(R.layout.sort_popup, null);
		
		sortToggleGroup = (ToggleGroup)popperLayout.findViewById(R.id.sort_toggle_group);
		recentToggle = (ToggleButton)popperLayout.findViewById(R.id.recent_sort_toggle);
		topToggle = (ToggleButton)popperLayout.findViewById(R.id.top_sort_toggle);
		
		// Sort selections reach the activity through onItemSelected.
		sortToggleGroup.setSelectListener(NishlisActivity.this);
		
		// A focusable PopupWindow takes key input, so the Back key dismisses it.
		popper.setFocusable(true);
		popper.setWidth(LayoutParams.WRAP_CONTENT);
		popper.setHeight(LayoutParams.WRAP_CONTENT);
		
		popper.setContentView(popperLayout);
		popper.setAnimationStyle(R.style.ActionBarPopupWindow);
		
		return popper;
	}
	

	@Override
	protected void onNewIntent(Intent newIntent) {
	    super.onNewIntent(newIntent);
	    
	    // If a login is required, the flag is cleared first so it does not fire again, the login
	    // screen opens and this activity finishes; the notification intent is still processed
	    // afterward.
	    app = (SnappApplication) getApplication();
	    if (app != null && app.getPreferences().isLoginRequired()) {
	    	app.getPreferences().setLoginRequired(false);
	    	startActivity(new Intent(NishlisActivity.this, SnappLoginActivity.class));
	    	finish();
	    }
	    
	    handleNotificationIntent(newIntent);
	}
	
	private void handleNotificationIntent(Intent intent) {
		// Only a true IS_NOTIFICATION_INTENT opens a post, and the extra is removed so handling
		// the same Intent object again does not reopen it.
		if (intent != null && intent.hasExtra("IS_NOTIFICATION_INTENT")) {
			boolean isPushNotification = intent.getBooleanExtra("IS_NOTIFICATION_INTENT", false);
			
			if (isPushNotification) {
				intent.removeExtra("IS_NOTIFICATION_INTENT");
				String itemUid = intent.getStringExtra("ITEM_UID");
				Intent itemIntent = new Intent(this, SinglePostActivity.class);
				itemIntent.putExtra("POST_UID", itemUid);
				startActivity(itemIntent);
			}
		}
	}
    
    @Override
	public void onClick(View v) {
    	// These are separate checks, so a click is matched against both buttons.
    	if (v == refreshButton)
    		refreshPosts();
    	if(v == searchButton)
    	{
    		Intent callSearchIntent = new Intent(this, SearchActivity.class);
    		// Search is started with request code 20; only the result code is inspected in
    		// onActivityResult.
    		startActivityForResult(callSearchIntent, 20);
    		overridePendingTransition(R.anim.slide_up, R.anim.slide_empty);
    	}
	}
    
    
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	
    
    	// Result codes map as follows: 41 opens FavoriteActivity, 5180 DATING, 5181 ALL, 5182
    	// INTIMACY, 5183 RELATIONS, 5184 STORIES. Each filter case updates viewType and the title
    	// through onResult, then refreshes. Any other code changes no filter.
    	if (resultCode == 41) {
    		Intent favoritesIntent = new Intent(this, FavoriteActivity.class);
    		startActivityForResult(favoritesIntent, 20);    		
    		overridePendingTransition(0, 0);
    	}
    	else if (resultCode == 5181) {
    		onResult(FeedFilter.ALL);
    		refreshPosts();
    	}
    	else if(resultCode == 5180) {
    		onResult(FeedFilter.DATING);
    		refreshPosts();
    	}
    	else if(resultCode == 5182) {
    		onResult(FeedFilter.INTIMACY);
    		refreshPosts();
    	}
    	else if(resultCode == 5183) {
    		onResult(FeedFilter.RELATIONS);
    		refreshPosts();
    	}
    	else if(resultCode == 5184) {
    		onResult(FeedFilter.STORIES);
    		refreshPosts();
    	}
    	
    	// Runs for every result, so the fragment's buttons always match viewType, even after an
    	// unknown code.
    	snappsFragment.updateViewTypeButtons(viewType);
	}
    
    
    /**
     * Example: the first tap sets loadingPosts and sends a request; a second tap before
     * GetPostsReceiver clears the flag is ignored.
     */
    private void refreshPosts(){
    	// do nothing while posts are already being loaded
    	if (!loadingPosts) {
    		loadingPosts = true;
    		snappsFragment.applyFilter(viewType, sortType);
    		snappsFragment.setServiceStarted(true);
    		requestPosts();
    	}
    }
    
    /**
     * Every exception, including those from deleting files, is swallowed, so a failed cache clear
     * never reaches the caller.
     */
    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            if (dir!= null && dir.isDirectory()) {
                deleteRecursive(dir);
            }
        } 
        catch (Exception e) {}
    }
   
    /**
     * Children are deleted before their parent because a non-empty directory cannot be deleted.
     * For cache/a/b.txt the order is b.txt, then a, then cache. The first failure returns false at
     * once and leaves the rest in place.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory())
            for (String child : fileOrDirectory.list()) {
                boolean success = deleteRecursive(new File(fileOrDirectory, child));
                
                if (!success)
					return false;
            }

        return fileOrDirectory.delete();
    }
	
	
	/**
	 * The receiver is registered before the service starts so a quick reply is not missed.
	 */
	public void requestPosts() {
			registerPostsReceiver();
	
				// request the posts from the content service
				final UUID requestUid = UUID.randomUUID();
				Intent intent = new Intent(this, ContentService.class);
				intent.putExtra("REQUEST_UID", requestUid.toString());
				intent.putExtra("SERVICE_TYPE_CODE", 13);
				// The filter and sort are sent as enum ordinals, so reordering FeedFilter or
				// SortOrder changes the numbers the service receives.
				intent.putExtra("com.Snapp.Services.ExploreType", viewType.ordinal());
				intent.putExtra("SORT_TYPE", sortType.ordinal());
				intent.putExtra("CLEAR_TABLE_FIRST", true);
				this.startService(intent);
		
	}
	
	/**
	 * Registration and the flag change happen under receiverLock so they pair up with the
	 * unregister in onDestroy and in the receiver.
	 */
	private void registerPostsReceiver() {
		synchronized (receiverLock) {
			registerReceiver(getPostsReceiver, getPostsFilter);
	    	receiverUnregistered = false; 
		}
	}
	
    final BroadcastReceiver displayMessageReceiver = new NishlisMessageReceiver(this);
	
	final Object receiverLock = new Object();
	
	/**
	 * Starts true because no posts receiver is registered until requestPosts runs.
	 */
	boolean receiverUnregistered = true;
	
	private Object pushLock = new Object();
	
	private ImageButton searchButton;
	
    /**
     * An empty string means no registration id is known; registerForPush treats it as a reason to
     * register.
     */
    protected String registrationId = "";
	boolean pushReceiverRegistered = false;
	public boolean dataLoaded;
	
	GetPostsReceiver getPostsReceiver;
	final void onPostsReceived(Intent postsResponse) {			
		// Both values fall back to -1 when the reply lacks the extra; the LASTEST_ORDINAL key must
		// match the sender's spelling.
		int numberOfNewItems = postsResponse.getIntExtra("NUMBER_OF_NEW_ITEMS", -1);
		int latestOrdinal = postsResponse.getIntExtra("LASTEST_ORDINAL", -1);
		// The fragment is given the activity's current filter and sort before the new counts, and
		// refreshList comes last so it sees all of them.
		snappsFragment.setFilterQuiet(viewType, sortType);
		snappsFragment.setNumberOfPosts(numberOfNewItems);
		snappsFragment.setLatestOrdinal(latestOrdinal);
		snappsFragment.setPostsLoaded(true);
		snappsFragment.refreshList();
	}
	

	@Override
	public void onItemSelected(ToggleGroup group, int selectedId) {
		// The choice is read from recentToggle's checked state rather than selectedId, so any
		// state other than recent checked means TOP.
		if (!ignoreSortChange) {
			if (recentToggle.isChecked())
				sortType = SortOrder.RECENT;
			else
				sortType = SortOrder.TOP;
			
			sortPopup.dismiss();
			
			refreshPosts();
		}
	}
	
	PopupWindow sortPopup;
	

	ImageButton menuButton;
	private TextView titleText;

	 private void registerForPush() {
			try {
			    // If the device or manifest check throws, a crash report is sent and the method
			    // returns, so no registration is attempted.
			    GCMRegistrar.checkDevice(getApplicationContext());
			    GCMRegistrar.checkManifest(getApplicationContext());
			    registrationId = GCMRegistrar.getRegistrationId(getApplicationContext());
			}
			catch (Exception e) {
				try {
					AppUtils.sendCrashReport(app, e,null);
				}
				catch (Exception e1) {
					AppUtils.sendCrashReport(app, e1, null);
				}
				return;
			}
		    
			try {
			    // Registration runs when the server does not have the device or no local id is
			    // known. The message receiver is registered before register is called, and
			    // pushReceiverRegistered tells onDestroy to unregister it. Otherwise the known id
			    // is saved and sent to UserService along with the notification setting.
			    if (!GCMRegistrar.isRegisteredOnServer(getApplicationContext()) || registrationId.equals(""))
			    {
			    	synchronized (pushLock) {
						pushReceiverRegistered = true;
						registerReceiver(displayMessageReceiver, new IntentFilter("com.snapp.pushnotifications.DISPLAY_MESSAGE"));
					}
			    	
			    	GCMRegistrar.register(getApplicationContext(), new String[] { "YOUR_GCM_SENDER_ID" });
			    }
			    else {
					final UUID requestUid = UUID.randomUUID();
					Intent intent = new Intent(this, UserService.class);
					intent.putExtra("REQUEST_UID", requestUid.toString());
					intent.putExtra("SERVICE_TYPE_CODE", 4);
					intent.putExtra("USER_UID", app.getPreferences().getUid());
					UpdateFrequency newFrequency = app.getPreferences().getNotificationSetting();
					app.getPreferences().setNotificationSetting(newFrequency);
					app.getPreferences().setRegistrationId(registrationId);
					intent.putExtra("NOTIFICATION_TYPE", newFrequency);
					startService(intent);
			    }
			}
			catch (Exception e) {
				AppUtils.sendCrashReport(app, e, null);
			}
		}
	 
	/**
	 * registrationId is reset first, so a bundle without NOTIFICATIONS_REGISTRATION_ID leaves it
	 * empty. A bundle with the key sends the same UserService request as registerForPush's
	 * already-registered branch.
	 */
	void onRegistrationIdReceived(int messageType, Bundle bundle) {
		registrationId = "";
		
		if (bundle.containsKey("NOTIFICATIONS_REGISTRATION_ID")) {
			registrationId = bundle.getString("NOTIFICATIONS_REGISTRATION_ID");
		
			final UUID requestUid = UUID.randomUUID();
			Intent intent = new Intent(this, UserService.class);
			intent.putExtra("REQUEST_UID", requestUid.toString());
			intent.putExtra("SERVICE_TYPE_CODE", 4);
			intent.putExtra("USER_UID", app.getPreferences().getUid());
			UpdateFrequency newFrequency = app.getPreferences().getNotificationSetting();
			app.getPreferences().setNotificationSetting(newFrequency);
			app.getPreferences().setRegistrationId(registrationId);
			intent.putExtra("NOTIFICATION_TYPE", newFrequency);
			startService(intent);
		} 
	}

	public void updateTitle() {
		// Only the five feed filters set a label; any other value, FAVORITES included, leaves the
		// current title unchanged.
		switch (viewType) {
		case ALL:
			titleText.setText(getResources().getText(R.string.label_all));
			break;
		case STORIES:
			titleText.setText(getResources().getText(R.string.label_stories));
			break;
		case RELATIONS:
			titleText.setText(getResources().getText(R.string.label_relations));
			break;
		case DATING:
			titleText.setText(getResources().getText(R.string.label_dating));
			break;
		case INTIMACY:
			titleText.setText(getResources().getText(R.string.label_intimacy));
			break;
		default:
			break;
		}
	}


	@Override
	public void onResult(FeedFilter filter) {
		// Only the filter and title change; callers that want new posts call refreshPosts
		// themselves.
		viewType = filter;
		updateTitle();
	}
	
	
	/**
	 * A static nested class with an explicit activity field; it calls back into the activity's
	 * package-level members.
	 */
	static class GetPostsReceiver extends BroadcastReceiver {
	
		final NishlisActivity activity;
	
		GetPostsReceiver(NishlisActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				intent.getStringExtra("REQUEST_UID");
				intent.getStringExtra("RETURNED_MESSAGE");
				// The order is: hand the posts to the fragment, unregister under the lock, then
				// clear loadingPosts so the next refresh is allowed.
				activity.dataLoaded = true;
				activity.onPostsReceived(intent);
			
		    	synchronized (activity.receiverLock) {
		    		if (!activity.receiverUnregistered) {
		    			activity.unregisterReceiver(activity.getPostsReceiver);
		    			activity.receiverUnregistered = true;
		    		}
		    	}
	    	
		    	activity.loadingPosts = false;
			}
			catch (Exception e) {
				activity.loadingPosts = false;
				AppUtils.sendCrashReport(activity.app, e, null);
			}
		}
	}
}
