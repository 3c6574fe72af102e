/*
 * Keeps the app's cached posts and comments in a local SQLite database and serves them back as
 * cursors and lists. The constructor calls load, which opens one SQLiteDatabase and hands that
 * same object to four DAO objects. Each batch of DAO calls here runs inside a transaction on that
 * shared handle, so a batch commits or rolls back as a whole. Three post tables are kept
 * (posts_hottest, posts_picks and posts_explore), plus post_comments, each with its own insert,
 * clear and read methods. The grid cursors fold pairs of consecutive rows into one two-column row
 * through a self-join on a computed rank, and loadWebViewItems reads a whole table into
 * WebViewData objects.
 */
package com.PridaRa.database;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.PridaRa.BusinessLogic.CommentData;
import com.PridaRa.BusinessLogic.FeedFilter;
import com.PridaRa.BusinessLogic.PostData;
import com.PridaRa.BusinessLogic.WebViewData;
import com.PridaRa.Extras.AppUtils;

import java.util.ArrayList;

/**
 * Implements PostStore over the single handle opened in load; every method below reads or writes
 * through that handle, so none of them can run before the constructor has finished its call to
 * load.
 */
public class DataManagerImpl implements PostStore {

	/**
	 * Shared connection. The four DAOs below hold this same object, which is why a transaction
	 * begun here also covers the writes they make.
	 */
	private SQLiteDatabase database;

	/**
	 * Used as the context for the database helper in load and as the context passed with each
	 * crash report.
	 */
	private Application application;

	/**
	 * Does the row inserts for insertPosts and one of the three flag updates in setLiked and
	 * setFavorite.
	 */
	private HottestPostDao hottestDao;

	/**
	 * Does the row inserts for insertSearchPosts and one of the three flag updates in setLiked and
	 * setFavorite.
	 */
	private ExplorePostDao exploreDao;

	/**
	 * Does the row inserts for insertPicks and one of the three flag updates in setLiked and
	 * setFavorite.
	 */
	private PicksPostDao picksDao;

	/**
	 * Used only by insertComments.
	 */
	private CommentWriter commentDao;

	/**
	 * Opens the database at once, so an instance is usable as soon as it is built. Calling load
	 * again later reopens the database only if the handle is no longer open.
	 */
	public DataManagerImpl(final Application application) {
		this.application = application;
		load();
	}

	/**
	 * Opens the database and its DAOs, unless it is open already.
	 */
	@Override
	public void load() {
		// A null handle means first use, and a handle that is no longer open needs rebuilding.
		// Both cases fall through and replace the handle and every DAO.
		if (database != null && database.isOpen()) {
			return;
		}
		InsitesDbHelper dbHelper = new InsitesDbHelper(this.application);
		// Any exception from opening the database propagates out of load, and so out of the
		// constructor.
		database = dbHelper.getWritableDatabase();
		Log.i("Insites", "DataManagerImpl created, db open status: " + database.isOpen());
		// The DAOs are rebuilt after each reopen, so none of them keeps a reference to an earlier,
		// closed handle.
		commentDao = new CommentWriter(database);
		exploreDao = new ExplorePostDao(database);
		hottestDao = new HottestPostDao(database);
		picksDao = new PicksPostDao(database);
	}

	/**
	 * Sets the AUTOINCREMENT counter in SQLite's sqlite_sequence table back to 0 for tableName, so
	 * the next generated id is 1 again. If the table has no row in sqlite_sequence, the update
	 * changes nothing. It opens no transaction of its own and runs inside the caller's
	 * transaction.
	 */
	private void resetAutoIncrement(String tableName) {
		ContentValues values = new ContentValues();
		values.put("seq", 0);
		String whereClause = "name = ?";
		String[] whereArgs = new String[] {
			tableName
		};
		database.update("sqlite_sequence", values, whereClause, whereArgs);
	}

	/**
	 * Inserts every post through picksDao in one transaction. Returning true from inside try still
	 * runs finally, and endTransaction commits because setTransactionSuccessful was reached. On an
	 * SQLException the success flag is never set, so endTransaction rolls back every row of this
	 * call, a crash report is sent and false is returned. An empty list commits nothing and
	 * returns true. Other runtime exceptions are not caught, but they still pass through finally,
	 * so the transaction is rolled back before they propagate.
	 */
	@Override
	public boolean insertPicks(final ArrayList<PostData> posts) {
		try {
			database.beginTransaction();
			for (PostData post : posts) {
				picksDao.insertPost(post);
			}
			// Success is marked only after every insert has returned, so an insert that throws
			// leaves the flag unset and forces the rollback.
			database.setTransactionSuccessful();
			return true;
		} catch (SQLException e) {
			AppUtils.sendCrashReport(application, e, null);
		} finally {
			database.endTransaction();
		}
		return false;
	}

	/**
	 * Same all-or-nothing rule as insertPicks: an empty list returns true, and an
	 * SQLException rolls back every comment from this call.
	 */
	@Override
	public boolean insertComments(ArrayList<CommentData> commentDatas) {
		try {
			database.beginTransaction();
			for (CommentData commentData : commentDatas) {
				commentDao.insertComment(commentData);
			}
			database.setTransactionSuccessful();
			return true;
		} catch (SQLException e) {
			AppUtils.sendCrashReport(application, e, null);
		} finally {
			database.endTransaction();
		}
		return false;
	}

	@Override
	public void deleteComments(String postId) {
		// Removes the post's rows of post_comments in one transaction.
		database.beginTransaction();
		// postId is bound as an argument rather than spliced into the SQL. A post with no comments
		// deletes nothing and the empty transaction still commits.
		database.delete("post_comments", "image_id=?", new String[] { postId });
		database.setTransactionSuccessful();
		database.endTransaction();
	}

	/**
	 * Same pattern as insertPicks, writing through hottestDao: one transaction, true on commit or
	 * for an empty list, and false after an SQLException has rolled the batch back.
	 */
	@Override
	public boolean insertPosts(ArrayList<PostData> posts) {
		try {
			database.beginTransaction();
			for (PostData post : posts) {
				hottestDao.insertPost(post);
			}
			database.setTransactionSuccessful();
			return true;
		} catch (SQLException e) {
			AppUtils.sendCrashReport(application, e, null);
		} finally {
			database.endTransaction();
		}
		return false;
	}

	/**
	 * Empties all four tables in one transaction, so the deletes commit together. Only the
	 * posts_hottest id counter is reset; the counters of the other tables go on from their last
	 * value.
	 */
	@Override
	public void clearAll() {
		database.beginTransaction();
		database.delete("posts_explore", null, null);
		database.delete("posts_hottest", null, null);
		database.delete("posts_picks", null, null);
		database.delete("post_comments", null, null);
		resetAutoIncrement("posts_hottest");
		database.setTransactionSuccessful();
		database.endTransaction();
	}

	@Override
	public void clearPosts() {
		// Empties posts_hottest and resets its id counter in one transaction, so the delete and
		// the reset commit together.
		database.beginTransaction();
		database.delete("posts_hottest", null, null);
		resetAutoIncrement("posts_hottest");
		database.setTransactionSuccessful();
		database.endTransaction();
	}

	/**
	 * Empties posts_picks and resets its id counter in one transaction, so the delete and the
	 * reset commit together.
	 */
	@Override
	public void clearPicks() {
		database.beginTransaction();
		database.delete("posts_picks", null, null);
		resetAutoIncrement("posts_picks");
		database.setTransactionSuccessful();
		database.endTransaction();
	}

	/**
	 * Returns the comment rows of one post, matched on image_id. The cursor is returned open and
	 * closing it is left to the caller. The query has no ORDER BY, so the row order is whatever
	 * SQLite yields.
	 */
	@Override
	public Cursor getPostCursor(String postId) {
		String query = new StringBuilder("select ordinal, _id").append(", message").append(", user_name, user_photo, user_id, days, hours, months, minutes").append(" from post_comments").append(" WHERE image_id=?").toString();
		// String.valueOf on a String argument resolves to valueOf(Object), so a null postId is
		// bound as the text "null" and matches only a row whose image_id is that text.
		return database.rawQuery(query, new String[] {
			String.valueOf(postId)
		});
	}

	/**
	 * Writes the liked flag for the same post id in all three post tables inside one transaction,
	 * so the three updates commit or roll back together. On an SQLException a crash report is sent
	 * and the caller gets no signal of the failure.
	 */
	@Override
	public void setLiked(String postId, boolean isLiked) {
		try {
			database.beginTransaction();
			exploreDao.setLiked(postId, isLiked);
			hottestDao.setLiked(postId, isLiked);
			picksDao.setLiked(postId, isLiked);
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			AppUtils.sendCrashReport(application, e, null);
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Same pattern as setLiked for the favorite flag: all three tables are updated in one
	 * transaction, and a failure rolls all three back and is reported only through a crash report.
	 */
	@Override
	public void setFavorite(String postId, boolean isFavorite) {
		try {
			database.beginTransaction();
			exploreDao.setFavorite(postId, isFavorite);
			hottestDao.setFavorite(postId, isFavorite);
			picksDao.setFavorite(postId, isFavorite);
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			AppUtils.sendCrashReport(application, e, null);
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Returns every posts_explore row with the full post column set, newest created_at first. The
	 * cursor is left open for the caller.
	 */
	@Override
	public Cursor getSearchSnappsCursor() {
		String columns = new StringBuilder("select _id, header").append(", photo_url, days").append(", user_id, liked, username, user_photo_url").append(", domain_id, domain_name, image_width, image_height, web_site").append(", comments_counter, likes_counter").append(", is_friend, is_site, tags, distance, ordinal, visible, favorite").append(", hours, months, minutes").append(", created_at, orgin_website, auther_name").append(", type").toString();
		String posts = "posts_explore";
		String sortAndLimit = " ORDER BY created_at DESC";
		String query = new StringBuilder(columns).append(" from ").append(posts).append(sortAndLimit).toString();
		return database.rawQuery(query, null);
	}

	/**
	 * Returns every posts_hottest row with the full post column set. The cursor is left open for
	 * the caller.
	 */
	@Override
	public Cursor getSnappsCursor() {
		String columns = new StringBuilder("select _id, header").append(", photo_url, days").append(", user_id, liked, username, user_photo_url").append(", domain_id, domain_name, image_width, image_height, web_site").append(", comments_counter, likes_counter").append(", is_friend, is_site, tags, distance, ordinal, visible, favorite").append(", hours, months, minutes").append(", created_at, orgin_website, auther_name").append(", type").toString();
		String posts = "posts_hottest";
		// Ascending ordinal is the order kept for this table, and loadWebViewItems and
		// getBusinessesCursor rely on it.
		String sortAndLimit = " ORDER BY ordinal ASC";
		String query = new StringBuilder(columns).append(" from ").append(posts).append(sortAndLimit).toString();
		return database.rawQuery(query, null);
	}

	// Joins consecutive rows into two-column grid rows; a leftover odd row is appended on its own.
	@Override
	public Cursor getBusinessesCursor() {
		// The subquery ranks each posts_hottest row by how many rows have a smaller ordinal, which
		// gives a zero-based rowNumber. For example, distinct ordinals 5, 7, 9, 12 and 14 get
		// ranks 0 to 4. Ranks are consecutive only when the ordinals are distinct, because rows
		// with equal ordinals get the same rank.
		String columns = new StringBuilder("(select _id, header").append(", photo_url, days").append(", user_id, liked, username, user_photo_url").append(", domain_id, domain_name, image_width, image_height, web_site").append(", comments_counter, likes_counter").append(", is_friend, is_site, tags, distance, ordinal, visible, favorite").append(", hours, months, minutes").append(", created_at, orgin_website, auther_name").append(", type").append(", (SELECT COUNT(*) FROM posts_hottest AS t2 WHERE t2.ordinal < t1.ordinal) AS rowNumber").append(" from posts_hottest AS t1 ").toString();
		String sort = "ORDER BY t1.ordinal ASC";
		// columns += sort also changes columns. posts becomes the finished derived-table text in
		// parentheses, and it is used twice below as both sides of the join.
		String posts = columns += sort;
		posts += ")";
		// Builds the single-row branch for an odd row count. Its first column is the total row
		// count, aliased image_width_second, so in this row that column holds the count rather
		// than a width, and post_uid_second is the literal 'dummy'. The left post's values are
		// copied into both the first and the second columns. The column list matches the pair
		// query one for one, as UNION ALL requires.
		String lastRawupper = new StringBuilder("select * from (select ").append("(select COUNT(*) from posts_hottest)").append(" AS image_width_second").append(", t1._id AS _id, t1._id AS post_uid_first, 'dummy' AS post_uid_second").append(", t1.photo_url AS photo_url_first, t1.photo_url AS photo_url_second").append(", t1.image_width AS image_width_first").append(", t1.image_height AS image_height_first, t1.image_height AS image_height_second").append(", t1.days AS grid_days_first, t1.days AS grid_days_second").append(", t1.web_site AS grids_web_site_first, t1.web_site AS grids_web_site_second").append(", t1.header AS grids_header_first, t1.header AS grids_header_second").append(", t1.username AS grids_user_name_first, t1.username AS grids_user_name_second").append(", t1.user_photo_url AS grid_user_photo_first, t1.user_photo_url AS grid_user_photo_second").append(", t1.liked AS grids_is_liked_first, t1.liked AS grids_is_liked_second").append(", t1.favorite AS grids_is_favorite_first, t1.favorite AS grids_is_favorite_second").append(", t1.comments_counter AS grids_comments_count_first, t1.comments_counter AS grids_comments_count_second").append(", t1.likes_counter AS grid_likes_count_first, t1.likes_counter AS grid_likes_count_second").append(", t1.hours AS grid_hours_first, t1.hours AS grid_hours_second").append(", t1.months AS grid_months_first, t1.months AS grid_months_second").append(", t1.minutes AS grid_minutes_first, t1.minutes AS grid_minutes_second").append(", t1.created_at AS grids_created_at_first, t1.created_at AS grids_created_at_second").append(", t1.orgin_website AS grids_origin_website_first, t1.orgin_website AS grids_origin_website_second").append(", t1.auther_name AS grids_auther_first, t1.auther_name AS grids_auther_second").append(", t1.type AS grid_type_first, t1.type AS grid_type_second").append(", t1.domain_name AS grid_domain_first, t1.domain_name AS grid_domain_second").append(", t1.user_id AS grids_user_id, t1.domain_name AS grids_domain_tag").append(", t1.domain_id AS grids_post_id").append(", ordinal").toString();
		String postsFirst = "posts_hottest";
		String lastRowQuery = new StringBuilder(lastRawupper).append(" from ").append(postsFirst).append(" AS t1 ").toString();
		// The WHERE reads the count alias, so this branch yields a row only when the table holds
		// an odd number of posts; with an even count it adds nothing.
		String ifOdd = " WHERE image_width_second % 2 = 1 ";
		lastRowQuery += ifOdd;
		// Descending ordinal with limit 1 picks the row with the highest ordinal, which is the one
		// ranked n-1 and left unpaired by the join. With the five rows above, that is ordinal 14
		// at rank 4, and image_width_second is 5.
		lastRowQuery += "ORDER BY t1.ordinal DESC";
		lastRowQuery += " limit 1)";
		// Pair branch: t1 is the left cell and t2 the right, and here image_width_second holds the
		// right post's width. Columns without a second copy, such as grids_user_id, grids_post_id
		// and ordinal, come from the left post.
		String finalQueryLeft = new StringBuilder("select ").append("t2.image_width AS image_width_second").toString();
		finalQueryLeft += ", t1._id AS _id, t1._id AS post_uid_first";
		finalQueryLeft += ", t2._id AS post_uid_second";
		finalQueryLeft += ", t1.photo_url AS photo_url_first, t2.photo_url AS photo_url_second";
		finalQueryLeft += ", t1.image_width AS image_width_first";
		finalQueryLeft += ", t1.image_height AS image_height_first, t2.image_height AS image_height_second";
		finalQueryLeft += ", t1.days AS grid_days_first, t2.days AS grid_days_second";
		finalQueryLeft += ", t1.web_site AS grids_web_site_first, t2.web_site AS grids_web_site_second";
		finalQueryLeft += ", t1.header AS grids_header_first, t2.header AS grids_header_second";
		finalQueryLeft += ", t1.username AS grids_user_name_first, t2.username AS grids_user_name_second";
		finalQueryLeft += ", t1.user_photo_url AS grid_user_photo_first, t2.user_photo_url AS grid_user_photo_second";
		finalQueryLeft += ", t1.liked AS grids_is_liked_first, t2.liked AS grids_is_liked_second";
		finalQueryLeft += ", t1.favorite AS grids_is_favorite_first, t2.favorite AS grids_is_favorite_second";
		finalQueryLeft += ", t1.comments_counter AS grids_comments_count_first, t2.comments_counter AS grids_comments_count_second";
		finalQueryLeft += ", t1.likes_counter AS grid_likes_count_first, t2.likes_counter AS grid_likes_count_second";
		finalQueryLeft += ", t1.hours AS grid_hours_first, t2.hours AS grid_hours_second";
		finalQueryLeft += ", t1.months AS grid_months_first, t2.months AS grid_months_second";
		finalQueryLeft += ", t1.minutes AS grid_minutes_first, t2.minutes AS grid_minutes_second";
		finalQueryLeft += ", t1.created_at AS grids_created_at_first, t2.created_at AS grids_created_at_second";
		finalQueryLeft += ", t1.orgin_website AS grids_origin_website_first, t2.orgin_website AS grids_origin_website_second";
		finalQueryLeft += ", t1.auther_name AS grids_auther_first, t2.auther_name AS grids_auther_second";
		finalQueryLeft += ", t1.type AS grid_type_first, t2.type AS grid_type_second";
		finalQueryLeft += ", t1.domain_name AS grid_domain_first, t2.domain_name AS grid_domain_second";
		finalQueryLeft += ", t1.user_id AS grids_user_id, t1.domain_name AS grids_domain_tag";
		finalQueryLeft += ", t1.domain_id AS grids_post_id";
		finalQueryLeft += ", t1.ordinal";
		// Joining rank r to rank r+1 and keeping only even r yields the pairs (0,1), (2,3) and so
		// on, one grid row per pair. With five rows that gives (0,1) and (2,3), and the union
		// appends rank 4 on its own. The union has no ORDER BY of its own, and the cursor is left
		// open for the caller.
		String finalQuery = new StringBuilder(finalQueryLeft).append(" from ").append(posts).append(" AS t1 ").append("JOIN ").append(posts).append(" AS t2 ").append(" ON t1.rowNumber+1 = t2.rowNumber WHERE t1.rowNumber % 2 = 0 AND t2.rowNumber %2 = 1 union all ").append(lastRowQuery).toString();
		return database.rawQuery(finalQuery, null);
	}

	@Override
	public void clearSearchPosts() {
		database.beginTransaction();
		database.delete("posts_explore", null, null);
		database.setTransactionSuccessful();
		database.endTransaction();
	}

	@Override
	public boolean insertSearchPosts(ArrayList<PostData> posts) {
		try {
			database.beginTransaction();
			for (PostData post : posts) {
				exploreDao.insertPost(post);
			}
			database.setTransactionSuccessful();
			return true;
		} catch (SQLException e) {
			AppUtils.sendCrashReport(application, e, null);
		} finally {
			database.endTransaction();
		}
		return false;
	}

	// Joins consecutive rows into two-column grid rows; a leftover odd row is appended on its own.
	@Override
	public Cursor getFavoriteBusinessesCursor() {
		// Same grid layout as getBusinessesCursor, over posts_picks, ranked newest first. rowNumber
		// counts the rows with a later created_at, so posts with equal timestamps share a rank.
		String columns = new StringBuilder("(select _id, header").append(", photo_url, days").append(", user_id, liked, username, user_photo_url").append(", domain_id, domain_name, image_width, image_height, web_site").append(", comments_counter, likes_counter").append(", is_friend, is_site, tags, distance, ordinal, visible, favorite").append(", hours, months, minutes").append(", created_at, orgin_website, auther_name").append(", type").append(", (SELECT COUNT(*) FROM posts_picks AS t2 WHERE t2.created_at > t1.created_at) AS rowNumber").append(" from posts_picks AS t1 ").toString();
		// Newest first, so created_at values 50, 40 and 30 get ranks 0, 1 and 2.
		String sort = "ORDER BY t1.created_at DESC";
		String posts = columns += sort;
		posts += ")";
		String lastRawupper = new StringBuilder("select * from (select ").append("(select COUNT(*) from posts_picks)").append(" AS image_width_second").append(", t1._id AS _id, t1._id AS post_uid_first, 'dummy' AS post_uid_second").append(", t1.photo_url AS photo_url_first, t1.photo_url AS photo_url_second").append(", t1.image_width AS image_width_first").append(", t1.image_height AS image_height_first, t1.image_height AS image_height_second").append(", t1.days AS grid_days_first, t1.days AS grid_days_second").append(", t1.web_site AS grids_web_site_first, t1.web_site AS grids_web_site_second").append(", t1.header AS grids_header_first, t1.header AS grids_header_second").append(", t1.username AS grids_user_name_first, t1.username AS grids_user_name_second").append(", t1.user_photo_url AS grid_user_photo_first, t1.user_photo_url AS grid_user_photo_second").append(", t1.liked AS grids_is_liked_first, t1.liked AS grids_is_liked_second").append(", t1.favorite AS grids_is_favorite_first, t1.favorite AS grids_is_favorite_second").append(", t1.comments_counter AS grids_comments_count_first, t1.comments_counter AS grids_comments_count_second").append(", t1.likes_counter AS grid_likes_count_first, t1.likes_counter AS grid_likes_count_second").append(", t1.hours AS grid_hours_first, t1.hours AS grid_hours_second").append(", t1.months AS grid_months_first, t1.months AS grid_months_second").append(", t1.minutes AS grid_minutes_first, t1.minutes AS grid_minutes_second").append(", t1.created_at AS grids_created_at_first, t1.created_at AS grids_created_at_second").append(", t1.orgin_website AS grids_origin_website_first, t1.orgin_website AS grids_origin_website_second").append(", t1.auther_name AS grids_auther_first, t1.auther_name AS grids_auther_second").append(", t1.type AS grid_type_first, t1.type AS grid_type_second").append(", t1.domain_name AS grid_domain_first, t1.domain_name AS grid_domain_second").append(", t1.user_id AS grids_user_id, t1.domain_name AS grids_domain_tag").append(", t1.domain_id AS grids_post_id").append(", ordinal").toString();
		String postsFirst = "posts_picks";
		String lastRowQuery = new StringBuilder(lastRawupper).append(" from ").append(postsFirst).append(" AS t1 ").toString();
		String ifOdd = " WHERE image_width_second % 2 = 1 ";
		lastRowQuery += ifOdd;
		// Ascending created_at with limit 1 picks the oldest row. When timestamps are distinct,
		// that row has the highest rank, and it is the one the join leaves unpaired when the count
		// is odd.
		lastRowQuery += "ORDER BY t1.created_at ASC";
		lastRowQuery += " limit 1)";
		String finalQueryLeft = new StringBuilder("select ").append("t2.image_width AS image_width_second").toString();
		finalQueryLeft += ", t1._id AS _id, t1._id AS post_uid_first";
		finalQueryLeft += ", t2._id AS post_uid_second";
		finalQueryLeft += ", t1.photo_url AS photo_url_first, t2.photo_url AS photo_url_second";
		finalQueryLeft += ", t1.image_width AS image_width_first";
		finalQueryLeft += ", t1.image_height AS image_height_first, t2.image_height AS image_height_second";
		finalQueryLeft += ", t1.days AS grid_days_first, t2.days AS grid_days_second";
		finalQueryLeft += ", t1.web_site AS grids_web_site_first, t2.web_site AS grids_web_site_second";
		finalQueryLeft += ", t1.header AS grids_header_first, t2.header AS grids_header_second";
		finalQueryLeft += ", t1.username AS grids_user_name_first, t2.username AS grids_user_name_second";
		finalQueryLeft += ", t1.user_photo_url AS grid_user_photo_first, t2.user_photo_url AS grid_user_photo_second";
		finalQueryLeft += ", t1.liked AS grids_is_liked_first, t2.liked AS grids_is_liked_second";
		finalQueryLeft += ", t1.favorite AS grids_is_favorite_first, t2.favorite AS grids_is_favorite_second";
		finalQueryLeft += ", t1.comments_counter AS grids_comments_count_first, t2.comments_counter AS grids_comments_count_second";
		finalQueryLeft += ", t1.likes_counter AS grid_likes_count_first, t2.likes_counter AS grid_likes_count_second";
		finalQueryLeft += ", t1.hours AS grid_hours_first, t2.hours AS grid_hours_second";
		finalQueryLeft += ", t1.months AS grid_months_first, t2.months AS grid_months_second";
		finalQueryLeft += ", t1.minutes AS grid_minutes_first, t2.minutes AS grid_minutes_second";
		finalQueryLeft += ", t1.created_at AS grids_created_at_first, t2.created_at AS grids_created_at_second";
		finalQueryLeft += ", t1.orgin_website AS grids_origin_website_first, t2.orgin_website AS grids_origin_website_second";
		finalQueryLeft += ", t1.auther_name AS grids_auther_first, t2.auther_name AS grids_auther_second";
		finalQueryLeft += ", t1.type AS grid_type_first, t2.type AS grid_type_second";
		finalQueryLeft += ", t1.domain_name AS grid_domain_first, t2.domain_name AS grid_domain_second";
		finalQueryLeft += ", t1.user_id AS grids_user_id, t1.domain_name AS grids_domain_tag";
		finalQueryLeft += ", t1.domain_id AS grids_post_id";
		finalQueryLeft += ", t1.ordinal";
		// Pairing and the odd-row union work as in getBusinessesCursor. With three rows ranked 0
		// to 2, the result is the pair (0,1) plus rank 2 on its own, with image_width_second set
		// to 3.
		String finalQuery = new StringBuilder(finalQueryLeft).append(" from ").append(posts).append(" AS t1 ").append("JOIN ").append(posts).append(" AS t2 ").append(" ON t1.rowNumber+1 = t2.rowNumber WHERE t1.rowNumber % 2 = 0 AND t2.rowNumber %2 = 1 union all ").append(lastRowQuery).toString();
		return database.rawQuery(finalQuery, null);
	}

	/**
	 * Returns every posts_picks row with the full post column set, newest created_at first. The
	 * cursor is left open for the caller.
	 */
	@Override
	public Cursor getFavoriteSnappsCursor() {
		String columns = new StringBuilder("select _id, header").append(", photo_url, days").append(", user_id, liked, username, user_photo_url").append(", domain_id, domain_name, image_width, image_height, web_site").append(", comments_counter, likes_counter").append(", is_friend, is_site, tags, distance, ordinal, visible, favorite").append(", hours, months, minutes").append(", created_at, orgin_website, auther_name").append(", type").toString();
		String posts = "posts_picks";
		String sortAndLimit = " ORDER BY created_at DESC";
		String query = new StringBuilder(columns).append(" from ").append(posts).append(sortAndLimit).toString();
		return database.rawQuery(query, null);
	}

	// Joins consecutive rows into two-column grid rows; a leftover odd row is appended on its own.
	@Override
	public Cursor getSearchBusinessesCursor() {
		// Same grid layout as getBusinessesCursor, over posts_explore, ranked newest first by
		// created_at.
		String columns = new StringBuilder("(select _id, header").append(", photo_url, days").append(", user_id, liked, username, user_photo_url").append(", domain_id, domain_name, image_width, image_height, web_site").append(", comments_counter, likes_counter").append(", is_friend, is_site, tags, distance, ordinal, visible, favorite").append(", hours, months, minutes").append(", created_at, orgin_website, auther_name").append(", type").append(", (SELECT COUNT(*) FROM posts_explore AS t2 WHERE t2.created_at > t1.created_at) AS rowNumber").append(" from posts_explore AS t1 ").toString();
		// Newest first: rowNumber counts the rows with a later created_at, so posts with equal
		// timestamps share a rank and break the consecutive pairing.
		String sort = "ORDER BY t1.created_at DESC";
		String posts = columns += sort;
		posts += ")";
		String lastRawupper = new StringBuilder("select * from (select ").append("(select COUNT(*) from posts_explore)").append(" AS image_width_second").append(", t1._id AS _id, t1._id AS post_uid_first, 'dummy' AS post_uid_second").append(", t1.photo_url AS photo_url_first, t1.photo_url AS photo_url_second").append(", t1.image_width AS image_width_first").append(", t1.image_height AS image_height_first, t1.image_height AS image_height_second").append(", t1.days AS grid_days_first, t1.days AS grid_days_second").append(", t1.web_site AS grids_web_site_first, t1.web_site AS grids_web_site_second").append(", t1.header AS grids_header_first, t1.header AS grids_header_second").append(", t1.username AS grids_user_name_first, t1.username AS grids_user_name_second").append(", t1.user_photo_url AS grid_user_photo_first, t1.user_photo_url AS grid_user_photo_second").append(", t1.liked AS grids_is_liked_first, t1.liked AS grids_is_liked_second").append(", t1.favorite AS grids_is_favorite_first, t1.favorite AS grids_is_favorite_second").append(", t1.comments_counter AS grids_comments_count_first, t1.comments_counter AS grids_comments_count_second").append(", t1.likes_counter AS grid_likes_count_first, t1.likes_counter AS grid_likes_count_second").append(", t1.hours AS grid_hours_first, t1.hours AS grid_hours_second").append(", t1.months AS grid_months_first, t1.months AS grid_months_second").append(", t1.minutes AS grid_minutes_first, t1.minutes AS grid_minutes_second").append(", t1.created_at AS grids_created_at_first, t1.created_at AS grids_created_at_second").append(", t1.orgin_website AS grids_origin_website_first, t1.orgin_website AS grids_origin_website_second").append(", t1.auther_name AS grids_auther_first, t1.auther_name AS grids_auther_second").append(", t1.type AS grid_type_first, t1.type AS grid_type_second").append(", t1.domain_name AS grid_domain_first, t1.domain_name AS grid_domain_second").append(", t1.user_id AS grids_user_id, t1.domain_name AS grids_domain_tag").append(", t1.domain_id AS grids_post_id").append(", ordinal").toString();
		String postsFirst = "posts_explore";
		String lastRowQuery = new StringBuilder(lastRawupper).append(" from ").append(postsFirst).append(" AS t1 ").toString();
		String ifOdd = " WHERE image_width_second % 2 = 1 ";
		lastRowQuery += ifOdd;
		// Ascending created_at with limit 1 picks the oldest row. When timestamps are distinct,
		// that is the row ranked n-1, which the join leaves unpaired when the count is odd.
		lastRowQuery += "ORDER BY t1.created_at ASC";
		lastRowQuery += " limit 1)";
		String finalQueryLeft = new StringBuilder("select ").append("t2.image_width AS image_width_second").toString();
		finalQueryLeft += ", t1._id AS _id, t1._id AS post_uid_first";
		finalQueryLeft += ", t2._id AS post_uid_second";
		finalQueryLeft += ", t1.photo_url AS photo_url_first, t2.photo_url AS photo_url_second";
		finalQueryLeft += ", t1.image_width AS image_width_first";
		finalQueryLeft += ", t1.image_height AS image_height_first, t2.image_height AS image_height_second";
		finalQueryLeft += ", t1.days AS grid_days_first, t2.days AS grid_days_second";
		finalQueryLeft += ", t1.web_site AS grids_web_site_first, t2.web_site AS grids_web_site_second";
		finalQueryLeft += ", t1.header AS grids_header_first, t2.header AS grids_header_second";
		finalQueryLeft += ", t1.username AS grids_user_name_first, t2.username AS grids_user_name_second";
		finalQueryLeft += ", t1.user_photo_url AS grid_user_photo_first, t2.user_photo_url AS grid_user_photo_second";
		finalQueryLeft += ", t1.liked AS grids_is_liked_first, t2.liked AS grids_is_liked_second";
		finalQueryLeft += ", t1.favorite AS grids_is_favorite_first, t2.favorite AS grids_is_favorite_second";
		finalQueryLeft += ", t1.comments_counter AS grids_comments_count_first, t2.comments_counter AS grids_comments_count_second";
		finalQueryLeft += ", t1.likes_counter AS grid_likes_count_first, t2.likes_counter AS grid_likes_count_second";
		finalQueryLeft += ", t1.hours AS grid_hours_first, t2.hours AS grid_hours_second";
		finalQueryLeft += ", t1.months AS grid_months_first, t2.months AS grid_months_second";
		finalQueryLeft += ", t1.minutes AS grid_minutes_first, t2.minutes AS grid_minutes_second";
		finalQueryLeft += ", t1.created_at AS grids_created_at_first, t2.created_at AS grids_created_at_second";
		finalQueryLeft += ", t1.orgin_website AS grids_origin_website_first, t2.orgin_website AS grids_origin_website_second";
		finalQueryLeft += ", t1.auther_name AS grids_auther_first, t2.auther_name AS grids_auther_second";
		finalQueryLeft += ", t1.type AS grid_type_first, t2.type AS grid_type_second";
		finalQueryLeft += ", t1.domain_name AS grid_domain_first, t2.domain_name AS grid_domain_second";
		finalQueryLeft += ", t1.user_id AS grids_user_id, t1.domain_name AS grids_domain_tag";
		finalQueryLeft += ", t1.domain_id AS grids_post_id";
		finalQueryLeft += ", t1.ordinal";
		// Pairing and the odd-row union work as in getBusinessesCursor. For example, four rows
		// give the pairs (0,1) and (2,3), and the odd-row branch adds nothing.
		String finalQuery = new StringBuilder(finalQueryLeft).append(" from ").append(posts).append(" AS t1 ").append("JOIN ").append(posts).append(" AS t2 ").append(" ON t1.rowNumber+1 = t2.rowNumber WHERE t1.rowNumber % 2 = 0 AND t2.rowNumber %2 = 1 union all ").append(lastRowQuery).toString();
		return database.rawQuery(finalQuery, null);
	}

	// Fills webViewDatas from the table chosen by filter, walking rows in reverse,
	// and returns the index of the last row whose id equals postId (0 if none).
	@Override
	public int loadWebViewItems(final FeedFilter filter, final String postId, final ArrayList<WebViewData> webViewDatas) {
		// Any filter other than FAVORITES or SEARCH reads posts_hottest, and so does a null
		// filter, because the checks use ==.
		String posts = "posts_hottest";
		// Each sort is the reverse of the order wanted, because the loop below starts at the last
		// row and moves backwards. Hottest items therefore come out in ascending ordinal, and
		// picks and explore items come out newest created_at first, matching getSnappsCursor,
		// getFavoriteSnappsCursor and getSearchSnappsCursor.
		String sortAndLimit = " ORDER BY ordinal DESC";
		if (filter == FeedFilter.FAVORITES) {
			posts = "posts_picks";
			sortAndLimit = " ORDER BY created_at ASC";
		}
		if (filter == FeedFilter.SEARCH) {
			posts = "posts_explore";
			sortAndLimit = " ORDER BY created_at ASC";
		}
		String query = "select _id"
		+ ", header"
		+ ", photo_url"
		+ ", days"
		+ ", user_id"
		+ ", liked"
		+ ", username"
		+ ", user_photo_url"
		+ ", domain_id"
		+ ", domain_name"
		+ ", image_width"
		+ ", image_height"
		+ ", web_site"
		+ ", comments_counter"
		+ ", likes_counter"
		+ ", is_friend"
		+ ", is_site"
		+ ", tags"
		+ ", distance"
		+ ", ordinal"
		+ ", visible"
		+ ", favorite"
		+ ", hours"
		+ ", months"
		+ ", minutes"
		+ ", created_at"
		+ ", orgin_website"
		+ ", auther_name"
		+ ", type"
		+ " from " + posts + sortAndLimit;
		// A return of 0 is ambiguous: the match may be the first item added, or there may be no
		// match at all.
		int position = 0;
		Cursor cursor = database.rawQuery(query, null);
		// moveToLast is false for an empty table, so nothing is added and 0 is returned.
		if (cursor.moveToLast()) {
			// Column indexes are looked up once here rather than on every row.
			int favoriteColInd = cursor.getColumnIndex("favorite");
			int likedColInd = cursor.getColumnIndex("liked");
			int webSiteColInd = cursor.getColumnIndex("web_site");
			int idColInd = cursor.getColumnIndex("_id");
			int headerColInd = cursor.getColumnIndex("header");
			int daysColInd = cursor.getColumnIndex("days");
			int minutesColInd = cursor.getColumnIndex("minutes");
			int monthsColInd = cursor.getColumnIndex("months");
			int hoursColInd = cursor.getColumnIndex("hours");
			int userNameColInd = cursor.getColumnIndex("username");
			int userPhotoColInd = cursor.getColumnIndex("user_photo_url");
			int originWebsiteColInd = cursor.getColumnIndex("orgin_website");
			int autherNameColInd = cursor.getColumnIndex("auther_name");
			int typeColInd = cursor.getColumnIndex("type");
			// Counts rows in the order they are added, starting at 0. It counts only the items
			// from this call, so if webViewDatas already held items, the returned position is
			// relative to the first item added here, not an index into the whole list.
			int rowIndex = 0;
			do {
				int favorite = cursor.getInt(favoriteColInd);
				int liked = cursor.getInt(likedColInd);
				String webSite = cursor.getString(webSiteColInd);
				String id = cursor.getString(idColInd);
				String header = cursor.getString(headerColInd);
				int hours = cursor.getInt(hoursColInd);
				int minutes = cursor.getInt(minutesColInd);
				int months = cursor.getInt(monthsColInd);
				int days = cursor.getInt(daysColInd);
				String username = cursor.getString(userNameColInd);
				String photo = cursor.getString(userPhotoColInd);
				String originWebsite = cursor.getString(originWebsiteColInd);
				String autherName = cursor.getString(autherNameColInd);
				int type = cursor.getInt(typeColInd);
				// A null postId matches nothing, since equals is called on the row id.
				if (id.equals(postId)) {
					position = rowIndex;
				}
				rowIndex++;
				WebViewData data = new WebViewData();
				// Only a stored value of 1 counts as true; 0, any other number, or NULL read
				// through getInt gives false.
				data.setFavorite(favorite == 1);
				data.setLiked(liked == 1);
				data.setWebSite(webSite);
				data.setId(id);
				data.setHeader(header);
				data.setDays(days);
				data.setHours(hours);
				data.setMonths(months);
				data.setMinutes(minutes);
				data.setUserPhoto(photo);
				data.setUserName(username);
				data.setOriginWebsite(originWebsite);
				data.setAutherName(autherName);
				data.setType(type);
				webViewDatas.add(data);
			} while (cursor.moveToPrevious());
		}
		// The cursor is closed here because this method hands back plain objects rather than a
		// cursor.
		if (!cursor.isClosed()) {
			cursor.close();
		}
		return position;
	}
}
