package com.midatix.zappwebservices.cache.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Clase para manejar los datos que se cachean en la bd
 */
public class DBCache {
    /**
     * Created once with the first Context given. Contexts passed on later calls are ignored.
     */
    private static DBCache singletonObject;
    private SQLiteDatabase database;

    private DBCache(Context context){
        this.database = DBHelper.getInstance(context).open(context);
    }

    public static DBCache getInstance(Context context) {
        if (singletonObject == null) {
            singletonObject = new DBCache(context);
        }
        return singletonObject;
    }

    /**
     * Guarda el response de una peticion
     *
     * @param petition
     * @param response
     */
    public void save(String petition, String response) {
        this.database.beginTransaction();
        // The petition key is the primary key, so saving again replaces the row and resets its
        // timestamp.
        this.database.insertWithOnConflict("downloadedpath", null, getDownloadPathCV(petition, response, System.currentTimeMillis()), SQLiteDatabase.CONFLICT_REPLACE);
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
    }

    /**
     * Borra todos los registros de la tabla
     *
     */
    public void eraseDatabase() {
        this.database.beginTransaction();
        this.database.delete("downloadedpath", null, null);
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
    }

    /**
     * Obtiene una respuesta si existe en bd y no ha expirado el tiempo
     * @param petition
     * @param timeExpired
     * @return
     */
    public String getResponse(String petition, long timeExpired) {
        String response = null;
        // The time_expired column holds the save time. A row matches only if it was saved within
        // the last timeExpired ms. Example: timeExpired 60000 returns a row saved 30 s ago, not
        // one saved 90 s ago. Returns null when nothing matches.
        Cursor cursor_pending = this.database.query("downloadedpath", new String[]{"response"}, "petition=? AND time_expired>?", new String[]{petition, String.valueOf(System.currentTimeMillis() - timeExpired)}, null, null, null, "1");
        if (cursor_pending.moveToFirst()) {
            response = cursor_pending.getString(cursor_pending.getColumnIndex("response"));
        }
        cursor_pending.close();
        return response;
    }

    private ContentValues getDownloadPathCV(String petition,String response, long currentTimeMillis) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("petition", petition);
        contentValues.put("response", response);
        // Stores the current time, not an expiry time. Expiry is applied when reading.
        contentValues.put("time_expired", currentTimeMillis);
        return contentValues;
    }
}
