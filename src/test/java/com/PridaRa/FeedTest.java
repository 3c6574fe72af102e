/*
 * End-to-end feed tests. Each registers a user through UserApi, stores the login the way sign-in
 * does, launches the app and waits for posts. It then taps cards, drawer buttons and action-bar
 * buttons and checks both the screen and the stub backend. headers reads post titles by binding
 * every adapter row afresh, so it sees rows off screen and the current data. firstCard and icon
 * work on whichever of the single-column list or the grid is shown.
 */
package com.PridaRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.PridaRa.Activities.CommentsActivity;
import com.PridaRa.Activities.FavoriteActivity;
import com.PridaRa.Activities.NishlisActivity;
import com.PridaRa.Activities.SearchActivity;
import com.PridaRa.Activities.SnapWebActivity;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.Activities.SplashActivity;
import com.PridaRa.api.UserApi;
import com.actionbarsherlock.widget.SearchView;

/** Main feed, card actions, favourites and search: from the launcher with a stored login. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest
{
	/** Registers a user with the backend through the app's UserApi and stores the login as SnappLoginActivity does. */
	static String login(String email) throws Exception
	{
		AppDriver.backend();
		JSONObject user = new UserApi().register("Dana", email, "secret", null, "", "English").getJSONObject("user");
		// The reply's unique_id becomes the stored uid and is the key of the backend's likes and
		// favourites for this user.
		String uid = user.getString("unique_id");
		// as SnappLoginActivity does after a sign-in
		((SnappApplication) AppDriver.app()).getPreferences().setRegisteredUser(true);
		((SnappApplication) AppDriver.app()).getPreferences().saveLoginSession("Dana", email, uid, "", "", "", false, "", false, true, true,
				false, true, "secret");
		return uid;
	}

	/** The launcher with a stored login: splash, then the main feed once its posts show. */
	static NishlisActivity openFeed()
	{
		Intent launch = AppDriver.app().getPackageManager().getLaunchIntentForPackage(AppDriver.app().getPackageName());
		Activity splash = AppDriver.start(SplashActivity.class, launch);
		NishlisActivity feed = AppDriver.follow(splash, NishlisActivity.class);
		// The feed loads in the background; at least one header means the adapter has been filled.
		AppDriver.waitFor(() -> headers(feed).size() > 0);
		return feed;
	}

	/** The post headers of the visible feed list (one card a row, or two in the grid), in list order. */
	static List<String> headers(Activity activity)
	{
		List<String> out = new ArrayList<>();
		// Both lists are checked because the feed shows either the one-column list or the
		// two-column grid; hidden lists or lists without an adapter are skipped.
		for (int id : new int[] { R.id.main_card_list, R.id.alt_main_card_list })
		{
			ListView list = (ListView) activity.findViewById(id);
			if (list == null || !list.isShown() || list.getAdapter() == null)
				continue;
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				collect(list.getAdapter().getView(i, null, list), out);
		}
		return out;
	}

	private static void collect(View view, List<String> out)
	{
		if (view == null || view.getVisibility() != View.VISIBLE)
			return;
		// Only each card's description view counts, so a grid row gives its two halves in order.
		if (view.getId() == R.id.a_snapp_list_item_tv_description)
			out.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), out);
	}

	static String title(Activity activity)
	{
		// The title is the TextView inside the action bar's custom view; the cast limits this
		// helper to NishlisActivity and its subclasses.
		return ((TextView) ((NishlisActivity) activity).getSupportActionBar().getCustomView().findViewById(R.id.title)).getText().toString();
	}

	/** Taps a drawer button as a user does: the drawer slides open (edge swipe), the tap, it slides closed. */
	static void tapInDrawer(Activity activity, int buttonId)
	{
		((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
		// Opening at Gravity.START picks the drawer on the start edge; the frames before and after
		// let it slide open and then closed.
		frames(activity);
		activity.findViewById(buttonId).performClick();
		frames(activity);
	}

	/** Draws the screen frame by frame, which runs the drawer's slide. */
	private static void frames(Activity activity)
	{
		View root = activity.getWindow().getDecorView();
		// The bitmap uses the window's laid-out size, so the window must be measured already; 40
		// steps of 50 ms give the slide 2 s.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 40; i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			root.draw(new Canvas(bitmap));
		}
	}

	@Test
	public void mainFeedShowsSectionsSortAndOffline() throws Exception
	{
		login("feed@feed.test");
		NishlisActivity feed = openFeed();
		// The stub backend's default order of its six posts.
		assertEquals(Arrays.asList("Our first ultrasound", "Talking with your partner about the birth plan",
				"Date night ideas for the third trimester", "Closeness during pregnancy", "A café morning with twins on the way",
				"Sharing the night feeds"), headers(feed));
		assertEquals("Home", title(feed));

		// sort popup: top posts first (by score)
		View header = feed.getSupportActionBar().getCustomView();
		header.findViewById(R.id.menu_button).performClick();
		// The sort menu is a popup window, reached through the shadow application's latest popup.
		shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.top_sort_toggle).performClick();
		// Both size and first item are checked, since the old order also has six posts and would
		// pass a size check alone.
		AppDriver.waitFor(() -> headers(feed).size() == 6 && headers(feed).get(0).startsWith("A café"));
		assertEquals(Arrays.asList("A café morning with twins on the way", "Talking with your partner about the birth plan",
				"Closeness during pregnancy", "Our first ultrasound", "Sharing the night feeds", "Date night ideas for the third trimester"),
				headers(feed));

		// drawer section: dating posts only, title follows
		tapInDrawer(feed, R.id.dating_button);
		AppDriver.waitFor(() -> headers(feed).equals(Arrays.asList("Date night ideas for the third trimester")));
		assertEquals("Dating", title(feed));

		// refresh while offline: the screen, hidden while the service runs, shows again
		shadowOf((ConnectivityManager) feed.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// With no active network, the refresh hides main_layout until the started service runs;
		// the next settle runs it and the layout shows again.
		header.findViewById(R.id.refresh_button).performClick();
		assertFalse(feed.findViewById(R.id.main_layout).isShown());
		AppDriver.settle();
		assertTrue(feed.findViewById(R.id.main_layout).isShown());
	}

	/** The first card on screen (the first half of the grid's first row). */
	static View firstCard(Activity activity)
	{
		for (int id : new int[] { R.id.main_card_list, R.id.alt_main_card_list })
		{
			ListView list = (ListView) activity.findViewById(id);
			// List children exist only after layout. In the grid each row holds two cards, so the
			// first card is the first row's first half.
			if (list.isShown())
				return id == R.id.main_card_list ? list.getChildAt(0) : list.getChildAt(0).findViewById(R.id.post_first_half);
		}
		throw new AssertionError("no card list shows");
	}

	/** The drawable resource an image button of the first card shows, as the list binds it now. */
	static int icon(Activity activity, int buttonId)
	{
		// getCreatedFromResId shows which drawable resource the freshly bound row set, so icons
		// are compared by resource id.
		ListView list = (ListView) (activity.findViewById(R.id.main_card_list).isShown() ? activity.findViewById(R.id.main_card_list)
				: activity.findViewById(R.id.alt_main_card_list));
		ImageView image = (ImageView) list.getAdapter().getView(0, null, list).findViewById(buttonId);
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void cardActionsReachBackendForTheirPost() throws Exception
	{
		String uid = login("actions@feed.test");
		NishlisActivity feed = openFeed();
		// The backend checks below show which button does what: favorites_icon toggles the like,
		// whose empty state is ic_fresh_empty, and flagged_icon adds the favourite.
		assertEquals(R.drawable.ic_fresh_empty, icon(feed, R.id.a_snapp_list_item_ll_favorites_icon));

		// like and favourite the first post (p106): the backend holds them and the card shows them
		firstCard(feed).findViewById(R.id.a_snapp_list_item_ll_favorites_icon).performClick();
		firstCard(feed).findViewById(R.id.a_snapp_list_item_ll_flagged_icon).performClick();
		// The icons follow the backend's replies, so the wait covers both round trips:
		// ic_skull_full means favourited and ic_fresh_full means liked.
		AppDriver.waitFor(() -> icon(feed, R.id.a_snapp_list_item_ll_flagged_icon) == R.drawable.ic_skull_full
				&& icon(feed, R.id.a_snapp_list_item_ll_favorites_icon) == R.drawable.ic_fresh_full);
		assertEquals(Set.of("p106"), AppDriver.backend().likes(uid));
		assertEquals(Set.of("p106"), AppDriver.backend().favorites(uid));

		// unlike: gone from the backend
		firstCard(feed).findViewById(R.id.a_snapp_list_item_ll_favorites_icon).performClick();
		AppDriver.waitFor(() -> icon(feed, R.id.a_snapp_list_item_ll_favorites_icon) == R.drawable.ic_fresh_empty);
		assertEquals(Set.of(), AppDriver.backend().likes(uid));

		// share: the chooser with the post's text
		firstCard(feed).findViewById(R.id.a_snapp_list_item_ll_share_icon).performClick();
		// getNextStartedActivity removes the intent it returns, so each later check sees only the
		// activity started after it.
		Intent chooser = shadowOf(feed).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		// The actual share text is the assertion message, so a failure shows it.
		assertTrue(text, text.startsWith("Look at this post on PridaRa:") && text.contains("Our first ultrasound"));

		// comments and the post open for this post
		firstCard(feed).findViewById(R.id.a_snapp_list_item_ll_comment_icon).performClick();
		Intent comments = shadowOf(feed).getNextStartedActivity();
		assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals("p106", comments.getStringExtra("POST_UID"));
		// A tap on the card body, not a button, opens the post view.
		firstCard(feed).performClick();
		Intent post = shadowOf(feed).getNextStartedActivity();
		assertEquals(SnapWebActivity.class.getName(), post.getComponent().getClassName());
		assertEquals("p106", post.getStringExtra("POST_UID"));
	}

	@Test
	public void favouritesListWhatTheUserFavourited() throws Exception
	{
		String uid = login("favourites@feed.test");
		NishlisActivity feed = openFeed();
		// favourite the first two posts of the feed (both halves of the grid's first row)
		View row = ((ListView) feed.findViewById(R.id.alt_main_card_list)).getChildAt(0);
		row.findViewById(R.id.post_first_half).findViewById(R.id.a_snapp_list_item_ll_flagged_icon).performClick();
		row.findViewById(R.id.post_second_half).findViewById(R.id.a_snapp_list_item_ll_flagged_icon).performClick();
		// The favourites screen is opened only once the backend holds both favourites.
		AppDriver.waitFor(() -> AppDriver.backend().favorites(uid).size() == 2);

		tapInDrawer(feed, R.id.favorites_button2);
		// Peeking leaves the start intent queued for follow; it is kept to deliver the result
		// later.
		Intent open = shadowOf(feed).peekNextStartedActivity();
		FavoriteActivity favourites = AppDriver.follow(feed, FavoriteActivity.class);
		AppDriver.waitFor(() -> headers(favourites).size() == 2);
		assertEquals(Arrays.asList("Our first ultrasound", "Talking with your partner about the birth plan"), headers(favourites));
		assertTrue(AppDriver.texts(favourites).contains("Favorites"));

		// unfavourite one there, then refresh: only the other is left
		firstCard(favourites).findViewById(R.id.a_snapp_list_item_ll_flagged_icon).performClick();
		AppDriver.waitFor(() -> AppDriver.backend().favorites(uid).size() == 1);
		// The list is checked only after refresh reloads it from the backend.
		favourites.getSupportActionBar().getCustomView().findViewById(R.id.refresh_button).performClick();
		AppDriver.waitFor(() -> headers(favourites).equals(Arrays.asList("Talking with your partner about the birth plan")));

		// a drawer section there goes back to the main feed in that section
		tapInDrawer(favourites, R.id.dating_button);
		assertTrue(favourites.isFinishing());
		// The drawer choice finishes the favourites screen with a result code. Robolectric doesn't
		// hand that back to the feed on its own, so receiveResult delivers it with the saved start
		// intent.
		shadowOf(feed).receiveResult(open, shadowOf(favourites).getResultCode(), null);
		AppDriver.waitFor(() -> headers(feed).equals(Arrays.asList("Date night ideas for the third trimester")));
		assertEquals("Dating", title(feed));
	}

	@Test
	public void searchListsMatchingPostsAndOpensOne() throws Exception
	{
		login("search@feed.test");
		NishlisActivity feed = openFeed();
		feed.getSupportActionBar().getCustomView().findViewById(R.id.search_button).performClick();
		SearchActivity search = AppDriver.follow(feed, SearchActivity.class);
		SearchView field = (SearchView) search.getSupportActionBar().getCustomView();
		// Passing true submits the query, as the keyboard's search key would.
		field.setQuery("night", true);
		AppDriver.waitFor(() -> headers(search).size() == 2);
		// The two results come back in feed order.
		assertEquals(Arrays.asList("Date night ideas for the third trimester", "Sharing the night feeds"), headers(search));

		// a result opens the post pager on the search's posts
		firstCard(search).performClick();
		Intent post = shadowOf(search).getNextStartedActivity();
		assertEquals(SnapWebActivity.class.getName(), post.getComponent().getClassName());
		assertEquals("p104", post.getStringExtra("POST_UID"));
		assertEquals("night", post.getStringExtra("SEARCH_STRING"));
	}
}
