/*
 * A PostDao bound to posts_explore; insert and update logic is inherited.
 */
package com.PridaRa.database;

import android.database.sqlite.SQLiteDatabase;

public class ExplorePostDao extends PostDao 
{

	public ExplorePostDao(SQLiteDatabase db) 
	{
		super(db);
	}

	@Override
	protected String getTableName() 
	{
		return "posts_explore";
	}
}
