/*
 * Runs user-account requests on the IntentService worker thread and reports their outcomes back by
 * broadcast. onHandleIntent first checks connectivity, then picks one handler by the integer
 * SERVICE_TYPE_CODE extra. Each handler reads its inputs from the work intent and calls the shared
 * UserApi. The login, registration, Facebook and update handlers parse the returned user JSON with
 * parseUser and build their reply in a finally block, so a reply still goes out after an
 * exception, tagged with the caller's REQUEST_UID. The crash, problem-report and notification
 * handlers send no reply and only report failures through AppUtils.
 */
package com.PridaRa.Services;

import android.app.IntentService;
import android.content.Intent;

import com.PridaRa.R;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.BusinessLogic.UserBase;
import com.PridaRa.BusinessLogic.UpdateFrequency;
import com.PridaRa.Extras.NetworkChecker;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.api.UserApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserService extends IntentService {

    /**
     * One client, created with the service instance and shared by every handler.
     */
    private UserApi api = new UserApi();
    /**
     * Set again at the start of onHandleIntent and of each handler; the catch blocks pass it to
     * AppUtils.sendCrashReport.
     */
    SnappApplication application;
    JSONArray jsonItems = null;

    /**
     * No-argument constructor used by the framework; the name labels the IntentService worker
     * thread.
     */
    public UserService() {
        super("UserService");
    }
    public UserService(String name) {
        super(name);
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
    // START_REDELIVER_INTENT makes the system deliver the intent again if the process dies before
    // onHandleIntent finishes, so one request can be handled twice.
    return START_REDELIVER_INTENT;
    }
    
    @Override
    protected void onHandleIntent(Intent workIntent) {
        this.application = ((SnappApplication) this.getApplication());
    	
    	NetworkChecker networkChecker = new NetworkChecker(this.getApplicationContext());
        // When offline, no handler runs. The broadcast below carries no package and no
        // REQUEST_UID, and the caller gets it instead of its usual response action.
        if(!networkChecker.isOnline()) {

            // Notify result to activity that no internet connection has been detected
            Intent messageIntent = new Intent();
            messageIntent.setAction("NO_INTERNET_CONNECTION_ACTIVITY");
            sendBroadcast(messageIntent);
        }
        else
        {
        	// A missing extra gives -1, which matches no branch, so the intent is dropped without
        	// a reply. The codes are distinct, so at most one of the separate if blocks runs.
        	int typeCode = workIntent.getIntExtra("SERVICE_TYPE_CODE", -1);
        	if(typeCode == 1)
        	{
        		loginUser(workIntent);
        	}
        	if(typeCode == 2)
        	{
        		registerEmailUser(workIntent);
        	}
        	if(typeCode == 13)
        	{
        		sendCrashLog(workIntent);
        	}
        	if(typeCode == 14)
        	{
        		sendProblemReport(workIntent);
        	}
        	if(typeCode == 5)
        	{
        		registerOrLinkFacebookUser(workIntent);
        	}
        	if(typeCode == 7)
        	{
        		updateUser(workIntent);
        	}
        	if(typeCode == 4)
        	{
        		updateNotificationSetting(workIntent);
        	}
        	if(typeCode == 15)
        	{
        		registerDummyUser(workIntent);
        	}
        }
    }

    /**
     * Sends the chosen notification frequency for the stored user and sends no reply; any failure
     * is only reported as a crash.
     */
    private void updateNotificationSetting(Intent workIntent) {
    	try
    	{
    		this.application = ((SnappApplication) this.getApplication());
    		String userId = application.getPreferences().getUid();
    		// No setting is sent until a user id exists.
    		if (!userId.equals("")) {
    			// A missing extra yields null, so ordinal() throws; the catch below reports it and
    			// nothing is sent.
    			UpdateFrequency setting = (UpdateFrequency) workIntent.getSerializableExtra("NOTIFICATION_TYPE");
    			
    			// The enum ordinal is what goes to the server, so reordering UpdateFrequency
    			// constants changes the number sent for a setting.
    			api.updateNotification(userId, setting.ordinal(), this.application);
			}
    	}
    	catch(Exception e)
    	{
    		AppUtils.sendCrashReport(application, e, null);
    	}
    	
	}

	/**
	 * Registers a user from Facebook data, or links a Facebook account when the request comes from
	 * the settings screen, then broadcasts the result on one of two actions.
	 */
	private void registerOrLinkFacebookUser(Intent workIntent) {
		UserBase userData = null;
		String resultCode = "FAIL";
		boolean isResultOK = false;
		String userFacebookId = "";
		String userFacebookAccessToken = "";
		boolean isSettingsRequest = false;
		
		try
		{
			this.application = ((SnappApplication) this.getApplication());
			
			String userEmail = null;
			// Without the extra, the email stays null and null is passed to the API.
			if(workIntent.hasExtra("USER_EMAIL"))
			{
				userEmail = workIntent.getStringExtra("USER_EMAIL");
			}
			
			String userName = workIntent.getStringExtra("USER_NAME");
			userFacebookId = workIntent.getStringExtra("USER_FACEBOOK_ID");
			userFacebookAccessToken = workIntent.getStringExtra("USER_FACEBOOK_ACCESS_TOKEN");
			if(workIntent.hasExtra("IS_SETTINGS_SCREEN_REQ"))
			{
				isSettingsRequest = workIntent.getBooleanExtra("IS_SETTINGS_SCREEN_REQ", false);
			}
			String registrationId = application.getPreferences().getRegistrationId();
	        
	        // Display name of the current locale's language in the default locale, for example
	        // "English" for an English locale.
	        String language = application.getResources().getConfiguration().locale.getDisplayLanguage();

			JSONObject json = api.registerWithFacebook(userEmail, userName, userFacebookId, userFacebookAccessToken, registrationId, language);
			
			// parseInt(getString(...)) accepts either 1 or "1". A null response, a missing key or
			// any other value takes the FAIL branch.
			if(json != null && json.has("success") && Integer.parseInt(json.getString("success")) == 1)
			{
				JSONObject userJson = json.getJSONObject("user");
				// Writes the registration id read from preferences above back to preferences when
				// it is non-empty.
				if(registrationId.length() != 0)
				{
					application.getPreferences().setRegistrationId(registrationId);
				}
				
				//parse the user data
				userData = this.parseUser(userJson);
				resultCode = "SUCCESS";
				isResultOK = true;
			}
			else
			{
				isResultOK = false;
				resultCode = "FAIL";
			}
		}
		catch(Exception e)
		{
			AppUtils.sendCrashReport(application, e, null);
			// The reply then carries the exception text, which can be null, in place of SUCCESS or
			// FAIL.
			resultCode = e.getMessage();
		}
		finally
		{
		// Notify result to activity
        Intent messageIntent = new Intent();
        // The flag is read before the network call, so a failed link request still answers on the
        // link action. An exception thrown before the flag is read leaves it false.
        if(isSettingsRequest)
        {
        	messageIntent.setAction("LINK_USER_TO_FACE_RESPONSE");
        }
        else
        {
        	messageIntent.setAction("REGISTER_USER_RESPONSE");
        }
        // setPackage limits delivery to receivers in this app.
        messageIntent.setPackage(getPackageName());
        
        messageIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // Echoes the caller's REQUEST_UID so it can match this reply to its request.
        messageIntent.putExtra("REQUEST_UID", workIntent.getStringExtra("REQUEST_UID"));
        messageIntent.putExtra("RETURNED_MESSAGE", resultCode);
        // User fields are added only on success. The notification flags are always false and the
        // password is always empty here.
        if(isResultOK && (userData != null))
        {
	        messageIntent.putExtra("USER_NAME", userData.getUserName());
	        messageIntent.putExtra("USER_EMAIL", userData.getEmail());
	        messageIntent.putExtra("USER_PROFILE_IMAGE", userData.getProfileImageUrl());
	        messageIntent.putExtra("USER_UID", userData.getUniqueId());
	        messageIntent.putExtra("USER_NOTIFY_DOMAINS", false);
	        messageIntent.putExtra("USER_NOTIFY_FOLLOWERS", false);
	        messageIntent.putExtra("USER_NOTIFY_JOIN", false);
	        messageIntent.putExtra("USER_NOTIFY_LIKES", false);
	        messageIntent.putExtra("USER_NOTIFY_POSTS", false);
	        messageIntent.putExtra("USER_PASSWORD", "");
	        // The Facebook id and token come back exactly as they were received in the request.
	        messageIntent.putExtra("USER_FACEBOOK_ID", userFacebookId);
	        messageIntent.putExtra("USER_FACEBOOK_ACCESS_TOKEN", userFacebookAccessToken);
        }
		
        sendBroadcast(messageIntent); 
		}
	}
	
	/**
	 * Sends the CRASH_MESSAGE text through sendProblemEmail; there is no reply, and failures are
	 * only reported.
	 */
	private void sendProblemReport(Intent workIntent) {
		try
		{
			this.application = ((SnappApplication) this.getApplication());
			String crashMessage = workIntent.getStringExtra("CRASH_MESSAGE");
			
			api.sendProblemEmail(crashMessage);
		}
		catch(Exception e)
		{
			AppUtils.sendCrashReport(application, e, null);
		}
	}
	
	/**
	 * Same as sendProblemReport, but the text goes through sendCrashEmail.
	 */
	private void sendCrashLog(Intent workIntent) {
		try
		{
			this.application = ((SnappApplication) this.getApplication());
			String crashMessage = workIntent.getStringExtra("CRASH_MESSAGE");
			
			api.sendCrashEmail(crashMessage);
		}
		catch(Exception e)
		{
			AppUtils.sendCrashReport(application, e, null);
		}
	}

	/**
	 * Registers an email user, with an optional encoded profile image, and broadcasts
	 * REGISTER_EMAIL_USER_RESPONSE with a result message and the server's error code.
	 */
	private void registerEmailUser(Intent workIntent) {
		UserBase userData = null;
		String resultCode = "FAIL";
		boolean isResultOK = false;
		int errorCode = 0;
		String userPassword = "";

		try
		{
			this.application = ((SnappApplication) this.getApplication());
			
			String userEmail = workIntent.getStringExtra("USER_EMAIL");
			userPassword = workIntent.getStringExtra("USER_PASSWORD");
			String userName = workIntent.getStringExtra("USER_NAME");
			boolean isProfileImageChanged = workIntent.getBooleanExtra("USER_PROFILE_IMAGE_CHANGED", false);
			String userProfileImageData = workIntent.getStringExtra("USER_PROFILE_IMAGE");
			String registrationId = application.getPreferences().getRegistrationId();
			
			String encodedUserImageData = null;
			
			if(isProfileImageChanged)
	        {
	        	// This inner catch keeps image problems from stopping registration. An encoding
	        	// failure, or a null image with the changed flag set, is reported, and
	        	// registration proceeds with a null image.
	        	try
	        	{
		        	if(!userProfileImageData.equals(""))
			        {
		        		encodedUserImageData = AppUtils.encodeImageToBase64(this.application, userProfileImageData);
			        }
	        	}
	        	catch (Exception e)
	        	{
	        		AppUtils.sendCrashReport(application, e, null);
	        	}
	        }
	        
	        String language = application.getResources().getConfiguration().locale.getDisplayLanguage();
	        
	        JSONObject json = api.register(userName, userEmail, userPassword, encodedUserImageData, registrationId, language);
	        
            // getInt also accepts a numeric string, so both 1 and "1" count as success.
            if(json.has("success") && json.getInt("success") == 1)
            {
                JSONObject userJson = json.getJSONObject("user");
                // isResultOK is set before parsing. If parseUser throws, userData stays null, the
                // reply skips the user fields and RETURNED_MESSAGE holds the exception text.
                isResultOK = true;
                
                //parse the user data
                userData = this.parseUser(userJson);
                resultCode = "SUCCESS";
                
                if(registrationId.length() != 0)
                {
                	application.getPreferences().setRegistrationId(registrationId);
                }
            }
            else
            {
            	isResultOK = false;
            	resultCode = "FAIL";
            }
            
            //get error code, sent on success and on failure
            if(json.has("error_code"))
            {
            	// Read whether or not registration succeeded. It stays 0 when the key is absent or
            	// an exception occurs first.
            	errorCode = json.getInt("error_code");
            }
		}
		catch(Exception e)
		{
			AppUtils.sendCrashReport(application, e, null);
			resultCode = e.getMessage();
		}
		finally
		{
		// Notify result to activity
        Intent messageIntent = new Intent();
        messageIntent.setAction("REGISTER_EMAIL_USER_RESPONSE");
        messageIntent.setPackage(getPackageName());
        messageIntent.addCategory(Intent.CATEGORY_DEFAULT);
        messageIntent.putExtra("REQUEST_UID", workIntent.getStringExtra("REQUEST_UID"));
        messageIntent.putExtra("RETURNED_MESSAGE", resultCode);
        messageIntent.putExtra("ERROR_CODE", errorCode);
        if(isResultOK && (userData != null))
        {
	        messageIntent.putExtra("USER_NAME", userData.getUserName());
	        messageIntent.putExtra("USER_EMAIL", userData.getEmail());
	        messageIntent.putExtra("USER_PROFILE_IMAGE", userData.getProfileImageUrl());
	        messageIntent.putExtra("USER_UID", userData.getUniqueId());
	        messageIntent.putExtra("USER_NOTIFY_DOMAINS", false);
	        messageIntent.putExtra("USER_NOTIFY_FOLLOWERS", false);
	        messageIntent.putExtra("USER_NOTIFY_JOIN", false);
	        messageIntent.putExtra("USER_NOTIFY_LIKES", false);
	        messageIntent.putExtra("USER_NOTIFY_POSTS", false);
	        // Echoes the password from the request, not a value from the server.
	        messageIntent.putExtra("USER_PASSWORD", userPassword);
        }
		
        sendBroadcast(messageIntent); 
		}
	}
	
	/**
	 * Follows the same path as registerEmailUser and calls the same api.register. It differs in
	 * its reply action and in the user name it reports.
	 */
	private void registerDummyUser(Intent workIntent) {
		UserBase userData = null;
		String resultCode = "FAIL";
		boolean isResultOK = false;
		int errorCode = 0;
		String userPassword = "";

		try
		{
			this.application = ((SnappApplication) this.getApplication());
			
			String userEmail = workIntent.getStringExtra("USER_EMAIL");
			userPassword = workIntent.getStringExtra("USER_PASSWORD");
			String userName = workIntent.getStringExtra("USER_NAME");
			boolean isProfileImageChanged = workIntent.getBooleanExtra("USER_PROFILE_IMAGE_CHANGED", false);
			String userProfileImageData = workIntent.getStringExtra("USER_PROFILE_IMAGE");
			String registrationId = application.getPreferences().getRegistrationId();
			
			String encodedUserImageData = null;
			
			if(isProfileImageChanged)
	        {
	        	try
	        	{
		        	// As in registerEmailUser, a failed or null image is reported, and
		        	// registration continues without an image.
		        	if(!userProfileImageData.equals(""))
			        {
		        		encodedUserImageData = AppUtils.encodeImageToBase64(this.application, userProfileImageData);
			        }
	        	}
	        	catch (Exception e)
	        	{
	        		AppUtils.sendCrashReport(application, e, null);
	        	}
	        }
	        
	        String language = application.getResources().getConfiguration().locale.getDisplayLanguage();
	        
	        JSONObject json = api.register(userName, userEmail, userPassword, encodedUserImageData, registrationId, language);
	        
            if(json.has("success") && json.getInt("success") == 1)
            {
                JSONObject userJson = json.getJSONObject("user");
                isResultOK = true;
                
                //parse the user data
                userData = this.parseUser(userJson);
                
                if(registrationId.length() != 0)
                {
                	application.getPreferences().setRegistrationId(registrationId);
                }
                resultCode = "SUCCESS";
            }
            else
            {
            	isResultOK = false;
            	resultCode = "FAIL";
            }
            
            //get error code, sent on success and on failure
            if(json.has("error_code"))
            {
            	errorCode = json.getInt("error_code");
            }
		}
		catch(Exception e)
		{
			AppUtils.sendCrashReport(application, e, null);
			resultCode = e.getMessage();
		}
		finally
		{
		// Notify result to activity
        Intent messageIntent = new Intent();
        messageIntent.setAction("REGISTER_DUMMY_USER_RESPONSE");
        messageIntent.setPackage(getPackageName());
        messageIntent.addCategory(Intent.CATEGORY_DEFAULT);
        messageIntent.putExtra("REQUEST_UID", workIntent.getStringExtra("REQUEST_UID"));
        messageIntent.putExtra("RETURNED_MESSAGE", resultCode);
        messageIntent.putExtra("ERROR_CODE", errorCode);
        if(isResultOK && (userData != null))
        {
	        // The reported name comes from a string resource, not the server's user_name, which
	        // parseUser still requires.
	        messageIntent.putExtra("USER_NAME", this.getResources().getString(R.string.tag_and_at_sign_followed_by_dummy_name));
	        messageIntent.putExtra("USER_EMAIL", userData.getEmail());
	        messageIntent.putExtra("USER_PROFILE_IMAGE", userData.getProfileImageUrl());
	        messageIntent.putExtra("USER_UID", userData.getUniqueId());
	        messageIntent.putExtra("USER_NOTIFY_DOMAINS", false);
	        messageIntent.putExtra("USER_NOTIFY_FOLLOWERS", false);
	        messageIntent.putExtra("USER_NOTIFY_JOIN", false);
	        messageIntent.putExtra("USER_NOTIFY_LIKES", false);
	        messageIntent.putExtra("USER_NOTIFY_POSTS", false);
	        messageIntent.putExtra("USER_PASSWORD", userPassword);
        }
		
        sendBroadcast(messageIntent); 
		}
	}

	/**
	 * Logs in with email and password and broadcasts LOGIN_USER_RESPONSE. The server's error text
	 * and code are forwarded only when the response has no success key.
	 */
	private void loginUser(Intent workIntent) {
		UserBase userData = null;
		String resultCode = "FAIL";
		int errorCode = 0;
		String userPassword = "";
		try
		{
			this.application = ((SnappApplication) this.getApplication());
			
			String userEmail = workIntent.getStringExtra("USER_EMAIL");
			userPassword = workIntent.getStringExtra("USER_PASSWORD");
			String registrationId = application.getPreferences().getRegistrationId();
	        
	        String language = application.getResources().getConfiguration().locale.getDisplayLanguage();

			JSONObject json = api.login(userEmail, userPassword, registrationId, language);
			
            // For example, {"error_msg":"x","error_code":3} gives RETURNED_MESSAGE "x" and
            // ERROR_CODE 3. {"success":0,"error_code":3} gives "FAIL" and 0, because error fields
            // are read only in the else branch.
            if(json.has("success"))
            {
            	if(Integer.parseInt(json.getString("success")) == 1)
            	{
                    // user successfully logged in
                    if(registrationId.length() != 0)
                    {
                    	application.getPreferences().setRegistrationId(registrationId);
                    }
                    
                    JSONObject userJson = json.getJSONObject("user");
                    
                    //parse the user data
                    userData = this.parseUser(userJson);
                    
                    resultCode = "SUCCESS";
                }
            }
            else
            {
            	if(json.has("error_msg"))
            	{
            		resultCode = json.getString("error_msg");
            	}
            	if(json.has("error_code"))
            	{
            		errorCode = json.getInt("error_code");
            	}
            }
		}
		catch(Exception e)
		{
			AppUtils.sendCrashReport(application, e, null);
			resultCode = e.getMessage();
		}
		finally
		{
		// Notify result to activity
        Intent messageIntent = new Intent();
        messageIntent.setAction("LOGIN_USER_RESPONSE");
        messageIntent.setPackage(getPackageName());
        messageIntent.addCategory(Intent.CATEGORY_DEFAULT);
        messageIntent.putExtra("REQUEST_UID", workIntent.getStringExtra("REQUEST_UID"));
        messageIntent.putExtra("RETURNED_MESSAGE", resultCode);
        messageIntent.putExtra("ERROR_CODE", errorCode);
        // There is no isResultOK flag here; userData is non-null only after a successful parse, so
        // it alone gates the user fields.
        if(userData != null)
        {
	        messageIntent.putExtra("USER_NAME", userData.getUserName());
	        messageIntent.putExtra("USER_EMAIL", userData.getEmail());
	        messageIntent.putExtra("USER_PROFILE_IMAGE", userData.getProfileImageUrl());
	        messageIntent.putExtra("USER_UID", userData.getUniqueId());
	        messageIntent.putExtra("USER_NOTIFY_DOMAINS", false);
	        messageIntent.putExtra("USER_NOTIFY_FOLLOWERS", false);
	        messageIntent.putExtra("USER_NOTIFY_JOIN", false);
	        messageIntent.putExtra("USER_NOTIFY_LIKES", false);
	        messageIntent.putExtra("USER_NOTIFY_POSTS", false);
	        messageIntent.putExtra("USER_PASSWORD", userPassword);
        }
		
        sendBroadcast(messageIntent); 
		}
	}
	
	/**
	 * Builds a UserBase from the server's user object. Email defaults to "" and the profile image
	 * is optional, while user_name and unique_id are required.
	 */
	private UserBase parseUser(JSONObject userJson) throws JSONException {
		UserBase user = new UserBase();
		if(userJson.has("email"))
		{
			user.setEmail(userJson.getString("email"));
		}
		else
		{
			user.setEmail("");
		}
		
		// getString throws JSONException when either key is missing, which fails the calling
		// handler through its catch block.
		user.setUserName(userJson.getString("user_name"));
		user.setUniqueId(userJson.getString("unique_id"));
		// Without the key, the profile image URL is left unset on the new UserBase.
		if(userJson.has("profile_image_url"))
		{
			String profileImageUrl = userJson.getString("profile_image_url");
			user.setProfileImageUrl(profileImageUrl);
		}
		
		return user;
	}
	
    /**
     * Sends profile changes for the stored user and broadcasts UPDATE_USER_RESPONSE. The image is
     * sent either as an address or as Base64 data.
     */
    private void updateUser(Intent workIntent) {
    	UserBase userData = null;
		String resultCode = "FAIL";
		boolean isResultOK = false;
		String userPassword = "";
		
		try
		{
			this.application = ((SnappApplication) this.getApplication());

			String userEmail = workIntent.getStringExtra("USER_EMAIL");
			userPassword = workIntent.getStringExtra("USER_PASSWORD");
			String userName = workIntent.getStringExtra("USER_NAME");
			boolean isPasswordChanged = workIntent.getBooleanExtra("PASSWORD_CHANGED", false);
			boolean isEmailChanged = workIntent.getBooleanExtra("USER_EMAIL_CHANGED", false);
			String userImageData = workIntent.getStringExtra("USER_PROFILE_IMAGE");
			boolean isImageAddressUrl = true;
			
			String encodedUserImageData = "";
			
			// A "http:" or "https:" prefix marks an existing address. It is sent verbatim with
			// isImageAddressUrl false, while file data and an empty value take the encode branch
			// with the flag left true. A null image extra throws here and the whole update fails.
			if(userImageData.startsWith("http:") || userImageData.startsWith("https:"))
	        {
				// an existing image address is sent as it is
				isImageAddressUrl = false;
				encodedUserImageData = userImageData;
	        }
	        else
	        {
	        	try
	        	{
		        	// An empty value skips encoding and sends "". An encoding failure is reported,
		        	// and the update still goes ahead with "".
		        	if(!userImageData.equals(""))
			        {
		        		encodedUserImageData = AppUtils.encodeImageToBase64(this.application, userImageData);
			        }
	        	}
	        	catch (Exception e)
	        	{
	        		AppUtils.sendCrashReport(application, e, null);
	        	}
	        }
	        
	        String language = application.getResources().getConfiguration().locale.getDisplayLanguage();
	        
	        // This uses the stored user UID, not the registration id that the register and login
	        // calls send.
	        JSONObject json = api.updateUser(userName, userEmail, userPassword, encodedUserImageData, isPasswordChanged, isEmailChanged, application.getPreferences().getUid(), language, isImageAddressUrl);
	        
            // Same success test as the Facebook handler; any other value, or no key, gives FAIL.
            if(json.has("success") && Integer.parseInt(json.getString("success")) == 1)
            {
                JSONObject userJson = json.getJSONObject("user");
                
                //parse the user data
                userData = this.parseUser(userJson);
                isResultOK = true;
                resultCode = "SUCCESS";
            }
            else
            {
            	isResultOK = false;
            	resultCode = "FAIL";
            }
		}
		catch(Exception e)
		{
			AppUtils.sendCrashReport(application, e, null);
			resultCode = e.getMessage();
		}
		finally
		{
		// Notify result to activity
        Intent messageIntent = new Intent();
        messageIntent.setAction("UPDATE_USER_RESPONSE");
        messageIntent.setPackage(getPackageName());
        messageIntent.addCategory(Intent.CATEGORY_DEFAULT);
        messageIntent.putExtra("REQUEST_UID", workIntent.getStringExtra("REQUEST_UID"));
        messageIntent.putExtra("RETURNED_MESSAGE", resultCode);
        // Unlike the registration and login replies, this one carries no ERROR_CODE extra.
        if(isResultOK && (userData != null))
        {
	        messageIntent.putExtra("USER_NAME", userData.getUserName());
	        messageIntent.putExtra("USER_EMAIL", userData.getEmail());
	        messageIntent.putExtra("USER_PROFILE_IMAGE", userData.getProfileImageUrl());
	        messageIntent.putExtra("USER_UID", userData.getUniqueId());
	        messageIntent.putExtra("USER_NOTIFY_DOMAINS", false);
	        messageIntent.putExtra("USER_NOTIFY_FOLLOWERS", false);
	        messageIntent.putExtra("USER_NOTIFY_JOIN", false);
	        messageIntent.putExtra("USER_NOTIFY_LIKES", false);
	        messageIntent.putExtra("USER_NOTIFY_POSTS", false);
	        messageIntent.putExtra("USER_PASSWORD", userPassword);
        }
		
        sendBroadcast(messageIntent); 
		}
	}
}
