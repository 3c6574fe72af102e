package com.PridaRa.database;

import android.database.Cursor;

import com.PridaRa.BusinessLogic.CommentData;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.PridaRa.BusinessLogic.PostData;
import com.PridaRa.BusinessLogic.WebViewData;

import java.util.ArrayList;

/**
 * Storage for cached feed posts and comments, plus the per-post like and favorite flags.
 */
public interface PostStore 
{
	void clearCache();
	void clearAll();
	/**
	 * The postId arguments match the _id column of the post tables.
	 */
	void setLiked(String postId, boolean _liked);
	void setFavorite(String postId, boolean _favorite);
	int savePosts(FeedFilter viewTyp, String twitter, ArrayList<WebViewData> posts);
	Cursor queryByType(String filter);
	Cursor getExploreCursor();
	boolean replaceExplorePosts(ArrayList<PostData> posts);
	Cursor getHottestCursor();
	boolean replaceHottestPosts(ArrayList<PostData> posts);
	Cursor getPicksCursor();
	boolean replacePickPosts(ArrayList<PostData> posts);
	Cursor getFavoritesCursor();
	Cursor getCommentsCursor();
	boolean saveComments(ArrayList<CommentData> comments);
	void removePost(String id);
	Cursor getFriendsCursor();
	void resetFlags();
	void close();
	void load();
}
