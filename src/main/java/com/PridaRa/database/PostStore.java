package com.PridaRa.database;

import android.database.Cursor;

import com.PridaRa.BusinessLogic.CommentData;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.PridaRa.BusinessLogic.PostData;
import com.PridaRa.BusinessLogic.WebViewData;

import java.util.ArrayList;

/**
 * Contract for the post and comment cache. Feeds are filled through the insert methods and read
 * back through the Cursor getters. setLiked, setFavorite and the clear and delete methods change
 * or remove stored rows.
 */
public interface PostStore 
{
	void clearPosts();
	void clearAll();
	void setLiked(String postId, boolean _liked);
	void setFavorite(String postId, boolean _favorite);
	/**
	 * Takes a list owned by the caller to fill, and also returns an int.
	 */
	int loadWebViewItems(FeedFilter filter, String postId, ArrayList<WebViewData> items);
	Cursor getPostCursor(String postId);
	Cursor getSearchSnappsCursor();
	boolean insertSearchPosts(ArrayList<PostData> posts);
	Cursor getSnappsCursor();
	boolean insertPicks(ArrayList<PostData> posts);
	Cursor getBusinessesCursor();
	boolean insertPosts(ArrayList<PostData> posts);
	Cursor getFavoriteBusinessesCursor();
	Cursor getFavoriteSnappsCursor();
	boolean insertComments(ArrayList<CommentData> comments);
	void deleteComments(String postId);
	Cursor getSearchBusinessesCursor();
	void clearSearchPosts();
	void clearPicks();
	void load();
}
