/*
 * Shows a paged comment list for the post named by POST_UID and lets a logged-in user add a
 * comment. Requests go to ContentService as intents, and each reply comes back as a
 * GET_COMMENTS_RESPONSE broadcast. The receiver stores paging state and makes PostLoader reload,
 * and the loaded cursor reaches the adapter through showComments. The scroll, focus and editor
 * listeners in this package use this fragment's package-visible fields, chiefly loading, hasMore
 * and latestOrdinal.
 */
package com.PridaRa.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.PridaRa.R;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.Adapters.UserMessageCursorAdapter;
import com.PridaRa.Controls.ClearableEditText;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Services.ContentService;
import com.PridaRa.dialogs.LoginPromptDialog;
import com.PridaRa.loaders.PostLoader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.UUID;

public class CommentsFragment extends BaseListFragment implements LoaderManager.LoaderCallbacks, View.OnClickListener {
	private String postUid;
	private View emptyView;
	private View progressView;
	/**
	 * Input row; postComment reads its text, ignores it when empty and clears it after sending.
	 */
	ClearableEditText commentField;
	private LinearLayout footer;
	private ListView listView;
	private IntentFilter filter;
	private CommentsScrollListener scrollListener;
	/**
	 * Starts without a cursor; showComments swaps each loaded cursor in, while postComment,
	 * onLoaderReset and onDestroy set it back to null.
	 */
	UserMessageCursorAdapter adapter;
	/**
	 * Registered again before every request because it unregisters itself once it has handled a
	 * reply.
	 */
	BroadcastReceiver receiver;
	/**
	 * Holds the arguments on first creation and the saved state after recreation; initialize reads
	 * it and hands it to loader 0 as its bundle.
	 */
	Bundle args;
	/**
	 * Paging position, sent to the service as "LASTEST_ORDINAL"; -1 asks for the newest page.
	 * Posting a comment resets it to -1, and each reply overwrites it.
	 */
	int latestOrdinal = -1;
	/**
	 * Item count from the last reply, or -1 when the reply lacked it; below 30, showComments
	 * removes the spinning footer.
	 */
	int newItemCount;
	EditText editText;
	/**
	 * Cleared when a reply reports fewer than 30 new items, which stops CommentsScrollListener
	 * from paging; postComment sets it again.
	 */
	protected boolean hasMore = true;
	/**
	 * Set only in onCreateLoader; the receiver starts loader 0 while this is null and otherwise
	 * asks it to reload.
	 */
	PostLoader contentLoader;
	protected SnappApplication app;
	/**
	 * True while receiver is not registered; it is read and written under lock, so onDestroy and
	 * the receiver only unregister while it is registered.
	 */
	boolean receiverUnregistered = true;
	final Object lock = new Object();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.listview_with_write_comment_layout, container, false);
	}
	
	/**
	 * Saved state takes precedence over arguments, so after recreation the stored POST_UID,
	 * LATEST_ORDINAL and SERVICE_STARTED are used.
	 */
	@Override
	public void onFragmentCreated(Bundle savedInstanceState) {
		this.app = (SnappApplication) this.getSherlockActivity().getApplication();
		this.setHasOptionsMenu(true);
		this.setRetainInstance(false);
		if(savedInstanceState == null) {
			args = getArguments();
		} else {
			args = savedInstanceState;
		}
		initialize();
	}
	
	/**
	 * Also rerun by onArgumentsReceived. It must run after the view exists, because setupViews
	 * finds views through getView. The adapter has to exist before setupViews attaches it, and the
	 * receiver is registered before the first request starts.
	 */
	private void initialize() {
		if(args != null) {
			if(args.containsKey("POST_UID")) {
				postUid = args.getString("POST_UID");
			}
			if(args.containsKey("LATEST_ORDINAL")) {
				latestOrdinal = args.getInt("LATEST_ORDINAL");
			}
			if(args.containsKey("SERVICE_STARTED")) {
				serviceStarted = args.getBoolean("SERVICE_STARTED");
			}
		}
		adapter = new UserMessageCursorAdapter(getSherlockActivity(), R.layout.user_message_list_item_layout, null);
		this.setupViews();
		filter = new IntentFilter("GET_COMMENTS_RESPONSE");
		receiver = new GetCommentsReceiver(this);
		filter.addCategory("android.intent.category.DEFAULT");
		synchronized(lock) {
			getSherlockActivity().registerReceiver(receiver, filter);
			receiverUnregistered = false;
		}
		// Loader 0 gets args, which carry POST_UID for PostLoader; showComments holds back its
		// results until a reply arrives.
		getLoaderManager().initLoader(0, args, this);
		// The first page is requested with CLEAR_TABLE_FIRST true, while paging from the scroll
		// listener passes false.
		requestComments(true);
	}
	
	/**
	 * The list starts invisible with the progress view shown; showComments reveals it after the
	 * first reply.
	 */
	private void setupViews() {
		listView = (ListView) getView().findViewById(R.id.list);
		footer = (LinearLayout) getSherlockActivity().getLayoutInflater().inflate(R.layout.listview_spinning_progress_footer_layout, null);
		emptyView = getView().findViewById(R.id.emptyLayout);
		progressView = getView().findViewById(R.id.progressLayout);
		scrollListener = new CommentsScrollListener(this, ImageLoader.getInstance(), true, true);
		// The footer spinner is added before setAdapter, which older Android releases require for
		// footer views.
		listView.addFooterView(footer);
		listView.setOnScrollListener(scrollListener);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		listView.setVisibility(View.INVISIBLE);
		emptyView.setVisibility(View.GONE);
		progressView.setVisibility(View.VISIBLE);
		Button button = (Button) getView().findViewById(R.id.button);
		button.setOnClickListener(this);
		commentField = (ClearableEditText) getView().findViewById(R.id.clearable_edit_text);
		editText = commentField.getEditText();
		editText.setHint(getResources().getString(R.string.write_a_comment_hint));
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
		editText.setOnFocusChangeListener(new CommentsFocusListener(this));
		editText.setOnEditorActionListener(new CommentsEditorActionListener(this));
	}
	
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		contentLoader = new PostLoader(getSherlockActivity(), bundle);
		return contentLoader;
	}

	@Override
	public void onLoadFinished(Loader loader, Object cursor) {
		showComments(loader, (Cursor) cursor);
	}
	
	/**
	 * Drops any cursor delivered before a service reply has set responseReceived, so the progress
	 * view stays up. Once a reply is in, it hides the progress view, shows the list and swaps in
	 * the cursor.
	 */
	public void showComments(Loader<Cursor> loader, Cursor cursor) {
		if(responseReceived) {
			progressView.setVisibility(View.GONE);
			// Example: a reply with 12 new items gives 12 < 30, so the footer spinner is removed;
			// with 30 it stays for the next page.
			if(newItemCount < 30 && listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(footer);
			}
			if(!listView.isShown()) {
				listView.setVisibility(View.VISIBLE);
			}
			adapter.changeCursor(cursor);
			// Clearing loading lets CommentsScrollListener request the next page.
			loading = false;
		}
	}

	@Override
	public void onLoaderReset(Loader loader) {
		adapter.changeCursor(null);
	}
	
	public void registerResponseReceiver() {
		synchronized(lock) {
			getSherlockActivity().registerReceiver(receiver, filter);
			receiverUnregistered = false;
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
	
	/**
	 * Sends a fetch request with a fresh random REQUEST_UID and the current latestOrdinal as
	 * LASTEST_ORDINAL. It registers the receiver first so the reply is caught, and sets loading at
	 * once so scrolling cannot start a second request.
	 */
	public void requestComments(boolean clearTableFirst) {
		loading = true;
		UUID uuid = UUID.randomUUID();
		Intent intent = new Intent(getSherlockActivity(), ContentService.class);
		intent.putExtra("REQUEST_UID", uuid.toString());
		intent.putExtra("SERVICE_TYPE_CODE", 17);
		intent.putExtra("LASTEST_ORDINAL", latestOrdinal);
		intent.putExtra("CLEAR_TABLE_FIRST", clearTableFirst);
		intent.putExtra("POST_UID", postUid);
		synchronized(lock) {
			getSherlockActivity().registerReceiver(receiver, filter);
			receiverUnregistered = false;
		}
		getSherlockActivity().startService(intent);
	}

	/**
	 * Unregisters only while registered, because unregisterReceiver throws
	 * IllegalArgumentException for a receiver that is not registered; the adapter then drops its
	 * cursor before loader 0 is destroyed.
	 */
	@Override
	public void onDestroy() {
		synchronized(lock) {
			if(!receiverUnregistered) {
				getSherlockActivity().unregisterReceiver(receiver);
				receiverUnregistered = true;
			}
		}
		adapter.changeCursor(null);
		getLoaderManager().destroyLoader(0);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		postComment();
	}
	
	/**
	 * Called from the send button and the keyboard's Done action. Without a login it only shows
	 * the login prompt. With text present it clears the field, hides the list behind the progress
	 * view, resets paging to the newest page and sends the comment with CLEAR_TABLE_FIRST true.
	 * The reply then reloads the list from the newest page.
	 */
	final void postComment() {
		if(!AppUtils.isLoggedIn(app)) {
			FragmentManager fm = getSherlockActivity().getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			// Any prompt already shown under this tag is removed in the same transaction, so only
			// one login dialog is shown at a time.
			Fragment prev = getSherlockActivity().getSupportFragmentManager().findFragmentByTag("NotLoggedinDialog");
			if(prev != null) {
				ft.remove(prev);
			}
			boolean showCreateAccountBtn = false;
			LoginPromptDialog.newInstance(showCreateAccountBtn).show(ft, "NotLoggedinDialog");
		} else {
			String newComment = commentField.getText().toString();
			if(newComment.length() == 0) {
				return;
			}
			progressView.setVisibility(View.VISIBLE);
			commentField.setText("");
			AppUtils.hideKeyboard(getSherlockActivity(), commentField.getEditText());
			listView.setVisibility(View.INVISIBLE);
			adapter.changeCursor(null);
			latestOrdinal = -1;
			loading = true;
			hasMore = true;
			UUID uuid = UUID.randomUUID();
			Intent intent = new Intent(getSherlockActivity(), ContentService.class);
			intent.putExtra("REQUEST_UID", uuid.toString());
			intent.putExtra("SERVICE_TYPE_CODE", 18);
			intent.putExtra("CLEAR_TABLE_FIRST", true);
			intent.putExtra("NEW_COMMENT_TO_ADD", newComment);
			intent.putExtra("POST_UID", postUid);
			registerResponseReceiver();
			getSherlockActivity().startService(intent);
		}		
	}
	
	/**
	 * Uses the same keys that initialize reads, so a recreated fragment resumes with the same post
	 * and paging position.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("POST_UID", postUid);
		outState.putInt("LATEST_ORDINAL", latestOrdinal);
		outState.putBoolean("SERVICE_STARTED", serviceStarted);
	}

	@Override
	protected void onArgumentsReceived(Bundle args) {
		this.args = args;
		initialize();
	}
	
	/**
	 * Static nested class that holds the fragment explicitly; each reply updates paging state,
	 * triggers a reload and unregisters the receiver.
	 */
	static class GetCommentsReceiver extends BroadcastReceiver {
		final CommentsFragment fragment;

		GetCommentsReceiver(CommentsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String requestUid = intent.getStringExtra("REQUEST_UID");
			String message = intent.getStringExtra("RETURNED_MESSAGE");
			// A missing ordinal falls back to -1, so the next request asks for the newest page
			// again.
			fragment.latestOrdinal = intent.getIntExtra("LASTEST_ORDINAL", -1);
			fragment.newItemCount = intent.getIntExtra("NUMBER_OF_NEW_ITEMS", -1);
			// Example: 30 new items keeps hasMore set; 29, or -1 when the count is missing, ends
			// paging.
			if(fragment.newItemCount < 30) {
				fragment.hasMore = false;
			}
			// If onCreateLoader has not run yet, loader 0 is started here; otherwise
			// onContentChanged makes PostLoader reload, which ends in showComments.
			if(fragment.contentLoader == null) {
				fragment.getLoaderManager().initLoader(0, fragment.args, fragment);
			} else {
				fragment.contentLoader.onContentChanged();
			}
			// showComments shows no cursor until this is true.
			fragment.responseReceived = true;
			// Unregistering after the reply keeps the receiver registered only while a request is
			// outstanding; the null and flag checks under lock keep this in step with onDestroy.
			synchronized(fragment.lock) {
				if(fragment.receiver != null && !fragment.receiverUnregistered) {
					fragment.getSherlockActivity().unregisterReceiver(fragment.receiver);
					fragment.receiverUnregistered = true;
				}
			}
		}
	}
}
