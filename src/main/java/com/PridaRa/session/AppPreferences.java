/*
 * Wraps one private SharedPreferences file with typed getters and setters for the login session,
 * Facebook state, notification settings, and display and app-state flags. Every setter here opens
 * its own editor and commits at once, so each call is written synchronously. saveLoginSession
 * writes the session fields together, and clearSession removes them, along with the logout and
 * demo-screen flags, and also closes any active Facebook session. Getters fall back to defaults
 * when a key is absent: empty strings for text, false for most flags, 1 for font style and
 * notifications, and true for the demo screen, small text and sounds.
 */
package com.PridaRa.session;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.PridaRa.BusinessLogic.UpdateFrequency;
import com.facebook.Session;

public class AppPreferences{

	// Shared preferences file name
	private static final String PREF_NAME = "InsitesPregnancy";

	/**
	 * These key strings are the names stored on disk. Changing any of them leaves values written
	 * under the old name unreadable.
	 */
	private static final String IS_LOGGED_IN = "IsLoggedIn";
	private static final String IS_FACEBOOK_LOGGED_IN = "IsFacebookLoggedIn";
	
	private static final String KEY_NAME = "name";
	private static final String KEY_EMAIL = "email";
	/**
	 * saveLoginSession, saveProfile and clearSession remove this key, and no method here writes
	 * it.
	 */
	private static final String KEY_PASSWORD = "password";
	private static final String KEY_PROFILE_IMAGE = "profile_image";
	private static final String KEY_UID = "uid";
	private static final String KEY_FACEBOOK_ID = "facebbok_id";
	private static final String KEY_FACEBOOK_ACCESS_TOKEN = "facebook_access_token";
	/**
	 * saveLoginSession stores the registration id under this key. setRegistrationId and
	 * getRegistrationId use PREFERENCE_NOTIFICATION_ID instead, so the two keys hold separate
	 * values.
	 */
	private static final String KEY_NOTIFICATION_ID = "notification_id";
	/**
	 * Backs setLoginRequired and isLoginRequired. The constructor resets it to false, and
	 * clearSession removes it.
	 */
	private static final String PREFERENCE_LOGOUT_FLAG = "PREFERENCE_LOGOUT_FLAG";

	private static final String PREFERENCE_CONTACT_EMAIL = "PREFERENCE_CONTACT_EMAIL";
	private static final String PREFERENCE_CONVERSATION_STRATED = "PREFERENCE_CONVERSATION_STRATED";
	private static final String PREFERENCE_LIST_TYPE_CHANGED = "PREFERENCE_LIST_TYPE_CHANGED";
	private static final String PREFERENCE_IS_LIST_TYPE = "PREFERENCE_IS_LIST_TYPE";
	private static final String PREFERENCE_FONT_STYLE = "PREFERENCE_FONT_STYLE";
	private static final String PREFERENCE_SHOW_DEMO_SCREEN = "PREFERENCE_SHOW_DEMO_SCREEN";
	private static final String PREFERENCE_NOTIFICATION_ID = "PREFERENCE_NOTIFICATION_ID";
	private static final String PREFERENCE_IS_USER_CONNECTED = "PREFERENCE_IS_USER_CONNECTED";
	
	private static final String PREFERENCE_LAST_VISIT_DATE = "PREFERENCE_LAST_VISIT_DATE";
	private static final String PREFERENCE_LAST_DEMO_DATE = "PREFERENCE_LAST_DEMO_DATE";
	private static final String PREFERENCE_IS_SOUNDS_ENABLED = "PREFERENCE_IS_SOUNDS_ENABLED";
	
	private static final String PREFERENCE_VERSION_1_07_CHANGED = "PREFERENCE_VERSION_1_07_CHANGED";
	
	/**
	 * Written only by setConnectedToGcm. This class has no getter for it.
	 */
	private static final String KEY_IS_CONNECTED_TO_GCM = "is_connected_to_gcm";
	
	/**
	 * No method here writes the secure-mode or dark-theme keys, so isSecureMode and isDarkTheme
	 * read false unless the values were stored some other way.
	 */
	private static final String PREFERENCE_SECURE_MODE = "PREFERENCE_SECURE_MODE";
	private static final String PREFERENCE_DARK_THEME = "PREFERENCE_DARK_THEME";
	
	//Text size
	private static final String PREFERENCE_IS_TEXT_SMALL = "PREFERENCE_IS_TEXT_SMALL";
	
	// Notifications
	private static final String KEY_NOTIFICATIONS = "notifications";

	// Shared Preferences
	SharedPreferences prefs;

	// Context
	Context context;

	// Shared pref mode
	int mode = Activity.MODE_PRIVATE;

	// Constructor
	public AppPreferences(Context context) {
		this.context = context;
		prefs = this.context.getSharedPreferences(PREF_NAME, mode);
		// Every new instance clears the logout flag. isLoginRequired() is therefore true only if
		// setLoginRequired(true) ran after the latest construction.
		setLoginRequired(false);
	}
	
	/**
	 * Marks the user as logged in and stores the profile, uid and Facebook fields. It also resets
	 * notifications to ordinal 1, removes any stored password, and stores registrationId under
	 * KEY_NOTIFICATION_ID. All of this goes through a single editor.
	 */
	public void saveLoginSession(String name, String email, String uid, String profileImageUrl, String facebookId, final String accessToken, final boolean isFacebookLoggedIn, String registrationId, boolean notifyLikes, boolean notifyDomains, boolean notifyFollowers, boolean notifyJoin, boolean notifyPosts, String password) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(IS_LOGGED_IN, true);
		editor.putBoolean(IS_FACEBOOK_LOGGED_IN, isFacebookLoggedIn);
		editor.putString(KEY_NAME, name);
		editor.putString(KEY_EMAIL, email);
		editor.putString(KEY_PROFILE_IMAGE, profileImageUrl);
		editor.putString(KEY_UID, uid);
		editor.putString(KEY_FACEBOOK_ID, facebookId);
		editor.putString(KEY_FACEBOOK_ACCESS_TOKEN, accessToken);
		// 1 is the same value getNotificationSetting falls back to when the key is absent, so a
		// new login and a fresh install decode to the same constant.
		editor.putInt(KEY_NOTIFICATIONS, 1);
		editor.remove(KEY_PASSWORD);
		editor.putString(KEY_NOTIFICATION_ID, registrationId);
		// One commit applies all the puts and the remove together.
		editor.commit();

	}
	
	public void setFacebookLoggedIn(boolean isFacebookLoggedIn){
		
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(IS_FACEBOOK_LOGGED_IN, isFacebookLoggedIn);
		editor.commit();
	}

	/**
	 * Only name, email and image are updated, and the stored password is removed. Uid, login flags
	 * and Facebook fields stay as they were.
	 */
	public void saveProfile(String name, String email, String password, String profileImageUrl) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(KEY_NAME, name);
		editor.putString(KEY_EMAIL, email);
		editor.putString(KEY_PROFILE_IMAGE, profileImageUrl);
		editor.remove(KEY_PASSWORD);
		editor.commit();
	}

	/**
	 * Removes every session key plus the logout and demo-screen flags, then closes any active
	 * Facebook session. Display settings such as list type, font and sounds survive a logout.
	 */
	public void clearSession() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(IS_LOGGED_IN);
		editor.remove(KEY_NAME);
		editor.remove(KEY_EMAIL);
		editor.remove(KEY_PROFILE_IMAGE);
		editor.remove(KEY_PASSWORD);
		editor.remove(IS_FACEBOOK_LOGGED_IN);
		editor.remove(KEY_UID);
		editor.remove(KEY_FACEBOOK_ID);
		editor.remove(KEY_FACEBOOK_ACCESS_TOKEN);
		editor.remove(KEY_NOTIFICATION_ID);
		editor.remove(KEY_NOTIFICATIONS);
		// Once these are removed, isLoginRequired() falls back to false and shouldShowDemoScreen()
		// falls back to true.
		editor.remove(PREFERENCE_LOGOUT_FLAG);
		editor.remove(PREFERENCE_SHOW_DEMO_SCREEN);
		editor.commit();
		// The Facebook session is closed and its token cleared only if an active one exists. With
		// no active session, only the preference keys are removed.
		Session session = Session.getActiveSession();
		if (session != null) {
			session.closeAndClearTokenInformation();
		}
		
	}

	/**
	 * Reads false on a fresh install and after clearSession, because the key is absent in both
	 * cases.
	 */
	public boolean isLoggedIn() {
		return prefs.getBoolean(IS_LOGGED_IN, false);
	}
	
	public boolean isFacebookLoggedIn() {
		return prefs.getBoolean(IS_FACEBOOK_LOGGED_IN, false);
	}

	/**
	 * Returns an empty string when no session has been saved, or after clearSession.
	 */
	public String getUid() {
		return prefs.getString(KEY_UID, "");
	}
	public String getProfileImageUrl() {
		return prefs.getString(KEY_PROFILE_IMAGE, "");
	}

	public String getEmail() {
		return prefs.getString(KEY_EMAIL, "");
	}

	public String getName() {
		return prefs.getString(KEY_NAME, "");
	}

	public void setNotificationSetting(UpdateFrequency notificationsSetting) {
		SharedPreferences.Editor editor = prefs.edit();
		// Stores the ordinal. For example, the second constant is stored as 1.
		editor.putInt(KEY_NOTIFICATIONS, notificationsSetting.ordinal());
		editor.commit();
	}

	public UpdateFrequency getNotificationSetting() {
		// An absent key reads as 1. The stored int indexes values() directly, so a value outside 0
		// to values().length - 1 throws ArrayIndexOutOfBoundsException. For example, with three
		// constants, a stored 2 returns the third.
		int settingValue = prefs.getInt(KEY_NOTIFICATIONS, 1);
		return UpdateFrequency.values()[settingValue];
	}
	
	public void setConnectedToGcm(final boolean isConnected)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(KEY_IS_CONNECTED_TO_GCM, isConnected);
		editor.commit();
	}
	
	/**
	 * Because the constructor resets this flag to false, a true value only lasts until the next
	 * AppPreferences is created.
	 */
	public void setLoginRequired(final boolean loginRequired)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(PREFERENCE_LOGOUT_FLAG, loginRequired);
		editor.commit();
	}
	
	public boolean isLoginRequired()
	{
		return prefs.getBoolean(PREFERENCE_LOGOUT_FLAG, false);
	}
	
	public boolean isConversationStarted()
	{
		return prefs.getBoolean(PREFERENCE_CONVERSATION_STRATED, false);
	}
	
	public void setConversationStarted(final boolean isConversationStarted)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(PREFERENCE_CONVERSATION_STRATED, isConversationStarted);
		editor.commit();
	}
	
	public void setContactEmail(final String email)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PREFERENCE_CONTACT_EMAIL, email);
		editor.commit();
	}
	
	public String getContactEmail()
	{
		return prefs.getString(PREFERENCE_CONTACT_EMAIL, "");
	}

	public void setTextSmall(boolean isTextSmall)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(PREFERENCE_IS_TEXT_SMALL, isTextSmall);
		editor.commit();
	}
	
	public boolean isTextSmall()
	{
		// Defaults to true, so small text is in effect until setTextSmall(false) is stored.
		return prefs.getBoolean(PREFERENCE_IS_TEXT_SMALL, true);
	}
	
	public void setListType(final boolean isListType)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(PREFERENCE_IS_LIST_TYPE, isListType);
		editor.commit();
	}
	
	public boolean isListType()
	{
		return prefs.getBoolean(PREFERENCE_IS_LIST_TYPE, false);
	}
	
	public void setFontStyle(final int fontStyle)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(PREFERENCE_FONT_STYLE, fontStyle);
		editor.commit();
	}
	
	public int getFontStyle()
	{
		// Defaults to 1 when no style has been stored.
		return prefs.getInt(PREFERENCE_FONT_STYLE, 1);
	}
	
	public void setListTypeChanged(final boolean listTypeChanged)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(PREFERENCE_LIST_TYPE_CHANGED, listTypeChanged);
		editor.commit();
	}
	
	public boolean isListTypeChanged()
	{
		return prefs.getBoolean(PREFERENCE_LIST_TYPE_CHANGED, false);
	}
	
	public boolean shouldShowDemoScreen()
	{
		// Defaults to true. clearSession removes the key, so after a logout the demo screen is
		// shown again.
		return prefs.getBoolean(PREFERENCE_SHOW_DEMO_SCREEN, true);
	}
	
	public void setShowDemoScreen(boolean showDemoScreen)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(PREFERENCE_SHOW_DEMO_SCREEN, showDemoScreen);
		editor.commit();
	}
	
	public void setRegistrationId(String registrationId)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PREFERENCE_NOTIFICATION_ID, registrationId);
		editor.commit();
	}
	
	public String getRegistrationId()
	{
		// Reads only PREFERENCE_NOTIFICATION_ID. A value saved through saveLoginSession is not
		// returned here.
		return prefs.getString(PREFERENCE_NOTIFICATION_ID, "");
	}
	
	public boolean isRegisteredUser()
	{
		return prefs.getBoolean(PREFERENCE_IS_USER_CONNECTED, false);
	}
	
	public void setRegisteredUser(boolean isRegisteredUser)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(PREFERENCE_IS_USER_CONNECTED, isRegisteredUser);
		editor.commit();
	}
	
	public void setLastVisitDate(String lastVisitDate)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PREFERENCE_LAST_VISIT_DATE, lastVisitDate);
		editor.commit();
	}
	
	public String getLastVisitDate()
	{
		// Dates are stored and returned as the caller's strings, with no parsing, so callers must
		// agree on one format. An absent key gives an empty string.
		return prefs.getString(PREFERENCE_LAST_VISIT_DATE, "");
	}
	
	public String getLastDemoDate()
	{
		return prefs.getString(PREFERENCE_LAST_DEMO_DATE, "");
	}
	
	public void setLastDemoDate(String lastDemoDate)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PREFERENCE_LAST_DEMO_DATE, lastDemoDate);
		editor.commit();
	}	
	
	public boolean isVersion107Changed()
	{
		return prefs.getBoolean(PREFERENCE_VERSION_1_07_CHANGED, false);
	}
	
	public void setVersion107Changed(boolean version107Changed)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(PREFERENCE_VERSION_1_07_CHANGED, version107Changed);
		editor.commit();
	}
	
	public boolean isSoundsEnabled()
	{
		// Defaults to true, so sounds are on until setSoundsEnabled(false) is stored.
		return prefs.getBoolean(PREFERENCE_IS_SOUNDS_ENABLED, true);
	}
	
	public void setSoundsEnabled(boolean soundsEnabled)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(PREFERENCE_IS_SOUNDS_ENABLED, soundsEnabled);
		editor.commit();
	}	

	public boolean isSecureMode()
	{
		return prefs.getBoolean(PREFERENCE_SECURE_MODE, false);
	}
	
	public boolean isDarkTheme()
	{
		return prefs.getBoolean(PREFERENCE_DARK_THEME, false);
	}
}
