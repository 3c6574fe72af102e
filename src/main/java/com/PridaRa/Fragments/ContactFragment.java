/*
 * Keys its messages by the contact email stored in the preferences, which every request sends as
 * POST_UID. When the preferences report a started conversation, setupViews builds the paged list,
 * and initialize registers a GET_CONTACT_RESPONSE receiver, starts loader 0 and requests the first
 * page. Replies update paging state and make PostLoader reload into the adapter through showItems.
 * Otherwise only the form is in use: validateAndSend stores the email, sends the message with no
 * receiver and marks the conversation started.
 */
package com.PridaRa.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.InputType;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.PridaRa.R;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.Adapters.UserMessageCursorAdapter;
import com.PridaRa.Controls.ClearableEditText;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Services.ContentService;
import com.PridaRa.loaders.PostLoader;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.UUID;

/**
 * Contact screen. Once a conversation has started it shows a paged message list for the contact
 * post uid from the preferences; otherwise it shows the message, name and email form.
 */
public class ContactFragment extends BaseListFragment implements LoaderManager.LoaderCallbacks, View.OnClickListener, View.OnFocusChangeListener {
	private View emptyView;
	private View progressView;
	/**
	 * Set only when the conversation has started, and postComment needs it.
	 */
	ClearableEditText commentField;
	private LinearLayout footer;
	private ListView listView;
	private IntentFilter filter;
	private ContactScrollListener scrollListener;
	/**
	 * Created in both modes but attached to the list only once the conversation has started.
	 */
	UserMessageCursorAdapter adapter;
	/**
	 * Like filter, this stays null in form mode; requestItems, registerResponseReceiver and
	 * postComment rely on both being set.
	 */
	BroadcastReceiver receiver;
	/**
	 * Holds the arguments on first creation and the saved state after recreation; read by
	 * initialize and passed to loader 0, whose POST_UID onCreateLoader overwrites.
	 */
	Bundle args;
	/**
	 * Paging position sent as LASTEST_ORDINAL; -1 asks for the newest page, postComment resets it
	 * and each reply overwrites it.
	 */
	int latestOrdinal = -1;
	/**
	 * Item count from the last reply, or -1 when the reply lacked it; below 30, showItems removes
	 * the spinning footer.
	 */
	int newItemCount;
	EditText editText;
	/**
	 * Cleared when a reply reports fewer than 30 new items, which stops ContactScrollListener from
	 * paging; postComment sets it again.
	 */
	protected boolean hasMore = true;
	/**
	 * Set only in onCreateLoader; the receiver starts loader 0 while this is null and otherwise
	 * asks it to reload.
	 */
	PostLoader contentLoader;
	protected SnappApplication app;
	/**
	 * True while receiver is not registered, which holds throughout form mode, so onDestroy skips
	 * unregistering there.
	 */
	boolean receiverUnregistered = true;
	/**
	 * Guards each register or unregister call together with its update of receiverUnregistered.
	 */
	final Object lock = new Object();
	private RelativeLayout formLayout;
	private ScrollView scrollView;
	private EditText messageField;
	private EditText nameField;
	private EditText emailField;
	private TextView errorText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.contact_layout, container, false);
	}

	/**
	 * Saved state takes precedence over arguments, so after recreation the stored LATEST_ORDINAL
	 * and SERVICE_STARTED are used.
	 */
	@Override
	public void onFragmentCreated(Bundle savedInstanceState) {
		this.app = (SnappApplication) getSherlockActivity().getApplication();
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
	 * No POST_UID is saved, because every request reads the contact email from the preferences.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("LATEST_ORDINAL", latestOrdinal);
		outState.putBoolean("SERVICE_STARTED", serviceStarted);
	}

	/**
	 * Also rerun by onArgumentsReceived, and it must run after the view exists. The adapter is
	 * built before setupViews; receiver, loader and first request exist only in list mode.
	 */
	private void initialize() {
		if(args != null) {
			if(args.containsKey("LATEST_ORDINAL")) {
				latestOrdinal = args.getInt("LATEST_ORDINAL");
			}
			if(args.containsKey("SERVICE_STARTED")) {
				serviceStarted = args.getBoolean("SERVICE_STARTED");
			}
		}
		adapter = new UserMessageCursorAdapter(getSherlockActivity(), R.layout.user_message_list_item_layout, null);
		this.setupViews();
		// This reads the same preference that setupViews checked, so the views and the request
		// setup agree on the mode.
		if(app.getPreferences().isConversationStarted()) {
			filter = new IntentFilter("GET_CONTACT_RESPONSE");
			receiver = new GetContactReceiver(this);
			filter.addCategory("android.intent.category.DEFAULT");
			synchronized(lock) {
				getSherlockActivity().registerReceiver(receiver, filter);
				receiverUnregistered = false;
			}
			getLoaderManager().initLoader(0, args, this);
			requestItems(true);
		}
	}
	
	/**
	 * Reads isConversationStarted to choose between list mode and form mode; in either mode the
	 * three form fields get this fragment as their focus listener.
	 */
	private void setupViews() {
		app = (SnappApplication) getSherlockActivity().getApplication();
		listView = (ListView) getView().findViewById(R.id.list);
		emptyView = getView().findViewById(R.id.emptyLayout);
		progressView = getView().findViewById(R.id.progressLayout);
		formLayout = (RelativeLayout) getView().findViewById(R.id.formLayout);
		scrollView = (ScrollView) getView().findViewById(R.id.scrollView);
		messageField = (EditText) getView().findViewById(R.id.messageField);
		nameField = (EditText) getView().findViewById(R.id.nameField);
		emailField = (EditText) getView().findViewById(R.id.emailField);
		errorText = (TextView) getView().findViewById(R.id.errorText);
		messageField.setOnFocusChangeListener(this);
		nameField.setOnFocusChangeListener(this);
		emailField.setOnFocusChangeListener(this);
		if(app.getPreferences().isConversationStarted()) {
			scrollView.setVisibility(View.GONE);
			// List mode hides the form's scroll view and wires the list, footer spinner, scroll
			// paging and input row as on the comment screen.
			footer = (LinearLayout) getSherlockActivity().getLayoutInflater().inflate(R.layout.listview_spinning_progress_footer_layout, null);
			scrollListener = new ContactScrollListener(this, ImageLoader.getInstance(), true, true);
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
			editText.setOnFocusChangeListener(new ContactFocusListener(this));
			editText.setOnEditorActionListener(new ContactEditorActionListener(this));
		} else {
			// Prefill the contact form with the stored user details
			if(app.getPreferences().isLoggedIn()) {
				nameField.setText(app.getPreferences().getName());
				emailField.setText(app.getPreferences().getEmail());
			}
			// Form mode hides the list, empty, progress and formLayout views, leaving scrollView
			// as laid out.
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			progressView.setVisibility(View.GONE);
			formLayout.setVisibility(View.GONE);
		}

	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		// Overwrites any POST_UID in the passed bundle with the contact post uid from the
		// preferences. A fragment created without arguments passes no bundle.
		if(bundle == null) bundle = new Bundle();
		// POST_UID is set before PostLoader is built, so every loader created here reads the
		// contact email.
		bundle.putString("POST_UID", app.getPreferences().getContactEmail());
		contentLoader = new PostLoader(getSherlockActivity(), bundle);
		return contentLoader;
	}

	@Override
	public void onLoadFinished(Loader loader, Object cursor) {
		showItems(loader, (Cursor) cursor);
	}

	/**
	 * Drops any cursor delivered before a reply has set responseReceived. Example: a reply with 12
	 * new items then hides progress, removes the footer because 12 < 30, shows the list, swaps in
	 * the cursor and clears loading.
	 */
	public void showItems(Loader<Cursor> loader, Cursor cursor) {
		if(responseReceived) {
			progressView.setVisibility(View.GONE);
			if(newItemCount < 30 && listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(footer);
			}
			if(!listView.isShown()) {
				listView.setVisibility(View.VISIBLE);
			}
			adapter.changeCursor(cursor);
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
	 * Sends a fetch request with a fresh random REQUEST_UID, the current latestOrdinal and the
	 * contact email. It registers the receiver first so the reply is caught; loading is set at
	 * once so scrolling cannot start a second request.
	 */
	public void requestItems(boolean clearTableFirst) {
		loading = true;
		UUID uuid = UUID.randomUUID();
		Intent intent = new Intent(getSherlockActivity(), ContentService.class);
		intent.putExtra("REQUEST_UID", uuid.toString());
		intent.putExtra("SERVICE_TYPE_CODE", 31);
		intent.putExtra("LASTEST_ORDINAL", latestOrdinal);
		intent.putExtra("CLEAR_TABLE_FIRST", clearTableFirst);
		intent.putExtra("POST_UID", app.getPreferences().getContactEmail());
		synchronized(lock) {
			getSherlockActivity().registerReceiver(receiver, filter);
			receiverUnregistered = false;
		}
		getSherlockActivity().startService(intent);
	}

	/**
	 * Unregisters only while registered, because unregisterReceiver throws
	 * IllegalArgumentException for a receiver that is not registered. destroyLoader does nothing
	 * when form mode never started loader 0.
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
	 * Called from the send button and the keyboard's Done action; empty text is ignored. Otherwise
	 * it clears the field, hides the list behind the progress view, resets paging to the newest
	 * page and sends the message with CLEAR_TABLE_FIRST true. It re-registers the receiver so the
	 * reply reloads the list.
	 */
	final void postComment() {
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
		intent.putExtra("SERVICE_TYPE_CODE", 32);
		intent.putExtra("CLEAR_TABLE_FIRST", true);
		intent.putExtra("NEW_COMMENT_TO_ADD", newComment);
		intent.putExtra("POST_UID", app.getPreferences().getContactEmail());
		registerResponseReceiver();
		getSherlockActivity().startService(intent);
	}
	
	/**
	 * Sends the same request as postComment but registers no receiver and changes no view or
	 * paging state; validateAndSend uses it for the form's message.
	 */
	private void sendComment(String comment) {
		UUID uuid = UUID.randomUUID();
		Intent intent = new Intent(getSherlockActivity(), ContentService.class);
		intent.putExtra("REQUEST_UID", uuid.toString());
		intent.putExtra("SERVICE_TYPE_CODE", 32);
		intent.putExtra("CLEAR_TABLE_FIRST", true);
		intent.putExtra("NEW_COMMENT_TO_ADD", comment);
		intent.putExtra("POST_UID", app.getPreferences().getContactEmail());
		getSherlockActivity().startService(intent);
	}

	@Override
	protected void onArgumentsReceived(Bundle args) {
		this.args = args;
		initialize();
	}

	/**
	 * Returns true only for a non-empty message with an email that matches Patterns.EMAIL_ADDRESS.
	 * The email is stored before sendComment runs, because sendComment reads it back as POST_UID.
	 * Example: an empty message shows the message error and returns false; a message with email
	 * "abc" shows the email error and returns false.
	 */
	public boolean validateAndSend() {
		boolean answer = false;
		if(messageField.getText().toString().length() == 0) {
			errorText.setText(getResources().getString(R.string.please_fill_in_your_message));
			showMessageError();
		} else if(Patterns.EMAIL_ADDRESS.matcher(emailField.getText()).matches() &&  emailField.getText().length() > 0) {
			app.getPreferences().setContactEmail(emailField.getText().toString());
			sendComment(messageField.getText().toString());
			app.getPreferences().setConversationStarted(true);
			answer = true;
		} else {
			showEmailError();
			errorText.setText(getResources().getString(R.string.email_is_incorrect));
		}
		return answer;
	}

	/**
	 * Shown at the top of the screen for the long duration, while the same text is also put into
	 * errorText.
	 */
	private void showEmailError() {
		Toast toast = Toast.makeText(getSherlockActivity(), getResources().getString(R.string.email_is_incorrect), Toast.LENGTH_LONG);
		toast.setGravity(Gravity.TOP, 0, 0);
		toast.show();
	}

	private void showMessageError() {
		Toast toast = Toast.makeText(getSherlockActivity(), getResources().getString(R.string.please_fill_in_your_message), Toast.LENGTH_LONG);
		toast.setGravity(Gravity.TOP, 0, 0);
		toast.show();
	}
	
	/**
	 * Keyboard follows focus for the message field this is set on.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Set on the message, name and email fields in setupViews, so it acts on whichever view v
		// changed focus.
		if(hasFocus) {
			AppUtils.showKeyboard(getSherlockActivity(), v);
		} else {
			AppUtils.hideKeyboard(getSherlockActivity(), v);
		}
	}

	/**
	 * Static nested class that holds the fragment explicitly; each reply updates paging state,
	 * triggers a reload and unregisters the receiver.
	 */
	static class GetContactReceiver extends BroadcastReceiver {
		final ContactFragment fragment;

		GetContactReceiver(ContactFragment fragment) {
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
			// onContentChanged makes PostLoader reload, which ends in showItems.
			if(fragment.contentLoader == null) {
				fragment.getLoaderManager().initLoader(0, fragment.args, fragment);
			} else {
				fragment.contentLoader.onContentChanged();
			}
			// showItems shows no cursor until this is true.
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
