/*
 * Base class for the feed DAOs. Each subclass supplies a table name. The constructor builds one
 * insert-or-replace statement for that table, compiles it, and reuses it for every insertPost
 * call. setLiked and setFavorite run direct updates keyed by _id on the same table, which must
 * already exist with the PostTables schema.
 */
package com.PridaRa.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.PridaRa.BusinessLogic.PostData;

public abstract class PostDao 
{
    private SQLiteDatabase database;
    protected String insertSql;
    private SQLiteStatement insertStatement;
	
    public PostDao(SQLiteDatabase db) 
    {
        database = db;
        
        // buildInsertSql calls the abstract getTableName during construction, so a subclass must
        // return its name without relying on its own fields, which are not yet set.
        buildInsertSql();        
        insertStatement = database.compileStatement(insertSql);
    }	 
	 
	protected abstract String getTableName();	 
	 
	protected void buildInsertSql()
	{
		// This column order sets the bind indexes in insertPost, which differ from the table's
		// column order. ordinal is left out so AUTOINCREMENT assigns it, and a replaced row
		// therefore gets a new, higher ordinal.
		insertSql = 
		 "insert or replace into " + getTableName() +
		 "(_id, header, user_id, days, photo_url, liked, username, user_photo_url, domain_id, domain_name, image_width, image_height, web_site," +
		 " comments_counter, likes_counter, is_friend, is_site, tags, distance, visible, favorite, " +
		 "hours, months, minutes, created_at, orgin_website, auther_name, type) values " +
		 "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	}	
	 
	public long insertPost(PostData post) 
	{
	    insertStatement.clearBindings();
	    insertStatement.bindString(1, post.getId());
		insertStatement.bindString(2, post.getHeader());
		insertStatement.bindString(3, post.getAuthor().getUniqueId());
		insertStatement.bindString(4, String.valueOf(post.getDays()));
		insertStatement.bindString(5, post.getImageUrl());
		// Booleans are stored as 1 or 0.
		insertStatement.bindLong(6, post.getLiked() ? 1 : 0 );
		insertStatement.bindString(7, post.getAuthor().getUserName());
		insertStatement.bindString(8, post.getAuthor().getProfileImageUrl());
		// domain_id is written as an empty string for every post.
		insertStatement.bindString(9, "");
		insertStatement.bindString(10, post.getCategory());
		insertStatement.bindString(11, String.valueOf(post.getImageWidth()));
		insertStatement.bindString(12, String.valueOf(post.getImageHeight()));
		insertStatement.bindString(13, post.getWebSite());
		insertStatement.bindString(14, String.valueOf(post.getCommentsCount()));
		insertStatement.bindString(15, String.valueOf(post.getLikesCount()));
		if(post.getFriend())
		{
			insertStatement.bindLong(16, 1);
		}
		else
		{
			insertStatement.bindLong(16, 0);
		}
		
		if(post.getSite())
		{			
			insertStatement.bindLong(17, 1);
		}
		else
		{
			insertStatement.bindLong(17, 0);
		}
		insertStatement.bindString(18, new String());
		insertStatement.bindDouble(19, post.getDistance());
		if(post.getVisible())
		{			
			insertStatement.bindLong(20, 1);
		}
		else
		{
			insertStatement.bindLong(20, 0);
		}
		if(post.getFavorite())
		{			
			insertStatement.bindLong(21, 1);
		}
		else
		{
			insertStatement.bindLong(21, 0);
		}
		
		insertStatement.bindString(22, String.valueOf(post.getHours()));
		insertStatement.bindString(23,String.valueOf(post.getMonths()));
		insertStatement.bindString(24, String.valueOf(post.getMinutes()));		
		insertStatement.bindString(25, post.getCreatedAt());
		insertStatement.bindString(26, post.getOriginWebsite());
		insertStatement.bindString(27, post.getAutherName());
		insertStatement.bindString(28, String.valueOf(post.getType()));
		
		// Returns the row id, or -1 if the insert failed.
		return insertStatement.executeInsert();
	}
	 
	public void setLiked(String _id, boolean _liked)
	{
		// The flag is written into the SQL as 1 or 0; only _id is bound.
		String sql = "update " + getTableName() + 
				 " set " + "liked" + " = " + (_liked ? 1 : 0) +
				 " where " + "_id" + " = ?";
		
		database.execSQL(sql, new Object[] { _id });
		
		// MAX(..., 0) keeps the counter from going below zero: unliking at 0 stays 0, and unliking
		// at 5 gives 4. likes_counter is TEXT, and SQLite converts it to a number for the
		// arithmetic.
		sql = "update " + getTableName() + 
			 " set " + "likes_counter" + " = " + "MAX(" + "likes_counter" + (_liked ? " + " : " - ") + " 1, 0)" +
			 " where " + "_id" + " = ?";
	
		database.execSQL(sql, new Object[] { _id });
	}	 
	 
	public void setFavorite(String _id, boolean _favorite)
	{
		String sql = "update " + getTableName() + 
				 " set " + "favorite" + " = " + (_favorite ? 1 : 0) +
				 " where " + "_id" + " = ?";
		
		database.execSQL(sql, new Object[] { _id });
	}	
}
