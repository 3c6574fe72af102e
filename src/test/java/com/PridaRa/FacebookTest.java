/*
 * Drives Facebook sign-in, account linking and photo sharing through the app's own screens against
 * the stub backend. The account a Facebook login returns is set with Session.setSignInAccount.
 * Because that state and the active session are static, each test starts with no session and
 * clears both afterwards. Outcomes are checked on the backend's user records, the app's stored
 * preferences and the screens' texts.
 */
package com.PridaRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.widget.CheckBox;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.PridaRa.Activities.NishlisActivity;
import com.PridaRa.Activities.SettingsActivity;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.Activities.SnappLoginActivity;
import com.PridaRa.Activities.SplashActivity;
import com.PridaRa.api.UserApi;
import com.PridaRa.session.AppPreferences;
import com.facebook.Session;

import backend.BackendServer;

/** Facebook login, the settings sharing toggle and sharing an uploaded photo. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest
{
	@Before
	public void noSessionYet()
	{
		// Started before each test so that backend.url is set before any screen is built.
		AppDriver.backend();
		Session.setActiveSession(null);
	}

	/** The stand-in's account and session live in the JVM, past this test. */
	@After
	public void forgetAccount()
	{
		Session.setSignInAccount(null, null, null, null);
		Session.setActiveSession(null);
	}

	private static AppPreferences preferences()
	{
		return ((SnappApplication) AppDriver.app()).getPreferences();
	}

	/** The launcher's splash and the screen it opens. */
	private static <T extends Activity> T launch(Class<T> next)
	{
		Intent launch = AppDriver.app().getPackageManager().getLaunchIntentForPackage(AppDriver.app().getPackageName());
		// The launch intent opens the splash. The 1.5 s clock advance lets it start its next
		// screen, which follow then checks against the expected class.
		SplashActivity splash = AppDriver.start(SplashActivity.class, launch);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		return AppDriver.follow(splash, next);
	}

	/** From the login screen: the app's Facebook login ends on the feed. */
	private static NishlisActivity facebookLogin(String id, String name, String email)
	{
		// The token is derived from the id, so every test's account differs.
		Session.setSignInAccount(id, name, email, "token-" + id);
		SnappLoginActivity login = launch(SnappLoginActivity.class);
		login.findViewById(R.id.authButton).performClick();
		// The sign-in continues off the main thread, so waitFor polls until the login screen has
		// started something; by then it must be finishing.
		AppDriver.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertTrue(login.isFinishing());
		return AppDriver.follow(login, NishlisActivity.class);
	}

	@Test
	public void facebookLoginRegistersTheUserAndOpensTheFeed()
	{
		NishlisActivity feed = facebookLogin("fb-login-1", "Dana Login", "dana.fb.login@example.com");

		BackendServer.User user = AppDriver.backend().userByFacebookId("fb-login-1");
		assertNotNull(user);
		assertEquals("Dana Login", user.name);
		assertEquals("dana.fb.login@example.com", user.email);
		// The uid stored in the app must be the backend's unique id for the user created from the
		// Facebook profile.
		assertEquals(user.uniqueId, preferences().getUid());
		assertTrue(preferences().isFacebookLoggedIn());
		AppDriver.waitFor(() -> AppDriver.texts(feed).contains("Our first ultrasound"));
	}

	@Test
	public void settingsToggleLinksTheAccountAndUnlinks()
	{
		String email = "noa.settings.fb@example.com";
		// Registering by email and storing that login first means the Facebook account is linked
		// to an existing user, not used to create one.
		new UserApi().register("Noa", email, "secret", "", "", "English");
		BackendServer.User user = AppDriver.backend().userByEmail(email);
		preferences().saveLoginSession("Noa", email, user.uniqueId, "", "", "", false, "", false, true, true, false, true, "secret");
		Session.setSignInAccount("fb-settings-1", "Noa F.", email, "token-settings-1");

		NishlisActivity feed = launch(NishlisActivity.class);
		((DrawerLayout) feed.findViewById(R.id.drawer_layout)).openDrawer(feed.findViewById(R.id.drawer_content));
		// openDrawer only starts the slide; drawing frames runs it to the end before the tap and
		// again afterwards.
		AppDriver.frames(feed);
		feed.findViewById(R.id.settings_button_drawer).performClick();
		AppDriver.frames(feed);
		SettingsActivity settings = AppDriver.follow(feed, SettingsActivity.class);
		CheckBox check = (CheckBox) settings.findViewById(R.id.share_facebook_image_check);
		assertFalse(check.isChecked());
		assertFalse(AppDriver.texts(settings).contains("Noa"));

		// The first tap links the account and the second unlinks it; the stored uid stays the
		// email user's throughout.
		settings.findViewById(R.id.share_facebook_layout).performClick();
		AppDriver.waitFor(() -> AppDriver.texts(settings).contains("Noa"));
		assertTrue(check.isChecked());
		assertEquals("fb-settings-1", AppDriver.backend().userByEmail(email).facebookId);
		assertEquals(user.uniqueId, preferences().getUid());

		settings.findViewById(R.id.share_facebook_layout).performClick();
		// Unlinking needs no backend round trip to wait on, so one settle is enough.
		AppDriver.settle();
		assertFalse(check.isChecked());
		assertFalse(AppDriver.texts(settings).contains("Noa"));
		assertFalse(preferences().isFacebookLoggedIn());
	}

	@Test
	public void uploadedPhotoIsSharedToFacebook()
	{
		NishlisActivity feed = facebookLogin("fb-share-1", "Lior Share", "lior.fb.share@example.com");
		// the save-new-post reply: the open read session asks for publish rights, then the share runs
		Intent saved = new Intent("SAVE_NEW_POST_RESPONSE").addCategory(Intent.CATEGORY_DEFAULT)
				.putExtra("RETURNED_MESSAGE", "SUCCESS")
				.putExtra("POST_PHOTOS_URL_OBJECT", AppDriver.backend().baseUrl() + "/images/post.jpg");
		// The broadcast is delivered when the looper next idles, which settle does.
		feed.sendBroadcast(saved);
		AppDriver.settle();
		// publish_actions shows that the read session was extended before the share ran; the toast
		// is the app's upload message.
		assertTrue(Session.getActiveSession().getPermissions().contains("publish_actions"));
		assertEquals(feed.getString(R.string.uploaded_status_message), ShadowToast.getTextOfLatestToast());
	}
}
