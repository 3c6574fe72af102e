/*
 * A PostDao bound to posts_hottest; insert and update logic is inherited.
 */
package com.PridaRa.database;

import android.database.sqlite.SQLiteDatabase;

public class HottestPostDao extends PostDao 
{

	public HottestPostDao(SQLiteDatabase db) 
	{
		super(db);
	}

	@Override
	protected String getTableName() 
	{
		return "posts_hottest";
	}
}
