/*
 * Opens the SQLite file petition_cache.sqlite, which holds one table, downloadedpath, keyed by
 * petition with a response text and a millisecond time column. getInstance keeps one helper for
 * the process, and open caches a writable database in it, so repeated open calls share one
 * connection until close clears it. onUpgrade drops and recreates the table, which discards every
 * cached row.
 */
package com.midatix.zappwebservices.cache.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Clase que realiza la apertura y cierre de la base de datos del cache
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "petition_cache.sqlite";
    /**
     * Raising this number makes onUpgrade run on existing installs, which empties the cache.
     */
    private static final int DB_VERSION = 1;
    private SQLiteDatabase database;
    private static DBHelper dbHelper = null;

    public static DBHelper getInstance(Context context) {
        if (dbHelper == null) {
            // Created lazily, so the context passed by the first caller is the one kept.
            dbHelper = new DBHelper(context);
        }
        return dbHelper;
    }

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public SQLiteDatabase open(Context context) {
        if (this.database == null) {
            // Goes through getInstance, so the writable database always comes from the shared
            // helper.
            this.database = DBHelper.getInstance(context).getWritableDatabase();
        }
        return  this.database;
    }

    @Override
    public void close() {
        if(this.database != null){
            this.database.close();
            // Clearing the field lets a later open call reopen the database instead of returning a
            // closed handle.
            this.database = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db = db.isReadOnly() ? this.getWritableDatabase() : db; //If db is opened read-only, use a writable one
        // petition is the primary key, so DBCache's CONFLICT_REPLACE insert overwrites the earlier
        // response and time for the same key.
        db.execSQL("CREATE TABLE downloadedpath (petition VARCHAR PRIMARY KEY, response VARCHAR, time_expired INTEGER);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS downloadedpath");
        this.onCreate(db);
    }
}
