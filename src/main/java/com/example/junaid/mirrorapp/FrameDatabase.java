/*
 * Stores frames in one SQLite table inside frames.db. insertFrame adds a FrameItem's name, label
 * and owned value as a new row, unlockFrame rewrites the owned value of the row with a given name,
 * and getFrames reads every row back. The file and table are created on first open, which happens
 * through getReadableDatabase or getWritableDatabase.
 */
package com.example.junaid.mirrorapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The frame catalogue: one row per frame, columns name, label, owned (1 once unlocked), in
 * insertion order, which matches AppConfig's frame arrays.
 */
public class FrameDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "frames";

    public FrameDatabase(Context context) {
        super(context, "frames.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // name is the primary key, so inserting a second frame with an existing name fails: insert
        // returns -1 and the old row stays as it was.
        db.execSQL("CREATE TABLE " + TABLE + " (name TEXT PRIMARY KEY, label TEXT, owned INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor getFrames() {
        // ORDER BY rowid returns rows in the order insertFrame added them. The caller owns the
        // returned cursor and must close it.
        return getReadableDatabase().rawQuery("SELECT name, label, owned FROM " + TABLE + " ORDER BY rowid", null);
    }

    public void insertFrame(FrameItem item) {
        ContentValues values = new ContentValues();
        values.put("name", item.getName());
        values.put("label", item.getLabel());
        values.put("owned", item.getOwned());
        getWritableDatabase().insert(TABLE, null, values);
    }

    public void unlockFrame(String name, int owned) {
        ContentValues values = new ContentValues();
        values.put("owned", owned);
        // Rows are matched by name. An unknown name updates no row and raises nothing.
        getWritableDatabase().update(TABLE, values, "name = ?", new String[]{name});
    }
}
