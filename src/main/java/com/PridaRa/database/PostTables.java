/*
 * Creates and rebuilds the post-cache tables, using one schema for each feed table the caller
 * names; an upgrade drops the table first, losing its rows.
 */
package com.PridaRa.database;

import android.database.sqlite.SQLiteDatabase;

public class PostTables 
{

	public static void createPostTable(SQLiteDatabase db, String tableName)
	{
		// The table name is concatenated because SQL cannot bind identifiers. ordinal, declared in
		// the middle of the list, is the INTEGER PRIMARY KEY AUTOINCREMENT row key, so each
		// inserted or replaced row gets a value above any earlier one. ON CONFLICT REPLACE makes a
		// duplicate (_id, domain_id) pair delete the old row instead of failing.
		db.execSQL(
			 "CREATE TABLE " + tableName + " (" +
			 /*0*/"_id TEXT UNIQUE NOT NULL, " +
			 /*1*/"header TEXT, " +
			 /*2*/"days TEXT, " +
			 /*3*/"photo_url TEXT, " +
			 /*4*/"liked INTEGER, " +
			 /*5*/"user_id TEXT, " +
			 /*6*/"username TEXT, " +
			 /*7*/"user_photo_url TEXT, " +
			 /*8*/"domain_id TEXT, " +
			 /*9*/"domain_name TEXT, " +
			 /*10*/"image_width TEXT, " +
			 /*11*/"image_height TEXT, " +
			 /*12*/"web_site TEXT, " +
			 /*13*/"comments_counter TEXT, " +
			 /*14*/"likes_counter TEXT, " +
			 /*15*/"is_friend TEXT, " +
			 /*16*/"is_site TEXT, " +
			 /*17*/"tags TEXT, " + 
			 /*18*/"distance DOUBLE NOT NULL DEFAULT 0, " +
			 /*19*/"ordinal INTEGER PRIMARY KEY AUTOINCREMENT, " +
			 /*20*/"visible TEXT, " +
			 /*21*/"favorite INTEGER, " +
			 /*22*/"hours TEXT, " +
			 /*23*/"months TEXT, " +
			 /*24*/"minutes TEXT, " +
			 /*25*/"created_at TEXT, " +
			 /*26*/"orgin_website TEXT, " +
			 /*27*/"auther_name TEXT, " +
			 /*28*/"type TEXT, " +
			 "UNIQUE (_id , domain_id) ON CONFLICT REPLACE" +
			 ");");
	}
	
	/**
	 * bump version number to cause OS to call upgrade method
	 */
	public static void dropAndCreatePostTable(SQLiteDatabase db, int oldVersion, int newVersion, String tableName)
	{
		db.execSQL("DROP TABLE IF EXISTS " + tableName);
		createPostTable(db, tableName);
	}
}
