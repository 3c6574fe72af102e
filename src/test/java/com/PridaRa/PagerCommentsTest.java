/*
 * Checks the post pager and the comments screen against the shared backend, starting from a feed
 * opened with a stored login. page finds the web view of the pager page now showing, and messages
 * reads the comment texts out of the list adapter. The pager test swipes through all six posts and
 * then uses the action bar on the last page. It checks that likes, favourites, the comments
 * intent, the text size and the font are all applied to that page and saved. The comments test
 * seeds 31 comments, pages through them, posts one more and checks the local post cache.
 */
package com.PridaRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.PridaRa.Activities.CommentsActivity;
import com.PridaRa.Activities.NishlisActivity;
import com.PridaRa.Activities.SnapWebActivity;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.api.ContentApi;

import backend.BackendServer;

/** Post pager and comments, from the main feed with a stored login. */
@RunWith(RobolectricTestRunner.class)
public class PagerCommentsTest
{
	/** The web view of the pager's current page. */
	static WebView page(SnapWebActivity pager)
	{
		// FragmentPagerAdapter tags each page fragment "android:switcher:" plus the pager id plus
		// ":" plus the position, so this lookup finds the fragment for the current item only once
		// it has been created.
		ViewPager viewPager = (ViewPager) pager.findViewById(R.id.pager);
		Fragment fragment = pager.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + viewPager.getCurrentItem());
		return (WebView) fragment.getView().findViewById(R.id.snapWebView);
	}

	@Test
	public void pagerSwipesThroughTheFeedWithItsActions() throws Exception
	{
		// login returns the uid, which the backend checks below use to look up likes and
		// favourites.
		String uid = FeedTest.login("pager@pager.test");
		NishlisActivity feed = FeedTest.openFeed();
		FeedTest.firstCard(feed).performClick();
		SnapWebActivity pager = AppDriver.follow(feed, SnapWebActivity.class);
		ViewPager viewPager = (ViewPager) pager.findViewById(R.id.pager);
		// The wait ends only when all six feed posts are in the adapter, so the swipe below never
		// runs past a page that has not loaded.
		AppDriver.waitFor(() -> viewPager.getAdapter() != null && viewPager.getAdapter().getCount() == 6);

		// a swipe through shows the feed's posts in the feed's order
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < 6; i++)
		{
			viewPager.setCurrentItem(i);
			AppDriver.settle();
			// settle after each move gives the new page time to load its URL before it is read.
			shown.add(shadowOf(page(pager)).getLastLoadedUrl());
		}
		String base = AppDriver.backend().baseUrl() + "/pages/";
		// The pager starts from the first card, so the order expected is the feed order, p106 down
		// to p101.
		assertEquals(Arrays.asList(base + "p106.html", base + "p105.html", base + "p104.html", base + "p103.html", base + "p102.html",
				base + "p101.html"), shown);

		// like, favourite and comment act on the page shown (the last: p101)
		pager.getSupportActionBar().getCustomView().findViewById(R.id.heart).performClick();
		// Like and favourite act on the current item, which after the loop is the last one, index
		// 5 or p101.
		pager.getSupportActionBar().getCustomView().findViewById(R.id.favorite).performClick();
		// Both counts must reach one before the exact sets are compared, so a slow request is
		// waited for rather than failed.
		AppDriver.waitFor(() -> AppDriver.backend().likes(uid).size() == 1 && AppDriver.backend().favorites(uid).size() == 1);
		assertEquals(Set.of("p101"), AppDriver.backend().likes(uid));
		assertEquals(Set.of("p101"), AppDriver.backend().favorites(uid));
		pager.getSupportActionBar().getCustomView().findViewById(R.id.chat_bubble).performClick();
		Intent comments = shadowOf(pager).getNextStartedActivity();
		assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
		// The comments screen is told which post it is for through the POST_UID extra.
		assertEquals("p101", comments.getStringExtra("POST_UID"));

		// the text-size dialog saves the size chosen and the page redraws with it
		pager.getSupportActionBar().getCustomView().findViewById(R.id.more).performClick();
		// The more button opens a popup window and not a dialog, so the option is found in the
		// popup's content view.
		shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.showFontSize).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((RadioButton) dialog.findViewById(R.id.normal)).setChecked(true);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		assertFalse(((SnappApplication) AppDriver.app()).getPreferences().isTextSmall());
		// Choosing the normal size both clears the small-text flag and sets the page zoom to 125;
		// the null check covers the page being rebuilt after the change.
		AppDriver.waitFor(() -> page(pager) != null && page(pager).getSettings().getTextZoom() == 125);
		// Redrawing with the new size must not move the pager away from the page that was showing.
		assertEquals(5, viewPager.getCurrentItem());

		// the font dialog saves the font chosen
		pager.getSupportActionBar().getCustomView().findViewById(R.id.more).performClick();
		shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.sort).performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		((RadioButton) dialog.findViewById(R.id.radioButton3)).setChecked(true);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		// The third radio button maps to font style 3 in the preferences.
		assertEquals(3, ((SnappApplication) AppDriver.app()).getPreferences().getFontStyle());
	}

	/** The messages that the comments list shows, in list order. */
	static List<String> messages(CommentsActivity activity)
	{
		// Gives an empty list while the list view is hidden, so waitFor conditions built on it
		// stay false until the comments appear.
		ListView list = (ListView) activity.findViewById(R.id.list);
		List<String> out = new ArrayList<>();
		if (!list.isShown())
			return out;
		for (int i = 0; i < list.getAdapter().getCount(); i++)
		{
			// Each row is built fresh from the adapter rather than read from the screen, so rows
			// scrolled out of view are counted too; rows without the message view are skipped.
			TextView message = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.a_notifications_list_item_tv_message);
			if (message != null)
				out.add(message.getText().toString());
		}
		return out;
	}

	@Test
	public void commentsPageAndANewCommentIsStored() throws Exception
	{
		String uid = FeedTest.login("comments@pager.test");
		// 31 comments is one more than a page of 30, so the screen first shows notes 31 to 2 and
		// only loads note 1 on scrolling.
		for (int i = 1; i <= 31; i++)
			new ContentApi().addComment("note " + i, "p106", uid);
		NishlisActivity feed = FeedTest.openFeed();
		FeedTest.firstCard(feed).findViewById(R.id.a_snapp_list_item_ll_comment_icon).performClick();
		CommentsActivity comments = AppDriver.follow(feed, CommentsActivity.class);
		// the newest page (30 of 31)
		AppDriver.waitFor(() -> messages(comments).contains("note 31"));
		// The first page's two ends are checked: note 31 at the top and note 2 as the oldest of
		// the 30.
		assertTrue(messages(comments).containsAll(Arrays.asList("note 2", "note 30")));

		// scrolling to the end loads the older page
		ListView list = (ListView) comments.findViewById(R.id.list);
		// Selecting the last adapter row acts as scrolling to the end of the list, which asks for
		// the older page.
		list.setSelection(list.getAdapter().getCount() - 1);
		AppDriver.waitFor(() -> messages(comments).contains("note 1"));
		// one order over both pages, newest first down to the oldest
		List<String> shown = messages(comments);
		// 30 plus 1 rows: the older page is appended with no duplicate and no gap, and the loop
		// then checks the order, position i showing note 31 minus i.
		assertEquals(31, shown.size());
		for (int i = 0; i < 31; i++)
			assertEquals("note " + (31 - i), shown.get(i));

		// an empty comment is refused: nothing is sent
		comments.findViewById(R.id.button).performClick();
		// Sending goes through a started service, so an empty text must leave no service queued.
		assertNull(shadowOf(AppDriver.app()).peekNextStartedService());

		// a new comment reaches the backend for this post and shows in the list
		((EditText) comments.findViewById(R.id.edTextField)).setText("Lovely news");
		comments.findViewById(R.id.button).performClick();
		AppDriver.waitFor(() -> messages(comments).contains("Lovely news"));
		// The new comment goes to the top, above the newest seeded one.
		assertEquals(Arrays.asList("Lovely news", "note 31"), messages(comments).subList(0, 2));
		List<BackendServer.Comment> stored = AppDriver.backend().comments("p106");
		// The backend keeps comments oldest first, so after the 31 seeded ones the new comment is
		// the 32nd, at index 31.
		assertEquals(32, stored.size());
		assertEquals("Lovely news", stored.get(31).message());
		assertEquals(uid, stored.get(31).userUid());

		// the comments of another post leave this post's stored comments in place
		Cursor cached = ((SnappApplication) AppDriver.app()).getDataManager().getPostCursor("p106");
		// The cached row count for p106 is taken before another post's comments open, and the same
		// count must be found afterwards.
		int count = cached.getCount();
		cached.close();
		assertTrue(count > 0);
		AppDriver.start(CommentsActivity.class, new Intent().putExtra("POST_UID", "p105"));
		cached = ((SnappApplication) AppDriver.app()).getDataManager().getPostCursor("p106");
		assertEquals(count, cached.getCount());
		cached.close();
	}
}
