/*
 * Holds one SQLite connection for the keyword history table. Call openDataBase, then initDb,
 * before addSearchKey or getSearchKeys, which use the connection without a null check;
 * closeDatabase ends it and may be called again safely.
 */
package cn.zalrero.ejj.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's local database. It keeps the recent search keywords, newest first.
 */
public class DatabaseHelper {

    private static final String DB_NAME = "ejj.db";
    private static final String TABLE_SEARCH_KEY = "search_key";

    private final Context mContext;
    private SQLiteDatabase mDatabase;

    public DatabaseHelper(Context context) {
        mContext = context;
    }

    public void openDataBase() {
        File file = mContext.getDatabasePath(DB_NAME);
        // Makes the folder for the file before opening it; mkdirs does nothing when it already
        // exists.
        file.getParentFile().mkdirs();
        mDatabase = SQLiteDatabase.openOrCreateDatabase(file, null);
    }

    public void initDb() {
        // keyword is the primary key, so each keyword has one row; addSearchKey relies on this.
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_SEARCH_KEY
                + " (keyword TEXT PRIMARY KEY, time INTEGER)");
    }

    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
            mDatabase = null;
        }
    }

    /**
     * Saves a keyword as the most recent one; a keyword saved before moves to the front.
     */
    public void addSearchKey(String keyword) {
        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        values.put("time", System.nanoTime());
        // CONFLICT_REPLACE removes the row with the same keyword and inserts the new one, so its
        // time is renewed rather than a duplicate added.
        mDatabase.insertWithOnConflict(TABLE_SEARCH_KEY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<String> getSearchKeys() {
        List<String> keys = new ArrayList<>();
        // Sorted by time, largest first; an empty table gives an empty list, and the count is not
        // limited.
        Cursor cursor = mDatabase.query(TABLE_SEARCH_KEY, new String[]{"keyword"}, null, null, null, null, "time DESC");
        while (cursor.moveToNext()) {
            keys.add(cursor.getString(0));
        }
        cursor.close();
        return keys;
    }
}
