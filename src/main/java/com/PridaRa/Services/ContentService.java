/*
 * Runs content requests on an IntentService worker thread. Each incoming intent carries an integer
 * SERVICE_TYPE_CODE that selects one handler. The handler reads its parameters from the intent's
 * extras, calls the matching ContentApi method, parses the JSON reply into PostData or CommentData
 * lists and stores them through the application's data manager. Handlers report back by
 * broadcasting from a finally block, so a response with REQUEST_UID, RETURNED_MESSAGE and paging
 * extras is sent whether the call succeeded, returned null or threw. The LASTEST_ORDINAL sent back
 * is the smallest ordinal the parse helpers found, and handlers read the same key from their
 * request intents.
 */
package com.PridaRa.Services;

import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;

import com.PridaRa.R;
import com.PridaRa.Activities.SnappApplication;
import com.PridaRa.api.ContentApi;
import com.PridaRa.BusinessLogic.CommentData;
import com.PridaRa.BusinessLogic.PostData;
import com.PridaRa.Extras.AppUtils;
import com.PridaRa.Extras.NetworkChecker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an IntentService it queues intents and handles them one at a time on a single worker thread,
 * so no two handlers run at the same time.
 */
public class ContentService extends IntentService{
		
	/**
	 * Set anew at the start of each onHandleIntent call; the handlers and parse helpers all read
	 * it, so none of them may run before that assignment.
	 */
	SnappApplication app;
	/**
	 * One ContentApi instance is created with the service and serves every request it handles.
	 */
	private ContentApi api = new ContentApi();
	private Handler handler = new Handler();
	private NetworkChecker connectivity;

	public ContentService() {
		super("ContentService");
	}
	
	public ContentService(String name) {
		super(name);
	}

	/**
	 * Calling super keeps IntentService queuing the intent for the worker thread. Returning
	 * START_REDELIVER_INTENT instead of the parent's value asks the system to restart the service
	 * and deliver the same intent again if the process is killed before onHandleIntent finishes.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		return Service.START_REDELIVER_INTENT;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		app = (SnappApplication)getApplication();
		connectivity= new NetworkChecker(getApplicationContext());
		
		// Offline requests stop here. Only a bare NO_INTERNET_CONNECTION_ACTIVITY broadcast is
		// sent, without REQUEST_UID, so no handler response goes out for that request.
		if (!connectivity.isOnline()) {
        	Intent i = new Intent();
			i.setAction("NO_INTERNET_CONNECTION_ACTIVITY");
			this.sendBroadcast(i);
        	return;
        }
		
		// A missing code yields -1, which matches none of the checks below, so the intent is
		// dropped with no broadcast. The codes are distinct, so at most one branch runs even
		// though the ifs are not chained with else.
		int serviceType = intent.getIntExtra("SERVICE_TYPE_CODE", -1);
		
		if (serviceType == 8) 
			handleSearchPosts(intent);
		// Code 21 only clears the data manager's stored data and sends no broadcast.
		if (serviceType == 21)
			app.getDataManager().clearAll();
		if (serviceType == 17)
			handleCommentsList(intent);
		if (serviceType == 18)
			handleAddCommentWithUser(intent);
		if (serviceType == 13)
			handlePostsList(intent);
		if (serviceType == 30)
			handleExplorePosts(intent);
		if (serviceType == 7)
			handleFavoritePosts(intent);
		if (serviceType == 32)
			handleAddContactMessage(intent);
		if (serviceType == 31)
			handleContactMessages(intent);
		if (serviceType == 33)
			handleSinglePost(intent);

	}
	
	
	
	
	/*
	 * 
	 * handle get single post call
	 * 
	 */
	
	private void handleSinglePost(Intent intent) {
		String commRequestUID = "-1";
		String returnedMessage = "FAIL";
		ArrayList<PostData> posts = new ArrayList<PostData>();
		try {
			
			commRequestUID = intent.getStringExtra("REQUEST_UID");
			String id = intent.getStringExtra("POST_UID");
			
			JSONObject reply = api.getSinglePost(id, app.getPreferences().getUid());
			
			if (reply != null) {
				// Sort type 1 makes parsePosts track ordinals only; its returned array is not
				// needed here.
				parsePosts(posts, reply.getJSONArray("posts"), 1);
				returnedMessage = "SUCCESS";
			}

		} catch (JSONException e) {
			AppUtils.sendCrashReport(app, e, null);
			// The exception's message replaces FAIL as RETURNED_MESSAGE, so receivers can rely
			// only on the exact string SUCCESS to mean success. The other handlers follow the same
			// rule.
			returnedMessage = e.getMessage();
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} finally {
			// Runs on every path, so the requester always gets a GET_SINGLE_POST_RESPONSE. A null
			// reply leaves FAIL and no post extra.
			Intent i = new Intent();
			i.setAction("GET_SINGLE_POST_RESPONSE");
			i.addCategory(Intent.CATEGORY_DEFAULT);
			i.putExtra("REQUEST_UID", commRequestUID);
			i.putExtra("RETURNED_MESSAGE", returnedMessage);
			
			// POST_DATE is added only when at least one post parsed, and only the first post is
			// sent.
			if (posts.size() > 0) {
				i.putExtra("POST_DATE", posts.get(0));
			}
			
			this.sendBroadcast(i);
		}
		
	}
	

	/**
	 * Fetches one page of contact messages for POST_UID from the LASTEST_ORDINAL the caller
	 * passed, and stores them as comments of that post.
	 */
	private void handleContactMessages(Intent intent) {
		String commRequestUID = "-1";
		String returnedMessage = "FAIL";
		ArrayList<CommentData> comments = new ArrayList<CommentData>();
		int smallestOrdinal = -1;
		try {
			
			commRequestUID = intent.getStringExtra("REQUEST_UID");
			String postID = intent.getStringExtra("POST_UID");
			int lastestOrdinal = intent.getIntExtra("LASTEST_ORDINAL", -1);
			
			JSONObject reply = api.getContactMessages(postID, lastestOrdinal);
			
			if (reply != null) {
				// The stored messages are deleted only after a non-null reply, so a failed fetch
				// leaves them in place.
				if (intent.getBooleanExtra("CLEAR_TABLE_FIRST", false)) app.getDataManager().deleteComments(postID);
				// parseCommentsWithAdmin returns a one-element array holding the smallest ordinal,
				// or -1 when the array is empty.
				smallestOrdinal = parseCommentsWithAdmin(reply.getJSONArray("comments"), comments, postID)[0];
				app.getDataManager().insertComments(comments);
				returnedMessage = "SUCCESS";
			} else {
				returnedMessage = "FAIL";
			}


		} catch (JSONException e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} finally {
			// Shares GET_CONTACT_RESPONSE and its extras with handleAddContactMessage, so
			// receivers get a sent message and a fetched page in the same form.
			Intent i = new Intent();
			i.setAction("GET_CONTACT_RESPONSE");
			i.addCategory(Intent.CATEGORY_DEFAULT);
			i.putExtra("REQUEST_UID", commRequestUID);
			i.putExtra("RETURNED_MESSAGE", returnedMessage);
			i.putExtra("LASTEST_ORDINAL", smallestOrdinal);
			i.putExtra("NUMBER_OF_NEW_ITEMS", comments.size());
			this.sendBroadcast(i);
		}
		
	}

	/*
	 * 
	 * handle add contact message call
	 * 
	 * */
	
	private void handleAddContactMessage(Intent intent) {
		String commRequestUID = "-1";
		String returnedMessage = "FAIL";
		ArrayList<CommentData> comments = new ArrayList<CommentData>();
		int smallestOrdinal = -1;
		try {
			
			commRequestUID = intent.getStringExtra("REQUEST_UID");
			String addedComment = intent.getStringExtra("NEW_COMMENT_TO_ADD");
			String id = intent.getStringExtra("POST_UID");
			
			//remove current comments
			app.getDataManager().deleteComments(id);
			
			// The local comments were deleted before this call, so they are gone even when it
			// returns null or throws. A non-null reply's messages are then inserted in their
			// place.
			JSONObject reply = api.addContact(addedComment, id);
			
			if (reply != null) {
				smallestOrdinal = parseCommentsWithAdmin(reply.getJSONArray("comments"), comments, id)[0];
				app.getDataManager().insertComments(comments);
				returnedMessage = "SUCCESS";
			} else {
				returnedMessage = "FAIL";
			}
			

		} catch (JSONException e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} finally {
			Intent i = new Intent();
			i.setAction("GET_CONTACT_RESPONSE");
			i.addCategory(Intent.CATEGORY_DEFAULT);
			i.putExtra("REQUEST_UID", commRequestUID);
			i.putExtra("RETURNED_MESSAGE", returnedMessage);
			i.putExtra("LASTEST_ORDINAL", smallestOrdinal);
			i.putExtra("NUMBER_OF_NEW_ITEMS", comments.size());
			this.sendBroadcast(i);
		}
		
	}
	
	
	/*
	 * 
	 * 	handle get explore posts
	 * 
	 * */
	
	private void handleExplorePosts(Intent intent) {
		String postsRequestUID = "-1";
		String returnedMessage = "FAIL";
		ArrayList<PostData> posts = new ArrayList<PostData>();
		boolean isFromWeb = false;
		int likeCount = -1;
		int lastestOrdinal = -1;
		int exploreType = -1;
		int sortByType = -1;
		try {
			
			postsRequestUID = intent.getStringExtra("REQUEST_UID");
			int requestOrdinal = intent.getIntExtra("LASTEST_ORDINAL", -1);
			int requestLikeCount = intent.getIntExtra("LASTEST_LIKE_COUNT", -1);
			exploreType = intent.getIntExtra("com.Snapp.Services.ExploreType", -1);
			// SORT_TYPE defaults to 1, and this value also decides how parsePosts picks the
			// returned ordinal and like count.
			sortByType = intent.getIntExtra("SORT_TYPE", 1);
			if (intent.hasExtra("IS_REQ_FROM_WEBVIEW"))
				isFromWeb = intent.getBooleanExtra("IS_REQ_FROM_WEBVIEW", false);
			String visit = app.getPreferences().getLastVisitDate();
			
			// Clearing happens before the request, so the posts table stays empty after a null
			// reply or an exception.
			if (intent.getBooleanExtra("CLEAR_TABLE_FIRST", false)) app.getDataManager().clearPosts();
			
			JSONObject reply = api.getExploreHottest(requestOrdinal, requestLikeCount, exploreType, sortByType, app.getPreferences().getUid(), visit);
			
			if (reply != null) {
				JSONArray postsArray = reply.getJSONArray("posts");
				// last_visit is saved before the posts are parsed and is read back as the visit
				// argument of the next request. A reply without it throws JSONException, so no
				// posts are parsed or stored.
				String lastVisit = reply.get("last_visit").toString();
				app.getPreferences().setLastVisitDate(lastVisit);
				
				// ordinals[0] is the paging ordinal and ordinals[1] the smallest score, which
				// stays -1 for sort type 1.
				int ordinals[] = parsePosts(posts, postsArray, sortByType);
				lastestOrdinal = ordinals[0];
				likeCount = ordinals[1];
				
				// A failed insert reports FAIL even though the posts were parsed, and
				// NUMBER_OF_NEW_ITEMS still carries posts.size().
				if (app.getDataManager().insertPosts(posts))
					returnedMessage = "SUCCESS";
				else returnedMessage = "FAIL"; 
			} else {
				returnedMessage = "FAIL";
			}
			

		} catch (JSONException e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} finally {
			Intent i = new Intent();

			// Only the action tells a webview response apart from a regular one; the extras are
			// the same.
			if (isFromWeb)
				i.setAction("GET_WEBVIEW_POSTS_RESPONSE");
			else
				i.setAction("GET_POSTS_RESPONSE");

			// Only the two hottest-post handlers add LASTEST_LIKE_COUNT before the shared extras;
			// it is -1 unless a reply was parsed with a sort type other than 1.
			i.putExtra("LASTEST_LIKE_COUNT", likeCount);

			sendPostsBroadcast(i, lastestOrdinal, postsRequestUID, returnedMessage, posts.size());
		}
		
	}
	
	
	/*
	 * 
	 * 	handle get favorite posts 
	 * 
	 * */
	
	private void handleFavoritePosts(Intent intent) {
		String postsRequestUID = "-1";
		String returnedMessage = "FAIL";
		ArrayList<PostData> posts = new ArrayList<PostData>();
		int lastestOrdinal = -1;
		try {
			
			postsRequestUID = intent.getStringExtra("REQUEST_UID");
			int requestOrdinal = intent.getIntExtra("LASTEST_ORDINAL", -1);
			
			// The picks table is cleared before the request, so a failed call leaves it empty.
			if (intent.getBooleanExtra("CLEAR_TABLE_FIRST", false)) app.getDataManager().clearPicks();
			
			JSONObject reply = api.getExplorePicks(requestOrdinal, app.getPreferences().getUid());
			
			if (reply != null) {
				// Sort type 1 is fixed here, so only the ordinal is used and no like count is sent
				// back.
				int ordinals[] = parsePosts(posts, reply.getJSONArray("posts"), 1);
				lastestOrdinal = ordinals[0];
				if (app.getDataManager().insertPicks(posts))
					returnedMessage = "SUCCESS";
				else returnedMessage = "FAIL"; 
			} else {
				returnedMessage = "FAIL";
			}
			

		} catch (JSONException e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} finally {
			Intent i = new Intent();
			i.setAction(intent.getBooleanExtra("IS_REQ_FROM_WEBVIEW", false) ? "GET_WEBVIEW_POSTS_RESPONSE" : "GET_POSTS_RESPONSE");
			this.sendPostsBroadcast(i, lastestOrdinal, postsRequestUID, returnedMessage, posts.size());
			
		}
		
	}
	
	/*
	 * 
	 * 	handle add comment with user call
	 * 
	 * */
	
	private void handleAddCommentWithUser(Intent intent) {
		String commRequestUID = "-1";
		String returnedMessage = "FAIL";
		ArrayList<CommentData> comments = new ArrayList<CommentData>();
		int smallestOrdinal = -1;
		try {
			
			commRequestUID = intent.getStringExtra("REQUEST_UID");
			String addedComment = intent.getStringExtra("NEW_COMMENT_TO_ADD");
			String id = intent.getStringExtra("POST_UID");
			
			//remove current comments
			app.getDataManager().deleteComments(id);
			
			// Unlike addContact, this call passes the stored user uid. The reply is parsed with
			// parseComments, which keeps each commenter's own name, image and id.
			JSONObject reply = api.addComment(addedComment, id, app.getPreferences().getUid());
			
			if (reply != null) {
				smallestOrdinal = parseComments(reply.getJSONArray("comments"), comments, id)[0];
				app.getDataManager().insertComments(comments);
				returnedMessage = "SUCCESS";
			} else {
				returnedMessage = "FAIL";
			}
			

		} catch (JSONException e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} finally {
			Intent i = new Intent();
			i.setAction("GET_COMMENTS_RESPONSE");
			i.addCategory(Intent.CATEGORY_DEFAULT);
			i.putExtra("REQUEST_UID", commRequestUID);
			i.putExtra("RETURNED_MESSAGE", returnedMessage);
			i.putExtra("LASTEST_ORDINAL", smallestOrdinal);
			i.putExtra("NUMBER_OF_NEW_ITEMS", comments.size());
			this.sendBroadcast(i);
		}
		
	}

	/*
	 * 
	 * 	handle comments list call
	 * 
	 * */
	
	private void handleCommentsList(Intent intent) {
		String commRequestUID = "-1";
		String returnedMessage = "FAIL";
		ArrayList<CommentData> comments = new ArrayList<CommentData>();
		int smallestOrdinal = -1;
		try {
			
			commRequestUID = intent.getStringExtra("REQUEST_UID");
			String id = intent.getStringExtra("POST_UID");
			int lastestOrdinal = intent.getIntExtra("LASTEST_ORDINAL", -1);
			
			JSONObject reply = api.getPostComments(id, lastestOrdinal);
			
			if (reply != null) {
				// Clearing waits for a non-null reply, so a failed fetch keeps the comments
				// already stored.
				if (intent.getBooleanExtra("CLEAR_TABLE_FIRST", false)) app.getDataManager().deleteComments(id);
				smallestOrdinal = parseComments(reply.getJSONArray("comments"), comments, id)[0];
				app.getDataManager().insertComments(comments);
				returnedMessage = "SUCCESS";
			} else {
				returnedMessage = "FAIL";
			}


		} catch (JSONException e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} finally {
			Intent i = new Intent();
			i.setAction("GET_COMMENTS_RESPONSE");
			i.addCategory(Intent.CATEGORY_DEFAULT);
			i.putExtra("REQUEST_UID", commRequestUID);
			i.putExtra("RETURNED_MESSAGE", returnedMessage);
			i.putExtra("LASTEST_ORDINAL", smallestOrdinal);
			i.putExtra("NUMBER_OF_NEW_ITEMS", comments.size());
			this.sendBroadcast(i);
		}
		
	}

	/*
	 * 
	 * 	handle posts list call
	 * 	
	 */
	
	private void handlePostsList(Intent intent) {
		// Same request, clearing and parsing as handleExplorePosts, but it always answers with
		// GET_POSTS_RESPONSE and ignores IS_REQ_FROM_WEBVIEW.
		String postsRequestUID = "-1";
		String returnedMessage = "FAIL";
		ArrayList<PostData> posts = new ArrayList<PostData>();
		int likeCount = -1;
		int lastestOrdinal = -1;
		int exploreType = -1;
		int sortByType = -1;
		try {
			
			postsRequestUID = intent.getStringExtra("REQUEST_UID");
			int requestOrdinal = intent.getIntExtra("LASTEST_ORDINAL", -1);
			int requestLikeCount = intent.getIntExtra("LASTEST_LIKE_COUNT", -1);
			exploreType	   = intent.getIntExtra("com.Snapp.Services.ExploreType", -1);
			sortByType	   = intent.getIntExtra("SORT_TYPE", 1);
			String visit = app.getPreferences().getLastVisitDate();
			
			if (intent.getBooleanExtra("CLEAR_TABLE_FIRST", false)) app.getDataManager().clearPosts();
			
			JSONObject reply = api.getExploreHottest(requestOrdinal, requestLikeCount, exploreType, sortByType, app.getPreferences().getUid(), visit);
			
			if (reply != null) {
				JSONArray postsArray = reply.getJSONArray("posts");
				String lastVisit = reply.get("last_visit").toString();
				app.getPreferences().setLastVisitDate(lastVisit);

				int ordinals[] = parsePosts(posts, postsArray, sortByType);
				lastestOrdinal = ordinals[0];
				likeCount = ordinals[1];
				if (app.getDataManager().insertPosts(posts))
					returnedMessage = "SUCCESS";
				else returnedMessage = "FAIL"; 
			} else {
				returnedMessage = "FAIL";
			}
			

		} catch (JSONException e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} finally {
			Intent i = new Intent();
			i.setAction("GET_POSTS_RESPONSE");

			i.putExtra("LASTEST_LIKE_COUNT", likeCount);
			sendPostsBroadcast(i, lastestOrdinal, postsRequestUID, returnedMessage, posts.size());
		}
	}
	
	/*
	 * 
	 * handle search posts call
	 * 
	 */
	
	private void handleSearchPosts(Intent intent) {
		String postsRequestUID = "-1";
		String returnedMessage = "FAIL";
		ArrayList<PostData> posts = new ArrayList<PostData>();
		int lastestOrdinal = -1;
		int numberOfItems = 0;
		try {
			
			postsRequestUID = intent.getStringExtra("REQUEST_UID");
			int requestOrdinal = intent.getIntExtra("LASTEST_ORDINAL", -1);
			boolean removeFirst = intent.getBooleanExtra("CLEAR_TABLE_FIRST", false);
			String searchString = intent.getStringExtra("SEARCH_STRING");
			String userUid = app.getPreferences().getUid();
			boolean success = false;

			// The search table is cleared before the request, so a failed call leaves it empty.
			if (removeFirst) app.getDataManager().clearSearchPosts();
			
			JSONObject reply = api.getExploreSnapps(requestOrdinal, searchString, userUid);
			
			if (reply != null) {
				int ordinals[] = parsePosts(posts, reply.getJSONArray("posts"), 1);
				lastestOrdinal = ordinals[0];
				success = app.getDataManager().insertSearchPosts(posts);
				// numberOfItems is taken from posts.size() whether or not the insert succeeded. It
				// stays 0 if anything throws before this line, even when posts were already
				// parsed.
				numberOfItems = posts.size();
			} 
			
			// When the reply is non-null but the insert returns false, neither branch applies and
			// the initial FAIL is kept.
			if (reply != null && success) {
				returnedMessage = "SUCCESS";
			} else if (reply == null) {
				returnedMessage = "FAIL";
			}
			

		} catch (JSONException e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} catch (Exception e) {
			AppUtils.sendCrashReport(app, e, null);
			returnedMessage = e.getMessage();
		} finally {
			Intent i = new Intent();
			i.setAction(intent.getBooleanExtra("IS_REQ_FROM_WEBVIEW", false) ? "GET_WEBVIEW_POSTS_RESPONSE" : "GET_POSTS_RESPONSE");
			this.sendPostsBroadcast(i, lastestOrdinal, postsRequestUID, returnedMessage, numberOfItems);
			
		}
	}
	
	
	
	
	/*
	 * 
	 * 	Helper methods
	 * 
	 * */
	
	
	private int[] parsePosts(ArrayList<PostData> posts, JSONArray postsArray, int sortByType) {
		// Appends one PostData per JSON element to posts and returns {paging ordinal, like count},
		// both -1 when the array is empty.
		int count = 0, postOrdinal = -1, likeCount = -1;
		while ( count < postsArray.length() ) {
			// The catch breaks out of the loop, so the first malformed element ends parsing. That
			// element is not added, earlier posts stay in the list, and the returned values
			// describe only those.
			try {
				
				JSONObject postItem = postsArray.getJSONObject(count);
				
				PostData post = new PostData();
				int ordinal = postItem.getInt("ordinal");
				int score = postItem.getInt("score");

				post.getAuthor().setProfileImageUrl(postItem.getString("profile_image_url"));
				post.getAuthor().setUserName(postItem.getString("source_name"));
				post.getAuthor().setUniqueId(postItem.getString("source_id"));
				post.setHeader(postItem.getString("header"));
				post.setId(postItem.getString("unique_id"));
				post.setImageUrl(postItem.getString("photo_url"));
				post.setOrdinal(ordinal);
				post.setWebSite(postItem.getString("website"));
				post.setImageWidth(postItem.getInt("image_width"));
				post.setImageHeight(postItem.getInt("image_height"));
				post.setSite(true);
				// is_liked and is_favorite are integer flags; any nonzero value counts as true.
				post.setLiked(postItem.getInt("is_liked") != 0);
				post.setFavorite(postItem.getInt("is_favorite") != 0);
				post.setCommentsCount(postItem.getInt("comments_count"));
				post.setLikesCount(postItem.getInt("likes_count"));
				post.setHours(postItem.getInt("hours"));
				post.setMinutes(postItem.getInt("minutes"));
				post.setMonths(postItem.getInt("months"));
				post.setDays(postItem.getInt("days"));
				post.setCreatedAt(postItem.getString("created_at"));
				post.setOriginWebsite(postItem.getString("origin_website"));
				post.setAutherName(postItem.getString("auther"));
				post.setType(postItem.getInt("type"));
				post.setCategory(postItem.getString("product"));

				// sort type 1 keeps the smallest ordinal; otherwise the smallest score
				// and, among posts with that score, the smallest ordinal
				if (sortByType == 1) {
					// Example for sort type 1 with ordinals 50, 48, 49: the running value goes 50,
					// 48, 48, so 48 is returned. -1 marks that no post has been seen yet.
					if (postOrdinal <= ordinal && postOrdinal != -1)
						ordinal = postOrdinal;
				} else if (likeCount > score || likeCount == -1) {
					likeCount = score;
				} else if (likeCount != score || postOrdinal <= ordinal && postOrdinal != -1) {
					ordinal = postOrdinal;
				}
				
				posts.add(post);
				// postOrdinal carries the chosen ordinal to the next element. setOrdinal already
				// ran with the element's own value, so overwriting the local ordinal above does
				// not change the stored post.
				postOrdinal = ordinal;

			} catch (JSONException e) {
				AppUtils.sendCrashReport(app, e, null);
				break;
			}
			
			count++;
		}

		return new int[]{postOrdinal, likeCount};
	}
	
	/**
	 * Completes a post-list response on an intent whose action the caller already set.
	 * NEW_ITEMS_ADDED is derived from the count, so a count of 0 reports false.
	 */
	private void sendPostsBroadcast(Intent i, int ordinal, String requestUID, String message, int numberOfItems) {
		i.addCategory(Intent.CATEGORY_DEFAULT);
		i.putExtra("REQUEST_UID", requestUID);
		i.putExtra("RETURNED_MESSAGE", message);
		i.putExtra("LASTEST_ORDINAL", ordinal );
		i.putExtra("NUMBER_OF_NEW_ITEMS", numberOfItems );
		i.putExtra("NEW_ITEMS_ADDED", numberOfItems > 0);
		this.sendBroadcast(i);
	}

	
	/**
	 * Fills comments with one CommentData per element, each tagged with postID, and returns a
	 * one-element array holding the smallest ordinal seen, or -1 for an empty array. The whole
	 * loop sits inside the try, so a malformed element stops parsing: comments added before it are
	 * kept, and the element itself is not added.
	 */
	private int[] parseComments(JSONArray commentsArray, ArrayList<CommentData> comments, String postID) {
		int count = 0, ordinal_tmp = -1, ordinal = -1;
		try {
			while ( count < commentsArray.length() ) {
				JSONObject commentItem = commentsArray.getJSONObject(count);
				CommentData comment = new CommentData();

				comment.getUser().setUserName(commentItem.getString("user_name"));
				comment.getUser().setProfileImageUrl(commentItem.getString("profile_image_url"));
				comment.getUser().setUniqueId(commentItem.getString("user_uid"));

				comment.setId(commentItem.getString("unique_id"));
				comment.setBody(commentItem.getString("message"));
				ordinal_tmp = commentItem.getInt("ordinal");
				// The ordinal is stored as a string.
				comment.setOrdinal(String.valueOf(ordinal_tmp)); //ordinal
				comment.setPostId(postID);
				comment.setHours(commentItem.getInt("hours")); 
				comment.setMinutes(commentItem.getInt("minutes")); 
				comment.setMonths(commentItem.getInt("months"));
				comment.setDays(commentItem.getInt("days"));

				comments.add(comment);
				
				if ( ordinal != -1 ) {
					// Example: ordinals 12, 9, 15 move the running minimum from 12 to 9 and keep
					// it at 9.
					ordinal = ordinal <= ordinal_tmp ? ordinal : ordinal_tmp;
				} else {
					ordinal = ordinal_tmp;
				}
				
				count++;
			}
			
		} catch (JSONException e) {
			AppUtils.sendCrashReport(app, e, null);
		}

		return new int[]{ordinal};
	}
	
	/**
	 * Builds contact messages whose sender is decided by is_admin alone. A value of 1 gives the
	 * admin name and the bundled admin logo. Any other value gives the generic user name and the
	 * stored profile image of the device's own user. Ordinal handling and failure behavior match
	 * parseComments.
	 */
	private int[] parseCommentsWithAdmin(JSONArray commentsArray, ArrayList<CommentData> comments, String postID) {
		int count = 0, ordinal_tmp = -1, ordinal = -1;
		try {
			while ( count < commentsArray.length() ) {
				JSONObject commentItem = commentsArray.getJSONObject(count);
				CommentData comment = new CommentData();

				int adminFlag = commentItem.getInt("is_admin");
				boolean isAdmin = adminFlag == 1;
				String name = isAdmin ? getResources().getString(R.string.Replytexts_AdminName) : getResources().getString(R.string.Replytexts_UserName);
				String avatarUrl = (isAdmin) ? ("drawable://"+R.drawable.admin_logo) : app.getPreferences().getProfileImageUrl();

				comment.getUser().setUserName(name);
				comment.getUser().setProfileImageUrl(avatarUrl);
				// The user id is the raw is_admin value, and the message id is its ordinal.
				comment.getUser().setUniqueId(String.valueOf(adminFlag));

				comment.setBody(commentItem.getString("message"));
				ordinal_tmp = commentItem.getInt("ordinal");
				comment.setId(String.valueOf(ordinal_tmp));
				comment.setOrdinal(String.valueOf(ordinal_tmp));
				comment.setPostId(postID);
				comment.setAdmin(isAdmin);
				comment.setHours(commentItem.getInt("hours"));
				comment.setMinutes(commentItem.getInt("minutes"));
				comment.setMonths(commentItem.getInt("months"));
				comment.setDays(commentItem.getInt("days"));

				comments.add(comment);

				if (ordinal != -1)
					ordinal = ordinal <= ordinal_tmp ? ordinal : ordinal_tmp;
				else
					ordinal = ordinal_tmp;

				count++;
			}

		} catch (JSONException e) {
			AppUtils.sendCrashReport(app, e, null);
		}

		return new int[] { ordinal };
	}
}
