/*
 * Stores pushed messages in one SQLite table and hands them back as a cursor for display. The
 * helper creates the table the first time the database file is opened. insertMessageCenter writes
 * one row per call, and getMessageCenter returns all rows with the newest first. Both open the
 * database lazily through the helper, so callers close the helper when they are done with it.
 */
package com.quabenia.row.calls.data.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CallLogDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "calllog.db";
    /**
     * onCreate runs only when no database file exists yet; a file that already exists keeps the
     * table it has.
     */
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_MESSAGE_CENTER = "message_center";

    public CallLogDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // CursorAdapter lists such as MessageCenter's need the _id column, and AUTOINCREMENT makes
        // it grow with each insert, so ordering it descending gives newest first.
        db.execSQL("CREATE TABLE " + TABLE_MESSAGE_CENTER + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "unique_id TEXT, type INTEGER, title TEXT, message TEXT, status INTEGER, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertMessageCenter(String uniqueId, int type, String title, String message, int status, String image) {
        ContentValues values = new ContentValues();
        // No uniqueness is enforced on unique_id, so the same id can be stored twice.
        values.put("unique_id", uniqueId);
        values.put("type", type);
        values.put("title", title);
        values.put("message", message);
        values.put("status", status);
        values.put("image", image);
        getWritableDatabase().insert(TABLE_MESSAGE_CENTER, null, values);
    }

    // message center rows, newest first
    public Cursor getMessageCenter() {
        return getReadableDatabase().query(TABLE_MESSAGE_CENTER, null, null, null, null, null, "_id DESC");
    }
}
