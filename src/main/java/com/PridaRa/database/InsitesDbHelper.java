/*
 * Opens insites.db at schema version 3 and creates the three post tables and the comment table on
 * first use. An upgrade drops and recreates all four tables, so cached posts and comments are
 * lost. Each writable open turns on foreign-key enforcement and logs whether it took effect.
 */
package com.PridaRa.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class InsitesDbHelper extends SQLiteOpenHelper 
{
	public InsitesDbHelper(Context context)
	{
		// Raising this number makes SQLiteOpenHelper call onUpgrade on the next open.
		super(context, "insites.db", null, 3);
	}
	 
	@Override
	public void onCreate(SQLiteDatabase db) 
	{		
		PostTables.createPostTable(db, "posts_explore");
		PostTables.createPostTable(db, "posts_hottest");
		PostTables.createPostTable(db, "posts_picks");
		CommentTable.createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{    
		PostTables.dropAndCreatePostTable(db, oldVersion, newVersion, "posts_explore");
		PostTables.dropAndCreatePostTable(db, oldVersion, newVersion, "posts_hottest");
		PostTables.dropAndCreatePostTable(db, oldVersion, newVersion, "posts_picks");
		CommentTable.dropAndCreateTable(db, oldVersion, newVersion);
	}
	 
	@Override
    public void onOpen(SQLiteDatabase db) 
	{
        super.onOpen(db);

        if( !db.isReadOnly())
        {
            // Enable foreign key constraints
        	db.execSQL("PRAGMA foreign_keys=ON;");
        	Cursor c = db.rawQuery("PRAGMA foreign_keys", null);
            if (c.moveToFirst()) 
            {
                Log.i("SQLite foreign", "SQLite foreign key support (1 is on, 0 is off): " + c.getInt(0));
            }
            else 
            {
                Log.i("SQLite foreign", "SQLite foreign key support NOT AVAILABLE");
            }
            
    		if (!c.isClosed() ) 
    		{
    			c.close();
    		}
        }
    }
}
