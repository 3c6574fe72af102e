/*
 * A PostDao bound to posts_picks; insert and update logic is inherited.
 */
package com.PridaRa.database;

import android.database.sqlite.SQLiteDatabase;

public class PicksPostDao extends PostDao 
{

	public PicksPostDao(SQLiteDatabase db) 
	{
		super(db);
	}

	@Override
	protected String getTableName() 
	{
		return "posts_picks";
	}
}
