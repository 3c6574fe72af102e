/*
 * Drives the login screen through each of its exits and checks what each exit leaves in the stored
 * preferences and in the backend. The shared helpers are skip, done and returnResult, and the
 * other tests reuse skip. Every test opens the screen with StartTest.openLoginScreen. It then
 * clicks a view and uses AppDriver.follow to pick up the activity that the click started. Sign-in
 * and register are started for a result, so their result must be handed back to the login screen
 * with returnResult before that screen moves on to the feed. The checks read the login the app
 * stored through prefs().
 */
package com.PridaRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;

import com.PridaRa.Activities.CommentsActivity;
import com.PridaRa.Activities.NishlisActivity;
import com.PridaRa.Activities.RegisterActivity;
import com.PridaRa.Activities.SigninActivity;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.Activities.SnappLoginActivity;
import com.PridaRa.Activities.TermsOfUseActivity;
import com.PridaRa.Controls.ClearableEditText;
import com.PridaRa.api.UserApi;
import com.PridaRa.session.AppPreferences;
import com.actionbarsherlock.app.SherlockFragmentActivity;

/** Skip, e-mail sign-in, register, terms and the login prompt: all from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest
{
	/**
	 * Reads the app's preferences on every call, so each assertion sees the values as they stand
	 * at that moment; the cast assumes the test application is a SnappApplication.
	 */
	static AppPreferences prefs()
	{
		return ((SnappApplication) AppDriver.app()).getPreferences();
	}

	/** Up to the feed: the login screen's skip text registers an anonymous user. */
	static NishlisActivity skip()
	{
		// The click may start the next screen only after the anonymous registration answers, so
		// the wait lets follow find a started activity.
		SnappLoginActivity login = StartTest.openLoginScreen();
		login.findViewById(R.id.LoginButton).performClick();
		AppDriver.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		return AppDriver.follow(login, NishlisActivity.class);
	}

	/** Clicks the Done button of a sign-in or register screen's action bar. */
	static void done(SherlockFragmentActivity activity)
	{
		// Done sits in the action bar's custom view rather than in the layout, so findViewById on
		// the activity itself would not reach it; settle runs what the click set off before the
		// caller asserts.
		activity.getSupportActionBar().getCustomView().findViewById(R.id.done_button).performClick();
		AppDriver.settle();
	}

	/** Hands the result that {@code from} set to the activity that started it for a result. */
	static void returnResult(Activity from, Activity to)
	{
		// The result is read only once the sender has finished, so this assertion fails early if
		// returnResult is called too soon.
		ShadowActivity shadow = shadowOf(from);
		assertTrue(from.isFinishing());
		// Taking the request the receiver made keeps its request code, so the receiver's
		// onActivityResult gets back the same request it sent; Robolectric does not deliver
		// results on its own.
		Intent request = shadowOf(to).getNextStartedActivityForResult().intent;
		shadowOf(to).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
		AppDriver.settle();
	}

	@Test
	public void skipRegistersAnonymousUserAndOpensFeed()
	{
		NishlisActivity feed = skip();
		// The uid is read after skip returns, so it is the one the anonymous registration stored;
		// the backend check then proves that registration reached the server.
		String uid = prefs().getUid();
		assertTrue(prefs().isLoggedIn());
		assertFalse(prefs().isRegisteredUser());
		// An anonymous user still gets a registration id, so an empty string here means the push
		// registration step did not run.
		assertFalse(prefs().getRegistrationId().isEmpty());
		assertTrue(AppDriver.backend().users().stream().anyMatch(u -> u.uniqueId.equals(uid)));
		AppDriver.waitFor(() -> AppDriver.texts(feed).contains("Our first ultrasound"));
	}

	@Test
	public void signInWithEmailOpensFeed()
	{
		BackendServer backend = AppDriver.backend();
		// The account is created through the API before the screen opens, so sign-in only has to
		// look it up and does not create it.
		new UserApi().register("Rina", "rina@login.test", "pw-rina", null, "", "English");
		SnappLoginActivity login = StartTest.openLoginScreen();
		// The button with this id is the one that opens the e-mail sign-in screen, as the follow
		// on the next line asserts.
		login.findViewById(R.id.FacebookLoginButton).performClick();
		SigninActivity signin = AppDriver.follow(login, SigninActivity.class);
		((ClearableEditText) signin.findViewById(R.id.signin_email_edit_text)).getEditText().setText("rina@login.test");
		((EditText) signin.findViewById(R.id.signin_password_edit_text)).setText("pw-rina");
		done(signin);
		// returnResult asserts that the sign-in screen is finishing, so the test waits for the
		// asynchronous sign-in to end first.
		AppDriver.waitFor(signin::isFinishing);

		returnResult(signin, login);
		// The stored uid must match the one the backend gave the account, which proves that the
		// sign-in answer and not an anonymous registration filled the preferences.
		assertEquals(backend.userByEmail("rina@login.test").uniqueId, prefs().getUid());
		assertEquals("Rina", prefs().getName());
		NishlisActivity feed = AppDriver.follow(login, NishlisActivity.class);
		AppDriver.waitFor(() -> AppDriver.texts(feed).contains("Our first ultrasound"));
	}

	@Test
	public void signInRefusesBadEmailUnknownUserAndWrongPassword()
	{
		// All three attempts share the password "nope"; only the e-mail address changes between
		// them, so each attempt reaches a different refusal.
		new UserApi().register("Tal", "tal@login.test", "pw-tal", null, "", "English");
		SnappLoginActivity login = StartTest.openLoginScreen();
		login.findViewById(R.id.FacebookLoginButton).performClick();
		SigninActivity signin = AppDriver.follow(login, SigninActivity.class);
		EditText email = ((ClearableEditText) signin.findViewById(R.id.signin_email_edit_text)).getEditText();
		((EditText) signin.findViewById(R.id.signin_password_edit_text)).setText("nope");

		// An address without an @ is refused on the screen itself, which is why the check runs
		// straight after done with no wait.
		email.setText("tal-at-login.test");
		done(signin);
		assertTrue(AppDriver.texts(signin).contains("Please enter a valid e-mail address"));

		// A well-formed but unknown address needs an answer from the server, so this attempt waits
		// for the message.
		email.setText("nobody@login.test");
		done(signin);
		AppDriver.waitFor(() -> AppDriver.texts(signin).contains("No account has this e-mail address"));

		email.setText("tal@login.test");
		done(signin);
		AppDriver.waitFor(() -> AppDriver.texts(signin).contains("The password is not correct"));
		// After three refusals the screen must still be open and nothing may be stored as a login.
		assertFalse(signin.isFinishing());
		assertFalse(prefs().isLoggedIn());
	}

	@Test
	public void registerWithPhotoStoresUserAndOpensFeed() throws Exception
	{
		BackendServer backend = AppDriver.backend();
		ResolveInfo gallery = new ResolveInfo();
		gallery.activityInfo = new ActivityInfo();
		gallery.activityInfo.packageName = "gallery";
		gallery.activityInfo.name = "gallery.Pick";
		// Gives the image pick intent a handler in the package manager, so the register screen's
		// gallery request has a target to resolve.
		shadowOf(AppDriver.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
		SnappLoginActivity login = StartTest.openLoginScreen();
		login.findViewById(R.id.RegisterButton).performClick();
		RegisterActivity register = AppDriver.follow(login, RegisterActivity.class);
		((EditText) register.findViewById(R.id.registerName)).setText("Noa");
		((EditText) register.findViewById(R.id.registerEmail)).setText("noa@login.test");
		((EditText) register.findViewById(R.id.registerPassword)).setText("pw-noa");

		// The picture, from the gallery: a file that the gallery hands back.
		File photo = new File(AppDriver.app().getCacheDir(), "noa.jpg");
		// A real 200 by 150 JPEG is written so that the URI handed back points at image data the
		// register screen can decode.
		Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(photo))
		{
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		register.findViewById(R.id.avatarImageViewLayout).performClick();
		// The second item of the photo source dialog is the gallery choice, which the next
		// assertion confirms by checking the action of the started intent.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent pick = shadowOf(register).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The gallery is never run, so its answer, the file URI, is delivered by hand just as
		// returnResult does.
		shadowOf(register).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

		done(register);
		AppDriver.waitFor(register::isFinishing);
		returnResult(register, login);

		BackendServer.User user = backend.userByEmail("noa@login.test");
		assertEquals("Noa", user.name);
		// The backend keeps the password exactly as typed.
		assertEquals("pw-noa", user.password);
		assertNotNull(user.image);
		assertEquals(user.uniqueId, prefs().getUid());
		assertTrue(prefs().isRegisteredUser());
		NishlisActivity feed = AppDriver.follow(login, NishlisActivity.class);
		AppDriver.waitFor(() -> AppDriver.texts(feed).contains("Our first ultrasound"));
	}

	@Test
	public void termsLinkShowsTermsPage()
	{
		SnappLoginActivity login = StartTest.openLoginScreen();
		// The view with the title id acts as the terms link on the login screen.
		login.findViewById(R.id.title).performClick();
		TermsOfUseActivity terms = AppDriver.follow(login, TermsOfUseActivity.class);
		WebView page = (WebView) terms.findViewById(R.id.webView);
		// The terms page is loaded from the app's assets and not from the backend.
		assertEquals("file:///android_asset/terms.html", shadowOf(page).getLastLoadedUrl());
		assertTrue(AppDriver.texts(terms).contains("Terms of use"));
	}

	@Test
	public void anonymousCommentShowsLoginPromptThatOpensLogin()
	{
		NishlisActivity feed = skip();
		AppDriver.waitFor(() -> AppDriver.texts(feed).contains("Our first ultrasound"));
		// findViewById returns the first comment icon in the feed, so the comments screen opens
		// for the first card.
		feed.findViewById(R.id.a_snapp_list_item_ll_comment_icon).performClick();
		CommentsActivity comments = AppDriver.follow(feed, CommentsActivity.class);
		((ClearableEditText) comments.findViewById(R.id.clearable_edit_text)).getEditText().setText("Lovely");
		// The user is anonymous after skip, so sending a comment shows the login prompt instead of
		// posting.
		comments.findViewById(R.id.button).performClick();
		AppDriver.settle();

		// The prompt is found by its fragment tag; if no prompt was added, the cast null makes the
		// next line fail.
		DialogFragment prompt = (DialogFragment) comments.getSupportFragmentManager().findFragmentByTag("NotLoggedinDialog");
		assertTrue(prompt.getDialog().isShowing());
		assertEquals(comments.getString(R.string.snapp_not_logged_in_label),
				((TextView) prompt.getView().findViewById(R.id.eu_messageView)).getText().toString());
		prompt.getView().findViewById(R.id.eu_loginButton).performClick();
		// follow asserts that the prompt's login button started the login screen.
		AppDriver.follow(comments, SnappLoginActivity.class);
	}
}
