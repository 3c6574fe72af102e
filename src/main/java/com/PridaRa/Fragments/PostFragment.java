/*
 * Loads one post's page in a CustomWebView. The post's address, title and id come from the
 * arguments or from the saved state, or later from setPostData. showPost loads the page only when
 * both the web view and the address exist, so it can be called before or after either is ready.
 * The web view reports back through onContentReady, which hides the progress bar. On the first
 * post ever shown, the demo dialog is posted once.
 */
package com.PridaRa.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.PridaRa.R;
import com.PridaRa.Activities.InfoDialogFragment;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.BusinessLogic.PostData;
import com.PridaRa.Controls.CustomWebView;
import com.PridaRa.Controls.WebViewLoadListener;
import com.PridaRa.Extras.NetworkChecker;
import com.PridaRa.callbacks.ValueCallback;

/**
 * Shows the web page of one post. As a page of the SnapWeb pager it gets the post through
 * newInstance; on the single post screen it gets POST_UID and IS_SINGLE_POST, and the post itself
 * later through setPostData. The host is told through ValueCallback when there is no connection.
 */
public class PostFragment extends BaseFragment implements WebViewLoadListener {
	private CustomWebView webView;
	private ProgressBar progressBar;
	private String postUid;
	private String header;
	private String webSite;
	private SnappApplication app;

	/**
	 * Only the address, id and title are stored in the arguments; the other parameters are not
	 * kept.
	 */
	public static PostFragment newInstance(String webSite, String postUid, String header, String userPhoto,
			String userName, String originWebsite, String author, int days, int hours, int months, int minutes) {
		PostFragment fragment = new PostFragment();
		Bundle args = new Bundle();
		args.putString("POST_UID", postUid);
		args.putString("HEADER", header);
		args.putString("WEB_SITE", webSite);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_web, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		app = (SnappApplication) getSherlockActivity().getApplication();
		webView = (CustomWebView) getView().findViewById(R.id.snapWebView);
		progressBar = (ProgressBar) getView().findViewById(R.id.snapWebProgressBar);
		webView.setLoadListener(this);
		// Saved state takes priority over the original arguments, so a recreated fragment keeps a
		// post set later by setPostData.
		Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
		// When setPostData has already supplied the post, the address is not null and the bundle
		// does not overwrite it.
		if (webSite == null && args != null) {
			postUid = args.getString("POST_UID");
			header = args.getString("HEADER");
			webSite = args.getString("WEB_SITE");
		}
		showPost();
		// The flag is cleared before the dialog is posted, so the demo shows at most once even if
		// this fragment is recreated.
		if (app.getPreferences().shouldShowDemoScreen()) {
			app.getPreferences().setShowDemoScreen(false);
			// Posting to the view delays the dialog until after the current layout pass, when the
			// activity can take a fragment transaction.
			getView().post(new DemoDialogRunnable(this));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("POST_UID", postUid);
		outState.putString("HEADER", header);
		outState.putString("WEB_SITE", webSite);
	}

	/**
	 * Called by the single post screen once the post has arrived.
	 */
	public void setPostData(PostData post) {
		postUid = post.getId();
		header = post.getHeader();
		webSite = post.getWebSite();
		showPost();
	}

	/**
	 * Loads the page again, with the text size now chosen in the preferences.
	 */
	public void refresh() {
		showPost();
	}

	public String getShareText() {
		return header + " " + webSite;
	}

	private void showPost() {
		// Before onActivityCreated the web view is null, and on the single post screen the address
		// is null until setPostData. In both cases nothing loads yet.
		if (webView == null || webSite == null) {
			return;
		}
		// When offline, the host is told with View.VISIBLE, and the page load is still attempted.
		if (!new NetworkChecker(getSherlockActivity()).isOnline()) {
			((ValueCallback) getSherlockActivity()).onSelected(View.VISIBLE);
		}
		// Text zoom is a percentage: 100 for the small text setting and 125 otherwise.
		webView.getSettings().setTextZoom(app.getPreferences().isTextSmall() ? 100 : 125);
		webView.loadUrl(webSite);
	}

	@Override
	public void onContentReady(boolean ready) {
		// The bar is hidden whatever value ready has.
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Shows the info dialog tagged "DemoActivity". Any existing one is removed in the same
	 * transaction, so only one is on screen.
	 */
	static class DemoDialogRunnable implements Runnable {
		final PostFragment fragment;

		DemoDialogRunnable(PostFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void run() {
			FragmentManager fm = fragment.getSherlockActivity().getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			// Both lookups use the same activity's fragment manager, so removing the previous
			// dialog and showing the new one happen in one transaction.
			Fragment prev = fragment.getSherlockActivity().getSupportFragmentManager().findFragmentByTag("DemoActivity");
			if(prev != null) {
				ft.remove(prev);
			}
			InfoDialogFragment.newInstance().show(ft, "DemoActivity");
		}
	}
}
