/*
 * Wraps the content endpoints: each method packs its arguments into name-value pairs, sends them
 * through one JsonParser with GET for reads and POST for the two writes, addComment and
 * addContact, and returns the resulting JSONObject unchanged. No state is kept between calls
 * beyond the parser instance, and integer arguments are sent as decimal text, so ordinal 20
 * becomes "20".
 */
package com.PridaRa.api;

import com.PridaRa.Extras.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

//Class responsible for all content related API requests
public class ContentApi {
	/**
	 * The endpoint addresses share one base path and are static, so every instance talks to the
	 * same server.
	 */
	private static String singlePostUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_content/get_single_post.php";
	private static String addContactUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_user/add_new_contact.php";
	private static String contactMessagesUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_user/get_contact_messages.php";
	private static String exploreSnappsUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_content/get_explore_snapps.php";
	private static String exploreHottestUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_content/get_explore_hottest.php";
	private static String postCommentsUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_posts/get_post_comments.php";
	private static String addCommentUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_posts/add_new_comment.php";
	private static String explorePicksUrl = "http://backend.example/Pregnancy/Pregnancy_1__0_0/snapp_content/get_explore_picks.php";
	
	//Json parser
	private JsonParser client = new JsonParser();
	

	
	public ContentApi() {
	}
	
	
    /**
     * Sends user_uid and ordinal over GET and hands back the parser's result as-is.
     */
    public JSONObject getExplorePicks(int ordinal, String user_uid) {
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("user_uid", user_uid));
    	params.add(new BasicNameValuePair("ordinal", Integer.toString(ordinal)));
 
        JSONObject json = client.request(explorePicksUrl, "GET", params);
        return json;
    }


    /**
     * Posts a new comment: the text goes under the key comment and the author under user_id, so
     * the wire names differ from the parameter name content.
     */
    public JSONObject addComment(String content, String post_uid, String user_id) {
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("post_uid", post_uid));
    	params.add(new BasicNameValuePair("comment", content));
    	params.add(new BasicNameValuePair("user_id", user_id));
 
        JSONObject json = client.request(addCommentUrl, "POST", params);
        return json;
    }

    /**
     * Fetches comments for one post, with ordinal sent as text next to post_uid.
     */
    public JSONObject getPostComments(String post_uid, int ordinal) {
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("post_uid", post_uid));
    	params.add(new BasicNameValuePair("ordinal", Integer.toString(ordinal)));
 
        JSONObject json = client.request(postCommentsUrl, "GET", params);
        return json;
    }
    
    /**
     * Six pairs go out, two of them renamed on the wire: search_type is sent as type and
     * sort_option as sort; last_visit is passed as the caller's string without parsing.
     */
    public JSONObject getExploreHottest(int ordinal, int score, int search_type, int sort_option, String user_uid, String last_visit) {
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("user_uid", user_uid));
    	params.add(new BasicNameValuePair("ordinal", Integer.toString(ordinal)));
        params.add(new BasicNameValuePair("type", Integer.toString(search_type)));
        params.add(new BasicNameValuePair("sort", Integer.toString(sort_option)));
        params.add(new BasicNameValuePair("last_visit", last_visit));
        params.add(new BasicNameValuePair("score", Integer.toString(score)));
    	
        JSONObject json = client.request(exploreHottestUrl, "GET", params);
        return json;
    }
        
    /**
     * search_string is sent exactly as given, so any trimming or formatting is up to the caller.
     */
    public JSONObject getExploreSnapps(int ordinal, String search_string, String user_uid) {
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("user_uid", user_uid));
    	params.add(new BasicNameValuePair("ordinal", Integer.toString(ordinal)));
        params.add(new BasicNameValuePair("search_string", search_string));
        
        JSONObject json = client.request(exploreSnappsUrl, "GET", params);
        return json;
    }
    
    /**
     * Sends a contact message; the text reuses the comment key also used by addComment, paired
     * with the sender's email.
     */
    public JSONObject addContact(String message_content, String email) {
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("email", email));
    	params.add(new BasicNameValuePair("comment", message_content));
    	
    	JSONObject json = client.request(addContactUrl, "POST", params);
        return json;
    }    
    
    /**
     * Lists contact messages for one email, with the ordinal sent as text.
     */
    public JSONObject getContactMessages(String email, int ordinal) {
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("email", email));
    	params.add(new BasicNameValuePair("ordinal", Integer.toString(ordinal)));
 
        JSONObject json = client.request(contactMessagesUrl, "GET", params);
        return json;
    }
    
    /**
     * Fetches a single post for the given viewer, sending both post_uid and user_uid over GET.
     */
    public JSONObject getSinglePost(String post_uid, String user_uid) {
    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("post_uid", post_uid));
    	params.add(new BasicNameValuePair("user_uid", user_uid));
 
        JSONObject json = client.request(singlePostUrl, "GET", params);
        return json;
    }

}
