/*
 * Drives the settings screens end to end under Robolectric against the in-process backend. Each
 * test stores a login through PushTest.storedLogin, runs the launcher's splash for 1.5 seconds of
 * main-looper time, and builds the feed activity from the intent the splash started. openSettings
 * then opens the drawer and follows its settings entry. From there the tests click into each child
 * screen with AppDriver.follow, then check both what the backend recorded and what AppPreferences
 * stored. The feed's controller is kept in a field so a test can later hand the same activity a
 * result or a new intent.
 */
package com.PridaRa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.PridaRa.Activities.AboutActivity;
import com.PridaRa.Activities.ContactActivity;
import com.PridaRa.Activities.EditProfileActivity;
import com.PridaRa.Activities.NishlisActivity;
import com.PridaRa.Activities.NotificationsSettingsActivity;
import com.PridaRa.Activities.PreferencesActivity;
import com.PridaRa.Activities.SettingsActivity;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.Activities.SnappLoginActivity;
import com.PridaRa.Activities.SplashActivity;
import com.PridaRa.BusinessLogic.UpdateFrequency;
import com.PridaRa.Controls.ClearableEditText;
import com.PridaRa.prompt.PromptBuilder;
import com.PridaRa.session.AppPreferences;

/** Settings (all but the Facebook toggle), contact us, the rate-app prompt. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	/**
	 * Kept so the log-out check can deliver a new intent to the same feed activity that opened
	 * settings.
	 */
	private ActivityController<NishlisActivity> feed;
	/**
	 * Set by openFeed from the stored login, and used to look up the notification level the
	 * backend recorded.
	 */
	private String uid;

	private static AppPreferences preferences()
	{
		return ((SnappApplication) AppDriver.app()).getPreferences();
	}

	/** A stored login, then the launcher: splash, the main feed. */
	private NishlisActivity openFeed(String email) throws Exception
	{
		uid = PushTest.storedLogin(email);
		Intent launch = AppDriver.app().getPackageManager().getLaunchIntentForPackage(AppDriver.app().getPackageName());
		Activity splash = AppDriver.start(SplashActivity.class, launch);
		// The splash starts its next screen only after a delay, so 1.5 seconds of main-looper time
		// must pass before the started intent can be read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// A stored login sends the splash to the feed rather than to the login screen.
		assertEquals(NishlisActivity.class.getName(), next.getComponent().getClassName());
		feed = Robolectric.buildActivity(NishlisActivity.class, next).setup();
		AppDriver.settle();
		return feed.get();
	}

	/** The drawer's settings entry. */
	private SettingsActivity openSettings(String email) throws Exception
	{
		NishlisActivity main = openFeed(email);
		((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(main.findViewById(R.id.drawer_content));
		// Lets the drawer finish opening before its settings entry is clicked.
		AppDriver.frames(main);
		main.findViewById(R.id.settings_button_drawer).performClick();
		AppDriver.frames(main);
		return AppDriver.follow(main, SettingsActivity.class);
	}

	/**
	 * Looks through the whole window's decor view, so it also finds buttons such as done, save and
	 * send that a plain findViewById on the content may miss.
	 */
	private static View bar(Activity activity, int id)
	{
		return activity.getWindow().getDecorView().findViewById(id);
	}

	@Test
	public void settingsEntriesEditProfileNotificationsAboutRateAndShare() throws Exception
	{
		SettingsActivity settings = openSettings("settings1@example.com");

		// edit profile: update_user.php gets the new name, the profile is stored
		settings.findViewById(R.id.edit_section_button).performClick();
		EditProfileActivity edit = AppDriver.follow(settings, EditProfileActivity.class);
		EditText name = (EditText) edit.findViewById(R.id.registerName);
		// The edit form opens filled with the name stored at login.
		assertEquals("Dana", name.getText().toString());
		name.setText("Dana Levi");
		bar(edit, R.id.done_button).performClick();
		AppDriver.settle();
		assertEquals("Dana Levi", AppDriver.backend().userByEmail("settings1@example.com").name);
		assertEquals("Dana Levi", preferences().getName());
		// Saving finishes the edit screen once the backend has answered.
		assertTrue(edit.isFinishing());

		// notifications: the level chosen reaches change_notification.php; the sounds toggle flips
		settings.findViewById(R.id.notifications_button).performClick();
		NotificationsSettingsActivity notifications = AppDriver.follow(settings, NotificationsSettingsActivity.class);
		notifications.findViewById(R.id.always_row).performClick();
		AppDriver.settle();
		// The backend keeps the level as the UpdateFrequency ordinal, while the preferences keep
		// the enum itself.
		assertEquals(Integer.valueOf(UpdateFrequency.ALWAYS.ordinal()), AppDriver.backend().notificationLevel(uid));
		assertEquals(UpdateFrequency.ALWAYS, preferences().getNotificationSetting());
		// On this screen the bar's save_button is the sounds toggle, and its label shows the
		// current state.
		Button sounds = (Button) bar(notifications, R.id.save_button);
		assertEquals("Sounds on", sounds.getText().toString());
		sounds.performClick();
		assertEquals("Sounds off", sounds.getText().toString());
		assertFalse(preferences().isSoundsEnabled());

		// about
		settings.findViewById(R.id.about_button).performClick();
		AboutActivity about = AppDriver.follow(settings, AboutActivity.class);
		assertTrue(AppDriver.texts(about).contains(about.getString(R.string.snapp_credit_universal_loader)));

		// rate and share open the store page and the share chooser
		settings.findViewById(R.id.rate_button).performClick();
		// The rate entry opens the market page of this package.
		assertEquals("market://details?id=com.PridaRa", shadowOf(settings).getNextStartedActivity().getDataString());
		settings.findViewById(R.id.invite_button).performClick();
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent travels inside the chooser's EXTRA_INTENT, and its text ends with the
		// store link.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.PridaRa"));
	}

	@Test
	public void preferencesRedrawTheFeedAndLogOutShowsTheLogin() throws Exception
	{
		SettingsActivity settings = openSettings("settings2@example.com");
		NishlisActivity main = feed.get();
		ListView grid = (ListView) main.findViewById(R.id.alt_main_card_list);
		// The grid is what the feed shows before list view is chosen.
		assertEquals(View.VISIBLE, grid.getVisibility());

		// preferences: list view is stored, and the feed redraws as a list on return
		settings.findViewById(R.id.preferances_button).performClick();
		PreferencesActivity preferencesScreen = AppDriver.follow(settings, PreferencesActivity.class);
		// The button with id vibrate_off_button is what selects list view here, as the next
		// assertion shows.
		preferencesScreen.findViewById(R.id.vibrate_off_button).performClick();
		assertTrue(preferences().isListType());
		// Delivers a result as if SettingsActivity had returned, which is what makes the feed
		// redraw itself.
		shadowOf(main).receiveResult(new Intent(main, SettingsActivity.class), Activity.RESULT_CANCELED, null);
		// The redraw is not immediate, so the test waits for the list to show before checking that
		// the grid is hidden.
		AppDriver.waitFor(() -> main.findViewById(R.id.main_card_list).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, grid.getVisibility());

		// log out: confirmed, the session is cleared and the reused feed opens the login screen
		settings.findViewById(R.id.clear_data_button).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// Only the positive button of the confirmation clears the session.
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppDriver.settle();
		assertTrue(settings.isFinishing());
		assertFalse(preferences().isLoggedIn());
		Intent back = shadowOf(settings).getNextStartedActivity();
		assertEquals(NishlisActivity.class.getName(), back.getComponent().getClassName());
		// Hands settings' intent to the existing feed activity; now logged out, it starts the
		// login screen and finishes.
		feed.newIntent(back);
		assertEquals(SnappLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void contactMessageIsSentAndShowsInTheThread() throws Exception
	{
		// an address whose domain has a subdomain, digit, hyphen and capital letter
		String email = "contact1@Help-2.mail.example.com";
		SettingsActivity settings = openSettings(email);
		settings.findViewById(R.id.contact_us_button).performClick();
		ContactActivity contact = AppDriver.follow(settings, ContactActivity.class);
		// The form is filled with the stored login's address.
		assertEquals(email, ((EditText) contact.findViewById(R.id.emailField)).getText().toString());

		// an empty message is refused
		bar(contact, R.id.send_button).performClick();
		// An empty message only raises a toast, and the screen stays open.
		assertEquals(contact.getString(R.string.please_fill_in_your_message), ShadowToast.getTextOfLatestToast());
		assertFalse(contact.isFinishing());

		((EditText) contact.findViewById(R.id.messageField)).setText("The app is lovely");
		bar(contact, R.id.send_button).performClick();
		AppDriver.settle();
		assertTrue(contact.isFinishing());
		assertEquals("The app is lovely", AppDriver.backend().contactMessages(email).get(0).message());

		// the next visit shows the thread, with the support's reply, and sends from there
		AppDriver.backend().addAdminReply(email, "Thank you, Dana");
		settings.findViewById(R.id.contact_us_button).performClick();
		ContactActivity thread = AppDriver.follow(settings, ContactActivity.class);
		AppDriver.waitFor(() -> AppDriver.texts(thread).contains("Thank you, Dana"));
		// newest first, as the thread pages on downwards
		assertTrue(AppDriver.texts(thread).indexOf("Thank you, Dana") < AppDriver.texts(thread).indexOf("The app is lovely"));
		((ClearableEditText) thread.findViewById(R.id.clearable_edit_text)).getEditText().setText("One more thing");
		thread.findViewById(R.id.button).performClick();
		AppDriver.waitFor(() -> AppDriver.texts(thread).contains("One more thing"));
		// Three messages: the first one, the support's reply and the one just sent.
		assertEquals(3, AppDriver.backend().contactMessages(email).size());
	}

	@Test
	public void ratePromptShowsWhenDueAndItsButtonsStoreTheChoice() throws Exception
	{
		NishlisActivity main = openFeed("rate1@example.com");
		// Mode 0 is MODE_PRIVATE.
		SharedPreferences rate = main.getSharedPreferences("apprate_prefs", 0);
		// as the app leaves it (disabled), the main screen's launches count nothing and show nothing
		assertEquals(0, rate.getLong("launch_count", 0));

		// With zero days only the launch count matters: the first showIfNeeded counts 1 and shows
		// nothing, the second reaches 2 and shows the dialog.
		PromptBuilder prompt = new PromptBuilder(main).setDaysUntilPrompt(0).setLaunchesUntilPrompt(2).setPromptEnabled(true);
		prompt.showIfNeeded();
		AppDriver.settle();
		assertNull(main.getSupportFragmentManager().findFragmentByTag("RateAppDialog"));
		prompt.showIfNeeded();
		AppDriver.settle();
		DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("RateAppDialog");
		assertNotNull(dialog);

		// later: the counter starts over
		dialog.getDialog().findViewById(R.id.later_btn).performClick();
		AppDriver.settle();
		// The -1 default tells a key reset to 0 apart from a missing one.
		assertEquals(0, rate.getLong("launch_count", -1));
		assertFalse(rate.getBoolean("dont_show_again", false));

		// rate: the store page opens and the prompt stops
		prompt.showIfNeeded();
		// The counter restarted, so two more calls are needed to bring the dialog back.
		prompt.showIfNeeded();
		AppDriver.settle();
		dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("RateAppDialog");
		dialog.getDialog().findViewById(R.id.rate_btn).performClick();
		AppDriver.settle();
		assertEquals("market://details?id=com.PridaRa", shadowOf(main).getNextStartedActivity().getDataString());
		// Rating sets dont_show_again, so the last call below shows nothing even though the count
		// is due.
		assertTrue(rate.getBoolean("dont_show_again", false));
		prompt.showIfNeeded();
		AppDriver.settle();
		assertNull(main.getSupportFragmentManager().findFragmentByTag("RateAppDialog"));
	}
}
