/*
 * Builds and sends account requests: login, registration by email or Facebook, profile update,
 * crash and problem emails, and notification settings. Every method assembles name-value pairs,
 * POSTs them through one JsonParser and returns its JSONObject; login and the registration-style
 * calls also carry a tag field taken from loginTag or registerTag. Optional values are handled per
 * method, either by leaving a key out when null or by sending it unconditionally, as noted below.
 */
package com.PridaRa.api;

import android.util.Log;

import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Extras.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

//Class responsible for all user related api calls
public class UserApi {
	private static String loginUrl = "https://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_user/login_user.php";
    private static String registerUrl = "https://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_user/register_user.php";
    private static String crashEmailUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_user/send_crash_email.php";
    private static String problemEmailUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_user/send_prob_email.php";
    private static String facebookRegisterUrl = "https://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_user/register_user_facebook.php";
    private static String updateUserUrl = "https://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_user/update_user.php";
    private static String changeCreditUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_user/change_credit.php";
    private static String checkCreditsUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_user/check_credits.php";
    private static String notificationUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_user/change_notification.php";
    
    //Declaring tags for php processing
    private static String loginTag = "login";
    /**
     * registerTag is shared by register, registerWithFacebook and updateUser, so changing it
     * alters all three requests.
     */
    private static String registerTag = "register";
    
    //Json parser
    private JsonParser client = new JsonParser();
    
    public UserApi() {
    }
    
    public JSONObject login(String email, String password, String device_regid, String language) {
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("tag", loginTag));
    	params.add(new BasicNameValuePair("email", email));
    	params.add(new BasicNameValuePair("password", password));
    	// The device registration id is sent under the key gcm_regid.
    	params.add(new BasicNameValuePair("gcm_regid", device_regid));
    	params.add(new BasicNameValuePair("language", language));

    	JSONObject json = client.request(loginUrl, "POST", params);
        return json;
    }
    
    public JSONObject register(String username, String email, String password, String image_base, String device_regid, String language) {
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("tag", registerTag));
    	params.add(new BasicNameValuePair("name", username));
    	params.add(new BasicNameValuePair("email", email));
    	params.add(new BasicNameValuePair("password", password));
    	params.add(new BasicNameValuePair("gcm_regid", device_regid));
    	params.add(new BasicNameValuePair("language", language));

    	// The image key is added only when image_base is non-null; a null image produces a request
    	// without that key at all.
    	if(image_base != null)
    	{
    	params.add(new BasicNameValuePair("image", image_base));
    	}
    	
    	JSONObject json = client.request(registerUrl, "POST", params);
        return json;
    }
    
    /**
     * Crash and problem emails each send a single message field to their own endpoint.
     */
    public JSONObject sendCrashEmail(String content) {
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("message", content));
    	
    	JSONObject json = client.request(crashEmailUrl, "POST", params);
        return json;
    }
    
    public JSONObject sendProblemEmail(String content) {
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("message", content));
    	
    	JSONObject json = client.request(problemEmailUrl, "POST", params);
        return json;
    }
    
    /**
     * Facebook registration carries facebook_id and facebook_token in place of a password.
     */
    public JSONObject registerWithFacebook(String email, String name, String facebook_id, String facebook_token, String device_regid, String language) {
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("tag", registerTag));
    	params.add(new BasicNameValuePair("name", name));
        // Email is optional here: with null the email key is omitted, while name, id, token, regid
        // and language are always sent.
        if(email != null) {
    	params.add(new BasicNameValuePair("email", email));}
    	params.add(new BasicNameValuePair("facebook_id", facebook_id));
    	params.add(new BasicNameValuePair("facebook_token", facebook_token));
    	params.add(new BasicNameValuePair("gcm_regid", device_regid));
    	params.add(new BasicNameValuePair("language", language));

    	
    	JSONObject json = client.request(facebookRegisterUrl, "POST", params);
        return json;
    }
    
    public JSONObject updateUser(String username, String email, String password, String image_base, boolean update_password, boolean update_email, String user_id, String language, boolean update_image) {
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	// The update request reuses the register tag rather than a tag of its own.
    	params.add(new BasicNameValuePair("tag", registerTag));
    	params.add(new BasicNameValuePair("name", username));
    	params.add(new BasicNameValuePair("email", email));
    	params.add(new BasicNameValuePair("password", password));
    	// Booleans become "true" or "false" via String.valueOf, so update_password false sends the
    	// text "false"; password, email and image are sent regardless of their flags.
    	params.add(new BasicNameValuePair("update_password", String.valueOf(update_password)));
    	params.add(new BasicNameValuePair("update_email", String.valueOf(update_email)));
    	params.add(new BasicNameValuePair("user_id", user_id));
    	params.add(new BasicNameValuePair("language", language));
    	// Unlike register, the image key is always added here, even when image_base is null.
    	params.add(new BasicNameValuePair("image", image_base));
    	params.add(new BasicNameValuePair("is_image_changed", String.valueOf(update_image)));
    	
    	JSONObject json = client.request(updateUserUrl, "POST", params);
        return json;
    }
      
    public JSONObject updateNotification(String user_id, int notification_type, SnappApplication application) {
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("user_id", user_id));
    	params.add(new BasicNameValuePair("notification_type", String.valueOf(notification_type)));
    	
    	// Starting from an empty object means a thrown exception returns that empty object instead
    	// of propagating to the caller.
    	JSONObject json = new JSONObject();
        try
        {
    	json = client.request(notificationUrl, "POST", params);
        } catch (Exception e)
        {
        	// The failure is reported through AppUtils with the given application and logged under
        	// the DAL tag.
        	AppUtils.sendCrashReport(application, e, null);
        	Log.d("DAL", "HTTP REQUEST EXCEPTION");
        }
        return json;
    }
}
