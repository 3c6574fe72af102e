/*
 * Shows a feed of posts fetched through ContentService, either as a single-column list bound to
 * postsAdapter or as a paired grid bound to altAdapter, with a side drawer that switches the feed
 * filter. A fetch starts in fetchPosts, which registers GetItemsReceiver and starts the service
 * with the paging values latestOrdinal and latestLikeCount. The reply broadcast reaches
 * onGetItemsResponse, which stores the new paging values, sets responseReceived and calls
 * refreshList. refreshList reloads the cursor through loader 0 in list mode or through
 * SnappsLoaderCallbacks in grid mode; list cursors reach showPostsCursor through onLoadFinished,
 * and showAltCursor binds grid cursors. setupFragment looks up views through getView(), so it must
 * run after onCreateView, and it registers the receivers that onDestroy unregisters.
 */
package com.PridaRa.Fragments;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.PridaRa.R;
import com.PridaRa.Activities.FavoriteActivity;
import com.PridaRa.Activities.SearchActivity;
import com.PridaRa.Activities.SettingsActivity;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.Adapters.PairedGridAdapter;
import com.PridaRa.Adapters.SingleGridAdapter;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.PridaRa.BusinessLogic.NavigationSection;
import com.PridaRa.BusinessLogic.SortOrder;
import com.PridaRa.Controls.SingleLineTextView;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Extras.CustomDrawerLayout;
import com.PridaRa.Services.ContentService;
import com.PridaRa.callbacks.EntityCallback;
import com.PridaRa.loaders.SnappsLoader;
import com.PridaRa.loaders.SnappsLoaderCallbacks;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Fragment in which posts are displayed, either as a list or as a grid.
 * Responses from the ContentService arrive as broadcasts which are
 * received in the BroadcastReceiver classes of this fragment.
 */
public class SnappsFragment extends BaseListFragment implements LoaderCallbacks<Cursor>, View.OnClickListener, TextView.OnEditorActionListener{

    /**saves state for if the list view or grid view is used.*/
    boolean isListView;

    // we use this lock to prevent us from unregistering a receiver multiple
    // times
    private Object receiverLock = new Object();
    /**
     * True while noInternetReceiver is not registered; setupFragment sets it false after
     * registering, and onDestroy unregisters only while it is false, both under receiverLock.
     */
    public boolean receiverUnregistered = true;

    /**the domain tag for this feed*/
    private String domainTag;
    /**the id of the user this feed is for*/
    private String userId;
    /** the domain's uid (GUID) */
    private String domainUid;

    /** the uid (GUID) of a post, kept in the saved state*/
    private String postUid;
    ArrayList<String> pendingIds = new ArrayList<String>();
    protected boolean loadPending = false;
    /**the start post ordinal restored from the saved state*/
    protected int startPostOrdinal;
    /** the latest ordinal returned by the service, sent with the next request*/
    protected int latestOrdinal = 0;
    /** the latest like count returned by the service, sent with the next request*/
    protected int latestLikeCount = 0;
    /**the number of posts returned from a service call, used to know when paignator is done*/
    protected int numberOfPosts;
    /**
     * Cleared when a reply reports fewer than 24 new posts, and set back to true only by
     * resetState, so paging stops until the next full reload.
     */
    protected boolean hasMorePosts = true;


    /**
     * Single-card adapter shown in postsListView for list mode; recreated by createAdapters
     * whenever the list type or theme may have changed.
     */
    protected CursorAdapter postsAdapter;
    /**
     * Paired-card adapter shown in altListView for grid mode; it is swapped and cleared together
     * with postsAdapter.
     */
    protected CursorAdapter altAdapter;

    protected DisplayImageOptions imageOptions;
    protected LinearLayout postsFooterView;
    protected ListView postsListView;
    private PostsScrollListener postsScrollListener;

    // we need to track the lifecycle of the activity to handle some
    // some special cases
    boolean isResumed = false;


    // guards registering and unregistering the get items receiver
    private boolean getItemsUnregistered = true;
    /**
     * getItemsUnregistered is read and written only under this lock, in prepareLoading,
     * onGetItemsResponse and onDestroy.
     */
    private final Object getItemsLock = new Object();

    /** set when a reload is requested before the fragment is added**/
    private boolean pendingRefresh = false;

    /** lets the refresh cursor receiver reload the posts */
    boolean refreshEnabled = true;

    /**the search string used by the search screen*/
    private String searchQuery = "";

    protected SnappApplication app;
    private View loadingView;
    private View emptyView;
    protected RelativeLayout rootLayout;
    protected ImageView profileImage;

    /**
     * Created by onCreateLoader; while it is null, refreshList in list mode starts loader 0
     * instead of signalling a content change.
     */
    protected SnappsLoader cursorLoader;
    /**
     * Grid-mode loader helper; refreshList creates it on first use and afterwards calls reload on
     * it.
     */
    SnappsLoaderCallbacks postsFetcher;
    /**
     * A fresh UUID is stored for each fetchPosts call and sent as REQUEST_UID; it is replaced by
     * an empty string once a cursor is shown after a reply.
     */
    private Object requestId;

    private Button settingsButton;
    private Button intimacyButton;
    private Button favoritesButton;
    private Button relationshipsButton;
    private Button datingButton;
    private Button storiesButton;

    private Button homeButton;
    private Button searchButton;
    private SingleLineTextView titleView;
    private LinearLayout drawerContent;

    protected ImageLoader imageLoader;
    private CustomDrawerLayout drawerLayout=null;
    private SortOrder sortType;
    FeedFilter viewType;
    NavigationSection navAction;

    /**
     * The bundle handed to both loaders: the fragment arguments on first creation, otherwise the
     * saved instance state.
     */
    private Bundle savedState;

    /**
     * Reset to false on creation and set by setSearchQuery; in the search feed it decides whether
     * restoreViewState shows the loading view.
     */
    private boolean searchOccurred;

    private ListView altListView;
    private AltScrollListener altScrollListener;
    private LinearLayout altFooterView;

    protected ProgressDialog progressDialog;

    protected GetItemsReceiver getItemsReceiver;
    private IntentFilter getItemsFilter;

    private IntentFilter noInternetFilter;
    private NoInternetConnectionActivityReciever noInternetReceiver;

    protected RefreshCursorReceiver refreshCursorReceiver;
    protected RefreshPostsFromWebReceiver refreshWebReceiver;
    private IntentFilter refreshCursorFilter;
    private IntentFilter refreshWebFilter;


    /**
     * The image loader is fetched here, before any view exists, because refreshHeader uses it
     * during setupFragment.
     */
    public SnappsFragment() {
        imageLoader = ImageLoader.getInstance();
    }

    /**
     * List-mode loader result; showPostsCursor ignores it until a service reply has set
     * responseReceived.
     */
    public void onLoadFinished(Loader<Cursor> loader,
                               Cursor cursor) {
        showPostsCursor(loader, cursor);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching; the drawer, lists, header and footers are looked up from
        // this view later in setupViews.
        View v = inflater.inflate(R.layout.main_feed_screen, container, false);
        return v;
    }

    public void onSaveInstanceState(Bundle outValues) {
        super.onSaveInstanceState(outValues);
        // These keys are the ones restoreState reads back, apart from IS_LIST_VIEW, so renaming a
        // key here needs the same change there.
        outValues.putBoolean("IS_LIST_VIEW", isListView);
        outValues.putString("USER_ID", userId);
        outValues.putString("DOMAIN_UID", domainUid);
        outValues.putString("POST_UID", postUid);
        outValues.putString("DOMAIN_TAG", this.getDomainTag());
        outValues.putInt("LATEST_ORDINAL", latestOrdinal);
        outValues.putInt("LATEST_LIKE_COUNT", latestLikeCount);
        outValues.putBoolean("SERVICE_STARTED", serviceStarted);
        outValues.putSerializable("VIEW_TYPE", viewType);
        outValues.putSerializable("SORT_BY", sortType);
        outValues.putBoolean("SEARCH_OCCURED", searchOccurred);
        outValues.putInt("NUMBER_OF_POSTS", numberOfPosts);
    }


    /**
     * IS_LIST_VIEW is not read back; the mode is always taken from the list type preference.
     */
    @Override
    protected void restoreViewState(Bundle savedInstanceState) {
        // savedState is replaced first so the loaders started by refreshList inside setupFragment
        // get the restored bundle.
        savedState = savedInstanceState;
        setupFragment(savedInstanceState);
        if (serviceStarted)
            prepareLoading(false);

        // Read again after setupFragment, so the stored preference wins over any mode set during
        // setup.
        isListView = app.getPreferences().isListType();

        postsListView.setVisibility(View.INVISIBLE);
        altListView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.GONE);
        // A search screen with no query yet has nothing loading, so the spinner stays hidden until
        // setSearchQuery has run.
        if (viewType == FeedFilter.SEARCH && !searchOccurred){
            loadingView.setVisibility(View.INVISIBLE);
        }
        else{
            loadingView.setVisibility(View.VISIBLE);
        }

    }


    /** Sets up the fragment from its arguments or from the previously saved state */
    @Override
    public void onFragmentCreated(Bundle savedInstanceState) {

        // With no saved state the arguments supply the initial user, domain, filter and paging
        // values.
        if (savedInstanceState == null) {
            savedState = this.getArguments();
        }
        else{
            savedState = savedInstanceState;
        }

        searchOccurred = false;
        setupFragment(savedState);
        // An argument REGISTER_RECIEVER set to true registers the get-items receiver up front, so
        // a reply to a service call started before this fragment existed still reaches
        // onGetItemsResponse.
        if (savedState != null && savedState.containsKey("REGISTER_RECIEVER") && savedState.getBoolean("REGISTER_RECIEVER")) {
            prepareLoading(false);
        }

        postsListView.setVisibility(View.INVISIBLE);
        altListView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        // A reload requested through loadIfAdded before the fragment was added runs here once, and
        // the flag is then cleared.
        if (pendingRefresh){
            refreshList();
            pendingRefresh = false;
        }
        if (viewType == FeedFilter.SEARCH)
            loadingView.setVisibility(View.GONE);

    }

    /**Performs the initial setup for the fragment - building the ui, adapters
     * and other resources needed to display the posts.
     */
    private void setupFragment(Bundle savedState) {


        // The application object must be set first, since the preferences read by createAdapters,
        // setupViews and refreshHeader come from it.
        app = (SnappApplication)this.getSherlockActivity().getApplication();

        this.setHasOptionsMenu(true);
        this.setRetainInstance(false);

        progressDialog = new ProgressDialog(getSherlockActivity());
        progressDialog.setMessage(getResources().getString(R.string.progress_message));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        // Defaults are set before restoreState, so a bundle without VIEW_TYPE or SORT_BY keeps the
        // unfiltered feed sorted by TOP.
        this.viewType = FeedFilter.ALL;
        this.sortType = SortOrder.TOP;

        noInternetFilter = new IntentFilter("NO_INTERNET_CONNECTION_ACTIVITY");
        noInternetFilter.addCategory(Intent.CATEGORY_DEFAULT);
        noInternetReceiver = new NoInternetConnectionActivityReciever(this);
        // Registering under the lock and clearing receiverUnregistered lets onDestroy unregister
        // this receiver only once.
        synchronized (receiverLock) {

            getSherlockActivity().registerReceiver(noInternetReceiver, noInternetFilter);
            receiverUnregistered = false;
        }


        // Restored before the receivers and adapters are built, because createAdapters passes the
        // restored viewType to both adapters.
        if (savedState != null)
            restoreState(savedState);

        getItemsFilter = new IntentFilter("GET_POSTS_RESPONSE");
        getItemsFilter.addCategory(Intent.CATEGORY_DEFAULT);
        this.getItemsReceiver = new GetItemsReceiver(this);

        this.refreshCursorFilter = new IntentFilter("REFRESH_CURSOR_RESPONSE");
        refreshCursorFilter.addCategory(Intent.CATEGORY_DEFAULT);
        this.refreshCursorReceiver = new RefreshCursorReceiver(this);

        this.refreshWebFilter = new IntentFilter("REFRESH_FROM_WEB_RESPONSE");
        refreshWebFilter.addCategory(Intent.CATEGORY_DEFAULT);
        this.refreshWebReceiver = new RefreshPostsFromWebReceiver(this);

        // The refresh receivers are registered for the whole life of the fragment, unlike the
        // get-items receiver, which is registered per fetch.
        getSherlockActivity().registerReceiver(this.refreshCursorReceiver, this.refreshCursorFilter);
        getSherlockActivity().registerReceiver(this.refreshWebReceiver, this.refreshWebFilter);

        // Adapters must exist before setupViews attaches them to the two list views.
        createAdapters();

        // Built before setupViews because bindButtons calls refreshHeader, which passes these
        // options to displayImage; the wallpaper drawable shows while the image loads or when the
        // URL is empty.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.snapp_wallpaper)
                .showImageForEmptyUri(R.drawable.snapp_wallpaper)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        // setupViews sets isListView, which refreshList uses to choose a loader.
        this.setupViews();
        this.refreshList();
    }

    protected void setRootVisibility(int visibility) {

        // rootLayout is null until setupViews has run, so earlier calls from the receivers do
        // nothing.
        if (rootLayout != null)
            rootLayout.setVisibility(visibility);
    }

    /**Restores any previous filters, viewType positions and the like
     */
    private void restoreState(Bundle savedState) {
        // Each value is read only when its key is present, so missing keys leave the defaults from
        // setupFragment or the field initialisers.
        if (savedState != null) {
            if (savedState.containsKey("USER_ID")) {
                this.userId = savedState.getString("USER_ID");
            }
            if (savedState.containsKey("START_POST_ORDINAL")) {
                this.startPostOrdinal = savedState.getInt("START_POST_ORDINAL");
            }
            if (savedState.containsKey("DOMAIN_TAG")) {
                this.setDomainTag(savedState.getString("DOMAIN_TAG"));
            }
            if (savedState.containsKey("POST_UID")) {
                this.postUid = savedState.getString("POST_UID");
            }
            if (savedState.containsKey("LATEST_ORDINAL")) {
                this.latestOrdinal = savedState.getInt("LATEST_ORDINAL");
            }
            if (savedState.containsKey("LATEST_LIKE_COUNT")) {
                this.latestLikeCount = savedState.getInt("LATEST_LIKE_COUNT");
            }
            if (savedState.containsKey("SERVICE_STARTED")) {
                this.serviceStarted = savedState.getBoolean("SERVICE_STARTED");
            }
            if (savedState.containsKey("DOMAIN_UID")){
                domainUid = savedState.getString("DOMAIN_UID");
            }
            if (savedState.containsKey("VIEW_TYPE")){
                // VIEW_TYPE and SORT_BY hold the enums as Serializable, the same form
                // onSaveInstanceState writes.
                this.viewType = (FeedFilter)savedState.getSerializable("VIEW_TYPE");
            }
            if (savedState.containsKey("SORT_BY")){
                this.sortType = (SortOrder)savedState.getSerializable("SORT_BY");
            }
            if (savedState.containsKey("SEARCH_OCCURED")){
                this.searchOccurred = savedState.getBoolean("SEARCH_OCCURED");
            }
            if (savedState.containsKey("NUMBER_OF_POSTS")){
                this.numberOfPosts = savedState.getInt("NUMBER_OF_POSTS");
            }
        }
    }

    private void setupViews() {

        final LayoutInflater inflater = getSherlockActivity().getLayoutInflater();

        // Two separate footer instances are inflated because one view cannot be the footer of both
        // lists.
        this.postsFooterView = (LinearLayout) inflater.inflate(R.layout.list_footer_layout, null);
        this.altFooterView = (LinearLayout) inflater.inflate(R.layout.list_footer_layout, null);
        setupDrawer();

        // The drawer stays locked closed on the search screen, so filter navigation is only
        // reachable from the other feeds.
        if(this.viewType == FeedFilter.SEARCH){
            this.drawerLayout.setDrawerLockMode(CustomDrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        bindButtons();

        // Views are looked up after bindButtons, but bindButtons only needs the drawer content and
        // header views, which exist already.
        this.loadingView = getView().findViewById(R.id.post_loading_view);
        this.rootLayout = (RelativeLayout) getView().findViewById(R.id.main_layout);
        this.postsListView = (ListView) getView().findViewById(R.id.main_card_list);
        this.altListView = (ListView) getView().findViewById(R.id.alt_main_card_list);

        isListView = app.getPreferences().isListType();
        postsScrollListener = new PostsScrollListener(this, ImageLoader.getInstance(), false, true);
        altScrollListener = new AltScrollListener(this, ImageLoader.getInstance(), false, true);
        postsListView.setOnScrollListener(postsScrollListener);
        altListView.setOnScrollListener(altScrollListener);
        // Footers are added before setAdapter; resetState adds them back after showPostsCursor or
        // showAltCursor has removed them.
        this.postsListView.addFooterView(postsFooterView);
        this.altListView.addFooterView(altFooterView);
        this.setListParent(this.getView().findViewById(R.id.list_parent));

        this.postsListView.setAdapter(postsAdapter);
        altListView.setAdapter(altAdapter);

        // The favourites feed has its own empty view, chosen from the viewType restored earlier in
        // setupFragment.
        if (viewType == FeedFilter.FAVORITES)
            this.emptyView = getView().findViewById(R.id.favorites_empty_view);
        else
            this.emptyView = getView().findViewById(R.id.posts_empty_view);


        // Both lists share one empty view, and setListMode then leaves only one of the lists
        // visible.
        postsListView.setEmptyView(emptyView);
        altListView.setEmptyView(emptyView);
        setListMode(isListView);

    }

    /**Sets up the side drawer used for navigating filtered content*/
    private void setupDrawer() {

        // The drawer and its content panel are cached here; toggleDrawer, onClick and applyFilter
        // check drawerLayout for null before using them.
        drawerLayout=(CustomDrawerLayout)this.getView().findViewById(R.id.drawer_layout);
        drawerContent = (LinearLayout)getView().findViewById(R.id.drawer_content);

        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        drawerLayout.setDrawerListener(new DrawerListener(this));

    }

    /**Handles the navigation for the side nav drawer*/
    protected void handleNavigation() {

        // navAction is set by onClick; a switch on a null enum throws NullPointerException, so
        // this must not run before a drawer button has been clicked.
        switch( navAction) {

            case SEARCH:
                if(this.viewType != FeedFilter.SEARCH){
                    Intent intent = new Intent (getSherlockActivity(), SearchActivity.class);

                    // Started from the activity, so the result for request code 20 goes to the
                    // activity's onActivityResult, not to this fragment.
                    getSherlockActivity().startActivityForResult(intent, 20);
                    getSherlockActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);
                }

                break;

            case SETTINGS:

                Intent intent = new Intent(this.getSherlockActivity(), SettingsActivity.class);
                intent.putExtra("USER_ID", app.getPreferences().getUid());
                // Started from the fragment with request code 101, so onActivityResult here sees
                // the result and rebuilds the adapters if the list type changed.
                this.startActivityForResult(intent, 101);
                getSherlockActivity().overridePendingTransition(R.anim.fade_in, R.anim.no_change);

                break;
            case FAVORITES:
                if(this.viewType != FeedFilter.FAVORITES){
                    Intent favoritesIntent = new Intent(this.getSherlockActivity(), FavoriteActivity.class);
                    // Request code 72 is matched in onActivityResult, which also rebuilds the
                    // adapters when the list type changed on that screen.
                    this.startActivityForResult(favoritesIntent, 72);
                    getSherlockActivity().overridePendingTransition(0,0);
                }
                break;

            case HOME:
                // Inside the favourites screen the feed is not reloaded here; the activity
                // finishes with a result code tied to the chosen section, and each section below
                // uses its own code.
                if (this.viewType == FeedFilter.FAVORITES){
                    getSherlockActivity().setResult(5181);
                    getSherlockActivity().finish();
                    getSherlockActivity().overridePendingTransition(0, 0);
                }
                else if (this.viewType != FeedFilter.ALL){

                    // The filter changes before reloadPosts, so the service request and the
                    // activity callback both see the new filter.
                    this.viewType = FeedFilter.ALL;
                    this.reloadPosts();
                }

                break;

            case RELATIONSHIPS:
                if (this.viewType == FeedFilter.FAVORITES){
                    getSherlockActivity().setResult(5183);
                    getSherlockActivity().finish();
                    getSherlockActivity().overridePendingTransition(0, 0);
                }
                else  if (this.viewType != FeedFilter.RELATIONS){
                    this.viewType = FeedFilter.RELATIONS;
                    this.reloadPosts();
                }

                break;

            case DATING:
                if (this.viewType == FeedFilter.FAVORITES){
                    getSherlockActivity().setResult(5180);
                    getSherlockActivity().finish();
                    getSherlockActivity().overridePendingTransition(0, 0);
                }
                else if (this.viewType != FeedFilter.DATING){
                    this.viewType = FeedFilter.DATING;
                    this.reloadPosts();
                }
                break;

            case INTIMACY:
                if (this.viewType == FeedFilter.FAVORITES){
                    getSherlockActivity().setResult(5182);
                    getSherlockActivity().finish();
                    getSherlockActivity().overridePendingTransition(0, 0);
                }
                else if (this.viewType != FeedFilter.INTIMACY){
                    this.viewType = FeedFilter.INTIMACY;
                    this.reloadPosts();
                }
                break;

            case STORIES:
                if (this.viewType == FeedFilter.FAVORITES){
                    getSherlockActivity().setResult(5184);
                    getSherlockActivity().finish();
                    getSherlockActivity().overridePendingTransition(0, 0);
                }
                else if (this.viewType != FeedFilter.STORIES){
                    this.viewType = FeedFilter.STORIES;
                    this.reloadPosts();
                }
                break;

            case NONE:
                break;

        }
    }



    /**Called by the activities so that the fragment will handle the returned intent*/
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // From the favourites screen the flag is left set, so the feed screen that started it also
        // sees the change when the favourites screen returns with request code 72.
        if (requestCode == 101 && app.getPreferences().isListTypeChanged()) {
            // recreate the adapters and reload the posts
            if(this.viewType != FeedFilter.FAVORITES)
                app.getPreferences().setListTypeChanged(false);
            // The old adapters give up their cursors before new ones replace them, so the previous
            // cursors are closed rather than left open.
            this.postsAdapter.changeCursor(null);

            this.altAdapter.changeCursor(null);

            this.createAdapters();

            // reloadPosts clears the new adapters and starts the fetch; setAdapter then attaches
            // them to the visible lists.
            this.reloadPosts();
            postsListView.setAdapter(postsAdapter);
            altListView.setAdapter(altAdapter);

        }
        if (requestCode == 72 && app.getPreferences().isListTypeChanged()) {

            app.getPreferences().setListTypeChanged(false);
            this.postsAdapter.changeCursor(null);

            this.altAdapter.changeCursor(null);

            this.createAdapters();

            this.reloadPosts();
            postsListView.setAdapter(postsAdapter);
            altListView.setAdapter(altAdapter);

        }
    }

    /**Creates the ListView and GridView adapters*/
    private void createAdapters() {

        // isListView is refreshed here so the adapters and the loader choice in refreshList agree
        // with the current preference.
        isListView = app.getPreferences().isListType();
        if (app.getPreferences().isDarkTheme()) {
            // The adapters start with a null cursor and keep the viewType they were built with; a
            // later filter change reaches them only when this method runs again.
            this.postsAdapter = new SingleGridAdapter(getSherlockActivity(), R.layout.recent_posts_card, null, this.viewType, "", this);
            this.altAdapter = new PairedGridAdapter(getSherlockActivity(), R.layout.paired_recent_posts_card, null, this.viewType, "", this);
        } else {
            this.postsAdapter = new SingleGridAdapter(getSherlockActivity(), R.layout.recent_posts_card_light, null, this.viewType, "", this);
            this.altAdapter = new PairedGridAdapter(getSherlockActivity(), R.layout.paired_recent_posts_card_light, null, this.viewType, "", this);
        }

    }

    /**Finds the buttons used to switch contents, and sets pressed states*/
    private void bindButtons() {

        // The header must be bound before the drawer buttons because refreshHeader writes into
        // titleView and profileImage.
        titleView = (SingleLineTextView)this.getView().findViewById(R.id.title_view);
        this.profileImage = (ImageView)this.getView().findViewById(R.id.header_profile_container);

        refreshHeader();


        homeButton = (Button)this.drawerContent.findViewById(R.id.home_button);
        searchButton = (Button)this.drawerContent.findViewById(R.id.search_button2);
        favoritesButton = (Button)this.drawerContent.findViewById(R.id.favorites_button2);
        settingsButton = (Button)this.drawerContent.findViewById(R.id.settings_button_drawer);
        storiesButton = (Button)this.drawerContent.findViewById(R.id.story_button);
        relationshipsButton = (Button)this.drawerContent.findViewById(R.id.relationship_button);
        datingButton = (Button)this.drawerContent.findViewById(R.id.dating_button);
        intimacyButton = (Button)this.drawerContent.findViewById(R.id.intimacy_button);

        // All drawer buttons share one listener, onClick, which tells them apart by identity.
        this.settingsButton.setOnClickListener(this);
        this.searchButton.setOnClickListener(this);
        this.favoritesButton.setOnClickListener(this);
        this.relationshipsButton.setOnClickListener(this);
        this.intimacyButton.setOnClickListener(this);
        this.homeButton.setOnClickListener(this);
        this.datingButton.setOnClickListener(this);
        this.storiesButton.setOnClickListener(this);

        // Marks the button for the restored filter as pressed.
        this.updateViewTypeButtons(this.viewType);

    }

    public void updateViewTypeButtons(FeedFilter filterType) {
        // Every filter button is cleared first so at most one stays pressed; the search and
        // settings buttons are never marked, and SEARCH leaves all of them cleared.
        this.homeButton.setPressed(false);
        this.datingButton.setPressed(false);
        this.storiesButton.setPressed(false);
        this.relationshipsButton.setPressed(false);
        this.intimacyButton.setPressed(false);
        this.favoritesButton.setPressed(false);
        switch (filterType) {
            case ALL :
                this.homeButton.setPressed(true);
                break;

            case DATING:
                this.datingButton.setPressed(true);
                break;

            case RELATIONS:
                this.relationshipsButton.setPressed(true);
                break;

            case INTIMACY:
                this.intimacyButton.setPressed(true);
                break;

            case STORIES:
                this.storiesButton.setPressed(true);
                break;

            case FAVORITES:
                this.favoritesButton.setPressed(true);
                break;

        }
    }

    final void refreshHeader() {

        // Logged-out users see the login prompt in the title, while the profile image is requested
        // either way.
        if (!AppUtils.isLoggedIn(app)) {
            titleView.setText(getResources().getString(R.string.login_to_join));
        }
        else {
            titleView.setText(app.getPreferences().getName());
        }
        imageLoader.displayImage(app.getPreferences().getProfileImageUrl(), profileImage, imageOptions);

    }

    /**
     * Determines the type of service request we will make to get the posts for the
     * current feed type. Can be overriden by subclasses to handle additional
     * service paramaters
     * @return an int indicating the service type requested
     */
    public int getServiceType(Intent intent, boolean clearTable){

        // The default code 30 covers every filter except favourites (7) and search (8); the intent
        // parameter lets an override add its own extras, as SEARCH_STRING is added here.
        int serviceRequestType = 30;

        if (this.viewType == FeedFilter.FAVORITES)
            serviceRequestType = 7;

        if (this.viewType == FeedFilter.SEARCH){
            serviceRequestType = 8;
            intent.putExtra("SEARCH_STRING", this.searchQuery);
        }

        return serviceRequestType;
    }

    /** Calls the ContentService to retrieve posts using the current paging information
     * @param clearFirst whether the service clears the table first
     */
    public void fetchPosts(boolean clearFirst) {
        // loading is set before the request and cleared one second after a cursor for the current
        // mode is bound, by ClearLoadingRunnable.
        this.loading = true;
        this.setRequestId(UUID.randomUUID());

        Intent intent = new Intent(getSherlockActivity(), ContentService.class);
        intent.putExtra("REQUEST_UID", this.getRequestId().toString());

        // getServiceType runs before the other extras are added, so an override can add its own
        // extras to the same intent.
        int serviceRequestType = this.getServiceType(intent, clearFirst);
        intent.putExtra("SERVICE_TYPE_CODE", serviceRequestType);
        intent.putExtra("LASTEST_ORDINAL", latestOrdinal);
        intent.putExtra("LASTEST_LIKE_COUNT", latestLikeCount);
        intent.putExtra("CLEAR_TABLE_FIRST", clearFirst);
        // Filter and sort are sent as enum ordinals, so reordering the FeedFilter or SortOrder
        // constants changes the values the service receives.
        intent.putExtra("com.Snapp.Services.ExploreType", this.viewType.ordinal());
        intent.putExtra("SORT_TYPE", this.sortType.ordinal());
        // The receiver is registered before startService so the reply broadcast cannot arrive
        // before anyone is listening.
        this.prepareLoading(false);
        getSherlockActivity().startService(intent);

    }

    @Override
    public void onDestroy() {

        try {

            // The get-items receiver may already be unregistered by onGetItemsResponse, so the
            // flag decides whether to unregister it.
            synchronized (getItemsLock) {
                if (!getItemsUnregistered) {
                    getSherlockActivity().unregisterReceiver(this.getItemsReceiver);
                    getItemsUnregistered = true;
                }
            }
            getSherlockActivity().unregisterReceiver(this.refreshCursorReceiver);
            getSherlockActivity().unregisterReceiver(this.refreshWebReceiver);
            // Both adapters release their cursors before the loaders are destroyed.
            this.postsAdapter.changeCursor(null);
            this.altAdapter.changeCursor(null);

            // Loader id 0 is the one refreshList starts in list mode.
            getLoaderManager().destroyLoader(0);
            // The second id is destroyed too; destroying a loader id that was never started does
            // nothing.
            getLoaderManager().destroyLoader(1);

            // If any earlier unregister throws IllegalArgumentException, the remaining steps in
            // this block are skipped, but super.onDestroy still runs.
            synchronized (receiverLock) {
                if (!receiverUnregistered) {
                    getSherlockActivity().unregisterReceiver(noInternetReceiver);
                    receiverUnregistered = true;
                }
            }
        } catch (IllegalArgumentException e) {
            //do nothing - it just wasn't registered yet.
        }

        super.onDestroy();
    }

    // LoaderCallbacks implementation
    public Loader<Cursor> onCreateLoader(int id, Bundle savedInstanceState) {

        // Built from savedState, which is the same bundle refreshList passes to initLoader.
        this.cursorLoader = new SnappsLoader(getSherlockActivity(), savedState);
        // The id argument is not checked, so any id gets a SnappsLoader built from the current
        // savedState.
        return this.cursorLoader;
    }


    /**Binds the loaded cursor to the list adapter
     * @param loader the loader that loaded this cursor
     * @param cursor the cursor to bind
     */
    public void showPostsCursor(Loader<Cursor> loader, Cursor cursor) {

        // Cursors delivered before a service reply are ignored; onGetItemsResponse and
        // RefreshPostsFromWebReceiver set responseReceived before calling refreshList.
        if (responseReceived) {
            this.setRequestId("");
            this.loadingView.setVisibility(View.GONE);

            try{
                // A short last page removes the footer: with numberOfPosts 10 the footer goes,
                // with 24 it stays for the next page.
                if(this.numberOfPosts < 24 && this.postsListView.getFooterViewsCount() > 0)
                    this.postsListView.removeFooterView(postsFooterView);
            }
            catch(Exception e){

            }
            postsAdapter.changeCursor(cursor);

            // Re-applying the mode makes the bound list visible again after resetState or
            // prepareLoading hid it.
            setListMode(isListView);

            if (isListView){
                // loading stays true for one more second after the cursor is bound.
                new Handler().postDelayed(new ClearLoadingRunnable(this), 1000);

            }

        }
    }


    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the adapter's reference so the reset loader's cursor is not used after it is
        // released.
        postsAdapter.changeCursor(null);
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Only the search action on the keyboard submits; returning false lets the editor continue
        // its default handling for every action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.onSearchSubmit();
        }

        return false;
    }

    /**Called when a search is submitted - default reloads the posts from the start.
     */
    protected void onSearchSubmit() {

        // The default does not read the editor text; the query must already be set through
        // setSearchQuery before a search feed reloads.
        this.reloadPosts();
    }

    public void reloadPosts(){

        ((EntityCallback)this.getSherlockActivity()).onResult(viewType);
        resetState();
        // true clears the service's table first, so the feed restarts from the first page.
        fetchPosts(true);
    }

    /** Resets the ui to prepare for a reload of the posts based on the current set filtes*/
    private void resetState() {


        // Before setupViews has run there are no lists to reset, and the paging values are left
        // unchanged as well.
        if (postsListView == null || altListView == null) return;
        this.postsAdapter.changeCursor(null);
        this.altAdapter.changeCursor(null);
        // A footer removed after a short page is added back so paging can show it again.
        if(postsListView.getFooterViewsCount() == 0)
            postsListView.addFooterView(postsFooterView);
        if(altListView.getFooterViewsCount() == 0)
            altListView.addFooterView(altFooterView);
        postsListView.setVisibility(View.INVISIBLE);
        altListView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        // Both paging values become -1, so the next fetchPosts sends -1 instead of the values from
        // the last page.
        latestOrdinal = -1;
        latestLikeCount = -1;
        this.loading = true;
        this.hasMorePosts = true;

    }
    public void prepareLoading(boolean showSpinner) {

        // With false, only the receiver is registered and the current screen stays as it is.
        if (showSpinner) {
            postsListView.setVisibility(View.INVISIBLE);
            altListView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
        synchronized (getItemsLock) {
            // Registering again before the earlier registration is undone keeps the same receiver
            // object; the flag records that it must be unregistered.
            getSherlockActivity().registerReceiver(getItemsReceiver, getItemsFilter);
            getItemsUnregistered = false;
        }
    }

    public void refreshList() {

        // List mode goes through LoaderManager loader 0; grid mode goes through
        // SnappsLoaderCallbacks. The first call creates the loader and later calls reload it.
        if (this.isListView) {

            // Later list-mode calls signal a content change on the existing loader, which makes it
            // load again.
            if (this.cursorLoader == null)
                getLoaderManager().initLoader(0, savedState, this);
            else
                this.cursorLoader.onContentChanged();

        } else {

            if (this.postsFetcher == null) {
                this.postsFetcher = new SnappsLoaderCallbacks(this);
                this.postsFetcher.load(savedState);
            } else
                this.postsFetcher.reload(savedState);
        }


    }

    /**The ContentService broadcast messages upon retrieving posts
     * and this is where those posts are displayed in the list*/
    public void onGetItemsResponse(Intent intent) {

        try {

            // Clearing serviceStarted and showing the root undoes setServiceStarted(true), which
            // hid the screen while the service ran.
            this.serviceStarted = false;
            setRootVisibility(View.VISIBLE);
            intent.getStringExtra("REQUEST_UID");
            intent.getStringExtra("RETURNED_MESSAGE");
            // The reply carries the paging position for the next request; a missing extra leaves
            // -1 in each field.
            this.latestOrdinal = intent.getIntExtra("LASTEST_ORDINAL", -1);
            this.latestLikeCount = intent.getIntExtra("LASTEST_LIKE_COUNT", -1);
            this.numberOfPosts = intent.getIntExtra("NUMBER_OF_NEW_ITEMS", -1);

            // fewer than 24 new items means there are no more posts to page in
            if (numberOfPosts < 24)
                this.hasMorePosts = false;


            // Must be set before refreshList, or showPostsCursor and showAltCursor ignore the new
            // cursor.
            responseReceived = true;
            refreshList();

            // The receiver is unregistered after each reply, so the next fetchPosts must register
            // it again through prepareLoading.
            synchronized (getItemsLock) {
                if (!getItemsUnregistered) {
                    getSherlockActivity().unregisterReceiver(this.getItemsReceiver);
                    getItemsUnregistered = true;
                }
            }
        } catch (Exception ex) {
            // On failure the receiver stays registered and the crash is reported, with
            // serviceStarted still cleared.
            this.serviceStarted = false;
            AppUtils.sendCrashReport(app, ex, null);
        }

    }

    /**Sets the display mode - card grid or card list
     * @param isList
     */
    public void setListMode(boolean isList) {

        // Exactly one list is visible afterwards; GONE rather than INVISIBLE lets the visible list
        // take the space.
        this.isListView = isList;
        if (isList){
            altListView.setVisibility(View.GONE);
            postsListView.setVisibility(View.VISIBLE);
        }
        else{
            altListView.setVisibility(View.VISIBLE);
            postsListView.setVisibility(View.GONE);
        }

    }

    /**Changes the feed type and sort order and prepares a reload*/
    public void applyFilter(FeedFilter viewType, SortOrder sortOrder ) {

        // The drawer closes first so the new feed is not hidden behind it.
        if(drawerLayout != null && drawerLayout.isDrawerOpen(drawerContent)){
            drawerLayout.closeDrawer(drawerContent);
        }

        this.sortType = sortOrder;
        this.viewType = viewType;
        this.updateViewTypeButtons(this.viewType);
        // No fetch starts here; the screen is reset and the receiver is registered so the reply to
        // a fetch started afterwards is handled.
        resetState();
        prepareLoading(false);
    }

    /**
     * Before the fragment is added, the load is deferred to onFragmentCreated.
     */
    public void loadIfAdded() {
        // isAdded is false before the fragment joins an activity, when the views and loaders are
        // not yet built.
        if (!isAdded())
            pendingRefresh = true;
        else {
            refreshList();
        }
    }

    /**Binds the loaded cursor to the grid adapter
     */
    public void showAltCursor(Cursor cursor) {

        // Same gate as showPostsCursor: grid cursors arriving before a service reply leave the
        // loading view in place.
        if(responseReceived){
            this.setRequestId("");
            this.loadingView.setVisibility(View.GONE);

            try{
                // Same rule as the list footer: fewer than 24 posts removes the grid footer.
                if(this.numberOfPosts < 24 && this.altListView.getFooterViewsCount() > 0)
                    this.altListView.removeFooterView(altFooterView);
            }
            catch(Exception e){

            }
            altAdapter.changeCursor(cursor);

            setListMode(isListView);

            // Only the grid path clears loading here, so a grid cursor arriving in list mode
            // leaves loading to the list path.
            if (!isListView){
                new Handler().postDelayed(new ClearLoadingRunnable(this), 1000);

            }
        }
    }


    public void clearAltCursor() {
        // The grid adapter gives up its cursor; the list adapter keeps its own.
        this.altAdapter.changeCursor(null);
    }


    public void setNumberOfPosts(int numberOfPosts) {
        // Like the reply handlers, this can only clear hasMorePosts; a count of 24 or more leaves
        // it as it was.
        this.numberOfPosts = numberOfPosts;
        // fewer than 24 posts means the paginator is done
        if (this.numberOfPosts < 24)
            this.hasMorePosts = false;

    }

    public void setLatestOrdinal(int ordinal) {

        latestOrdinal = ordinal;
    }

    /**
     * Hides the whole screen while the service runs; its reply or the no-internet receiver shows it
     * again.
     */
    public void setServiceStarted(boolean serviceStarted) {

        // Passing false only clears the flag and does not show the root again.
        if (serviceStarted){
            this.setRootVisibility(View.GONE);
        }
        this.serviceStarted = serviceStarted;
    }

    public String getDomainTag() {
        return domainTag;
    }

    public void setDomainTag(String domainTag) {
        this.domainTag = domainTag;
    }

    public void setSearchQuery(String query) {

        // Marks that a query was given, so restoreViewState shows the loading view for the search
        // feed; the query is sent later as SEARCH_STRING.
        this.searchOccurred = true;
        this.searchQuery = query;
    }

    public Object getRequestId() {
        return requestId;
    }

    public void setRequestId(Object requestId) {
        this.requestId = requestId;
    }

    public void toggleDrawer() {
        // Before setupDrawer runs drawerLayout is null and the call does nothing.
        if (this.drawerLayout != null ){
            if (drawerLayout.isDrawerOpen(drawerContent)){
                drawerLayout.closeDrawer(drawerContent);
            }
            else{
                drawerLayout.openDrawer(drawerContent);
            }
        }
    }

    /**Handles clicks on the buttons of the left side nav drawer menu*/
    public void onClick(View v) {

        if (drawerLayout != null ){
            // Each click starts from NONE, so a view that matches no button leaves
            // handleNavigation with nothing to do.
            navAction = NavigationSection.NONE;
            if (v == this.searchButton)
                this.navAction = NavigationSection.SEARCH;
            if (v == this.homeButton){
                this.navAction = NavigationSection.HOME;
                // The pressed state changes right away for the filter buttons, before any feed
                // change takes effect.
                this.updateViewTypeButtons(FeedFilter.ALL);
            }
            if (v == this.settingsButton)
                this.navAction = NavigationSection.SETTINGS;
            if (v == this.favoritesButton){
                this.navAction = NavigationSection.FAVORITES;
                this.updateViewTypeButtons(FeedFilter.FAVORITES);
            }
            if(v == this.relationshipsButton){
                this.navAction = NavigationSection.RELATIONSHIPS;
                this.updateViewTypeButtons(FeedFilter.RELATIONS);
            }
            if(v == this.datingButton){
                this.navAction = NavigationSection.DATING;
                this.updateViewTypeButtons(FeedFilter.DATING);
            }
            if(v == this.intimacyButton){
                this.navAction = NavigationSection.INTIMACY;
                this.updateViewTypeButtons(FeedFilter.INTIMACY);
            }
            if(v == this.storiesButton){
                this.navAction = NavigationSection.STORIES;
                this.updateViewTypeButtons(FeedFilter.STORIES);
            }

            // Closing the drawer is the last step, after navAction has been recorded.
            drawerLayout.closeDrawer(this.drawerContent);
        }
    }

    public void setFilterQuiet(FeedFilter filter, SortOrder sortOrder) {
        // Neither buttons, adapters nor loaders are updated, and no reload starts; the new values
        // take effect on the next fetch or save.
        this.viewType = filter;
        this.sortType = sortOrder;
    }

    public boolean hasMorePosts() {
        return hasMorePosts;
    }

    public int getLatestOrdinal() {
        return latestOrdinal;
    }

    public int getLatestLikeCount() {
        return latestLikeCount;
    }

    public FeedFilter getViewType() {
        return this.viewType;
    }

    public SortOrder getSortType() {
        return this.sortType;
    }

    public void onResume() {

        isResumed = true;
        // homeButton is null until bindButtons has run, so an early resume skips the button
        // update.
        if (this.homeButton != null) {
            this.updateViewTypeButtons(this.viewType);
        }
        super.onResume();
    }

    public void onPause() {

        // While paused, NoInternetConnectionActivityReciever clears serviceStarted but leaves the
        // root hidden.
        isResumed = false;
        super.onPause();
    }

    /**
     * Clears loading one second after a cursor is bound.
     */
    static class ClearLoadingRunnable implements Runnable {
        /**
         * Holds the fragment strongly, so a posted runnable keeps it reachable until the
         * one-second delay ends.
         */
        final SnappsFragment fragment;

        ClearLoadingRunnable(SnappsFragment snappsFragment) {
            this.fragment = snappsFragment;
        }

        public void run() {
            // Clears loading only; the flag is set again by the next fetchPosts or resetState.
            this.fragment.loading = false;
        }
    }

    /**
     * Registered per fetch by prepareLoading for GET_POSTS_RESPONSE and unregistered by
     * onGetItemsResponse after the reply.
     */
    static class GetItemsReceiver extends BroadcastReceiver {
        final SnappsFragment fragment;

        GetItemsReceiver(SnappsFragment snappsFragment) {
            this.fragment = snappsFragment;
        }

        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("REQUEST_UID");
            // The whole reply is forwarded; onGetItemsResponse reads the paging values.
            this.fragment.onGetItemsResponse(intent);
        }
    }

    /**
     * Clears serviceStarted and, only while resumed, shows the root again, undoing
     * setServiceStarted(true).
     */
    static class NoInternetConnectionActivityReciever extends BroadcastReceiver {
        final SnappsFragment fragment;

        NoInternetConnectionActivityReciever(SnappsFragment snappsFragment) {
            this.fragment = snappsFragment;
        }

        public void onReceive(Context context, Intent intent) {
            try {
                // Clearing the flag lets the next save record that no service call is running.
                this.fragment.serviceStarted = false;
                if (this.fragment.isResumed) {
                    this.fragment.setRootVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                AppUtils.sendCrashReport(this.fragment.getSherlockActivity().getApplication(), e, null);
            }
        }
    }

    /**
     * Registered in setupFragment for REFRESH_CURSOR_RESPONSE until onDestroy; it reloads the
     * cursor without a new service call.
     */
    static class RefreshCursorReceiver extends BroadcastReceiver {
        final SnappsFragment fragment;

        RefreshCursorReceiver(SnappsFragment snappsFragment) {
            this.fragment = snappsFragment;
        }

        public void onReceive(Context context, Intent intent) {
            try {
                // Reloads through the loader for the current mode, and only once that loader exists.
                // Before the first load this broadcast only sets refreshEnabled.
                if (this.fragment.isListView) {
                    if (this.fragment.refreshEnabled && this.fragment.cursorLoader != null) {
                        this.fragment.refreshList();
                    }
                    this.fragment.refreshEnabled = true;
                    return;
                }
                if (this.fragment.refreshEnabled && this.fragment.postsFetcher != null) {
                    this.fragment.refreshList();
                }
                this.fragment.refreshEnabled = true;
            } catch (Exception e) {
                AppUtils.sendCrashReport(this.fragment.app, e, null);
            }
        }
    }

    /**
     * Registered in setupFragment for REFRESH_FROM_WEB_RESPONSE; it updates the paging values and
     * reloads the cursor without touching the get-items receiver.
     */
    static class RefreshPostsFromWebReceiver extends BroadcastReceiver {
        final SnappsFragment fragment;

        RefreshPostsFromWebReceiver(SnappsFragment snappsFragment) {
            this.fragment = snappsFragment;
        }

        public void onReceive(Context context, Intent intent) {
            try {
                // Missing extras leave -1 in each field; a missing post count is also below 24, so
                // paging stops.
                this.fragment.latestOrdinal = intent.getIntExtra("LATEST_ORDINAL", -1);
                this.fragment.latestLikeCount = intent.getIntExtra("LATEST_LIKE_COUNT", -1);
                this.fragment.numberOfPosts = intent.getIntExtra("NUMBER_OF_POSTS", -1);
                if (this.fragment.numberOfPosts < 24) {
                    this.fragment.hasMorePosts = false;
                }
                // Set before refreshList so the refreshed cursor is shown.
                this.fragment.responseReceived = true;
                this.fragment.refreshList();
            } catch (Exception e) {
                AppUtils.sendCrashReport(this.fragment.app, e, null);
            }
        }
    }
}
