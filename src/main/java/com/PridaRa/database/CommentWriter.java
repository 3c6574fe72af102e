/*
 * Writes one CommentData row at a time into post_comments through a single statement that the
 * constructor compiles and every insertComment call reuses, so the table must exist before
 * construction.
 */
package com.PridaRa.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.PridaRa.BusinessLogic.CommentData;

public class CommentWriter 
{
	private SQLiteDatabase database;
    private SQLiteStatement insertStatement;

    public CommentWriter(SQLiteDatabase db) 
    {
        database = db;
        
        // With insert or replace, a row whose ordinal or _id matches an existing row replaces it
        // instead of failing. This column order sets the bind indexes below: days is 8 and minutes
        // is 11.
        insertStatement = database.compileStatement("" +
   		 "insert or replace into post_comments" +
   		 "(ordinal, _id, message, image_id, user_name, user_photo, user_id, days, hours, months, minutes) values " +
   		 "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
    }

    public long insertComment(CommentData comment) 
    {
        // Bindings stay on the reused statement between executions, so they are cleared first.
        insertStatement.clearBindings();
        insertStatement.bindString(1, comment.getOrdinal());
        insertStatement.bindString(2, comment.getId());
        insertStatement.bindString(3, comment.getBody());
        insertStatement.bindString(4, comment.getPostId());
        insertStatement.bindString(5, comment.getUser().getUserName());
        insertStatement.bindString(6, comment.getUser().getProfileImageUrl());
        insertStatement.bindString(7, comment.getUser().getUniqueId());
        insertStatement.bindString(8 ,String.valueOf(comment.getDays()));
        insertStatement.bindString(9, String.valueOf(comment.getHours()));
        insertStatement.bindString(10, String.valueOf(comment.getMonths()));
        insertStatement.bindString(11, String.valueOf(comment.getMinutes()));
        
        // Returns the new row id, or -1 if the insert failed.
        return insertStatement.executeInsert();
    }
}
