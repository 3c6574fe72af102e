/*
 * Creates the post_comments table that CommentWriter fills, and rebuilds it from scratch on a
 * schema upgrade.
 */
package com.PridaRa.database;

import android.database.sqlite.SQLiteDatabase;

public class CommentTable 
{	 
	 public static void createTable(SQLiteDatabase db)
	 {
		 db.execSQL(
			 "CREATE TABLE post_comments (" +
			 "ordinal TEXT PRIMARY KEY, " +
			 "_id TEXT UNIQUE NOT NULL, " +
			 "message TEXT, " +
			 "image_id TEXT, " +
			 "user_name TEXT, " +
			 "user_photo TEXT, " +
			 "user_id TEXT, " +
			 "hours TEXT, " +
			 "months TEXT, " +
			 "minutes TEXT, " +
			 "days TEXT" +
			 ");");
	 }
	 
	/**
	 * bump version number to cause OS to call upgrade method
	 */
	public static void dropAndCreateTable(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Dropping first discards every stored comment; createTable then builds the table with the
		// current columns.
		db.execSQL("DROP TABLE IF EXISTS post_comments");
		
		createTable(db);
	}
}
