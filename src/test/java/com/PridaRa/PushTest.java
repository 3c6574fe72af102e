/*
 * Follows a push message for a post through to that post's screen, and checks that the screen's
 * actions reach the backend. storedLogin registers a user and saves a login the way the login
 * screen does. push broadcasts a receive message, checks the notification it raises and returns
 * the intent the notification would start. The first test covers a push while the app is closed
 * and while it runs, with like, favourite and share in between. The second test covers the text
 * size and font dialogs of the single post screen.
 */
package com.PridaRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import com.PridaRa.Activities.NishlisActivity;
import com.PridaRa.Activities.NotificationSentActivity;
import com.PridaRa.Activities.SinglePostActivity;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.api.UserApi;

/** A push message for a post ends on that post's screen, whose actions reach the backend. */
@RunWith(RobolectricTestRunner.class)
public class PushTest
{
	/** Registers a user at the backend and stores the login as the app does; returns the uid. */
	static String storedLogin(String email) throws Exception
	{
		// Starts the shared backend before any API call is made.
		AppDriver.backend();
		JSONObject reply = new UserApi().register("Dana", email, "secret1", null, "", "en");
		// The uid comes from the backend's register reply, so backend checks and the stored
		// session use the same id.
		String uid = reply.getJSONObject("user").getString("unique_id");
		// as the login screen does on an e-mail login
		((SnappApplication) AppDriver.app()).getPreferences().setRegisteredUser(true);
		((SnappApplication) AppDriver.app()).getPreferences().saveLoginSession("Dana", email, uid, "", "", "", false, "", false,
				true, true, false, true, "secret1");
		// The returned uid is what likes and favourites are looked up by.
		return uid;
	}

	/** Delivers a push for the post through the GCM stand-in; returns the notification's intent. */
	private static Intent push(String postUid)
	{
		// The broadcast carries the receive action and the app's package as its category, the form
		// a push receiver listens for.
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE");
		message.addCategory("com.PridaRa");
		message.putExtra("message", "A new story for you");
		message.putExtra("ITEM_UID", postUid);
		AppDriver.app().sendBroadcast(message);
		AppDriver.settle();
		NotificationManager manager = (NotificationManager) AppDriver.app().getSystemService(Context.NOTIFICATION_SERVICE);
		// Only the first notification posted is read; its content text must be the message that
		// was sent.
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("A new story for you", shadowOf(notification).getContentText().toString());
		// Returns the intent wrapped in the notification's PendingIntent, which is what tapping it
		// would start.
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	private static String shownUrl(SinglePostActivity post)
	{
		// The post screen's page is checked by the last URL its web view loaded.
		WebView web = (WebView) post.findViewById(R.id.snapWebView);
		return shadowOf(web).getLastLoadedUrl();
	}

	@Test
	public void pushOpensThePostWhetherTheAppIsClosedOrRunning() throws Exception
	{
		String uid = storedLogin("push1@example.com");
		String base = AppDriver.backend().baseUrl();

		// app closed: the notification starts the forwarding screen, then the feed, then the post
		Activity sent = AppDriver.start(NotificationSentActivity.class, push("p106"));
		// A closed app forwards from the notification screen to the feed, which then opens the
		// post.
		NishlisActivity feed = AppDriver.follow(sent, NishlisActivity.class);
		SinglePostActivity post = AppDriver.follow(feed, SinglePostActivity.class);
		// The URL appears only after the post is loaded, so the wait comes before the comparison.
		AppDriver.waitFor(() -> shownUrl(post) != null);
		assertEquals(base + "/pages/p106.html", shownUrl(post));

		// Like and favourite must both be recorded for p106 under this user's uid.
		post.findViewById(R.id.like).performClick();
		post.findViewById(R.id.favorite).performClick();
		AppDriver.waitFor(() -> AppDriver.backend().likes(uid).contains("p106") && AppDriver.backend().favorites(uid).contains("p106"));

		// share: the chosen app receives the post's header and page
		ResolveInfo target = new ResolveInfo();
		// The chooser only lists apps the package manager resolves for a plain text send, so this
		// single entry becomes row 0 of the share list.
		target.activityInfo = new ActivityInfo();
		target.activityInfo.name = "mail.Compose";
		target.activityInfo.packageName = "mail.app";
		target.activityInfo.applicationInfo = new ApplicationInfo();
		target.activityInfo.applicationInfo.packageName = "mail.app";
		Intent send = new Intent(Intent.ACTION_SEND).addCategory(Intent.CATEGORY_DEFAULT).setType("text/plain");
		shadowOf(AppDriver.app().getPackageManager()).addResolveInfoForIntent(send, target);
		// The view with the refresh_layout id opens the share popup on this screen.
		post.findViewById(R.id.refresh_layout).performClick();
		AppDriver.waitFor(() -> shadowOf(AppDriver.app()).getLatestPopupWindow() != null && shadowOf(AppDriver.app()).getLatestPopupWindow().isShowing());
		ListView apps = (ListView) shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
		// Clicking row 0 picks the mail app registered above.
		apps.performItemClick(apps.getChildAt(0), 0, 0);
		Intent shared = shadowOf(post).getNextStartedActivity();
		assertEquals(new ComponentName("mail.app", "mail.Compose"), shared.getComponent());
		// The shared text holds the post's header followed by its page URL.
		assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Our first ultrasound " + base + "/pages/p106.html"));

		// app running: the feed is reused and opens the post of the new message
		ActivityController<NishlisActivity> running = Robolectric.buildActivity(NishlisActivity.class).setup();
		// A feed built with setup stands for the app already running when the next push arrives.
		AppDriver.settle();
		Intent forwarded = shadowOf(AppDriver.start(NotificationSentActivity.class, push("p105"))).getNextStartedActivity();
		// The intent the notification screen forwards is delivered with newIntent, as happens to a
		// feed that is reused instead of started again.
		running.newIntent(forwarded);
		// The reused feed must start the single post screen; Robolectric does not launch it, so
		// the test starts it from that intent.
		Intent open = shadowOf(running.get()).getNextStartedActivity();
		assertEquals(SinglePostActivity.class.getName(), open.getComponent().getClassName());
		SinglePostActivity second = AppDriver.start(SinglePostActivity.class, open);
		AppDriver.waitFor(() -> shownUrl(second) != null);
		assertEquals(base + "/pages/p105.html", shownUrl(second));
	}

	@Test
	public void moreMenuDialogsStoreTheTextSizeAndFontChosen() throws Exception
	{
		storedLogin("push2@example.com");
		// The post screen is opened directly with POST_UID, with no push.
		SinglePostActivity post = AppDriver.start(SinglePostActivity.class, new Intent().putExtra("POST_UID", "p104"));
		WebView web = (WebView) post.findViewById(R.id.snapWebView);
		AppDriver.waitFor(() -> shownUrl(post) != null);
		// The page starts at zoom 100 before any size is chosen.
		assertEquals(100, web.getSettings().getTextZoom());

		post.findViewById(R.id.more).performClick();
		// first_option opens the text size dialog and second_option the font dialog.
		shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.first_option).performClick();
		AlertDialog size = ShadowAlertDialog.getLatestAlertDialog();
		((RadioButton) size.findViewById(R.id.radio_public)).setChecked(true);
		size.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		assertFalse(((SnappApplication) AppDriver.app()).getPreferences().isTextSmall());
		// Choosing the normal size clears the small-text flag and sets the zoom to 125 at once,
		// with no reload waited for.
		assertEquals(125, web.getSettings().getTextZoom());

		post.findViewById(R.id.more).performClick();
		shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView().findViewById(R.id.second_option).performClick();
		AlertDialog font = ShadowAlertDialog.getLatestAlertDialog();
		((RadioButton) font.findViewById(R.id.radio_rank_3)).setChecked(true);
		font.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		// radio_rank_3 maps to font style 3 in the preferences.
		assertEquals(3, ((SnappApplication) AppDriver.app()).getPreferences().getFontStyle());
	}
}
