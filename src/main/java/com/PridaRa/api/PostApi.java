/*
 * Sends post actions to the server: each method builds the same two pairs, post_uid and user_id,
 * and POSTs them through a shared JsonParser to its own endpoint, returning the parser's
 * JSONObject unchanged. PostService calls the like and favorite methods and MiscService calls
 * reportPost, both passing the user uid from the application's preferences.
 */
package com.PridaRa.api;

import com.PridaRa.Extras.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

//Class responsible for all post related api calls
public class PostApi {
	/**
	 * Each action has its own static endpoint; the methods differ only in which of these they pass
	 * to request.
	 */
	private static String reportItemUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_posts/report_item.php";
	private static String deletePostUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_posts/delete_post.php";
	private static String captureScreenshotUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_posts/capture_screenshot.php";
	private static String addLikedPostUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_posts/add_liked_post.php";
	private static String addFavoritePostUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_posts/add_favorite_post.php";
	private static String removeFavoritePostUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_posts/remove_favorite_post.php";
	private static String removeLikedPostUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_posts/remove_liked_post.php";
	
	//Json parser
	private JsonParser client = new JsonParser();
	
	public PostApi() {
	}
	
	//POST UID
	//USER ID
	public JSONObject likePost(String post_uid, String user_id) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("post_uid", post_uid));
    	params.add(new BasicNameValuePair("user_id", user_id));
    	
    	// Adding and removing a like go to separate endpoints, so unlikePost is a distinct request
    	// rather than a repeat of this one.
    	JSONObject json = client.request(addLikedPostUrl, "POST", params);
        return json;
    }
	
	//POST UID
	//USER ID
	public JSONObject unlikePost(String post_uid, String user_id) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("post_uid", post_uid));
    	params.add(new BasicNameValuePair("user_id", user_id));
    	
    	JSONObject json =client.request(removeLikedPostUrl, "POST", params);
        return json;
    }
		
	//POST UID
	//USER ID
	public JSONObject reportPost(String post_uid, String user_id) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("post_uid", post_uid));
    	params.add(new BasicNameValuePair("user_id", user_id));
    	
    	JSONObject json = client.request(reportItemUrl, "POST", params);
        return json;
    }
	
    /**
     * Favoriting mirrors likePost in shape, differing only in endpoint.
     */
    public JSONObject favoritePost(String post_uid, String user_id) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("post_uid", post_uid));
    	params.add(new BasicNameValuePair("user_id", user_id));
    	
    	JSONObject json = client.request(addFavoritePostUrl, "POST", params);
        return json;
    }

    /**
     * Removal counterpart of favoritePost, sent to its own endpoint rather than as a flag on the
     * add call.
     */
    public JSONObject unfavoritePost(String post_uid, String user_id) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("post_uid", post_uid));
    	params.add(new BasicNameValuePair("user_id", user_id));
    	
    	JSONObject json = client.request(removeFavoritePostUrl, "POST", params);
        return json;
    }
}
