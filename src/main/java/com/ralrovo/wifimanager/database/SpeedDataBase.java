/*
 * An SQLite helper that stores speed-test results as text columns in one table keyed by an
 * auto-increment id. addSpeedTest inserts a row, getSpeedList reads every row newest first, and
 * deleteListData removes rows by item id. Each of these three opens its own writable connection in
 * the shared db field and closes it when it finishes normally, and each prints and swallows any
 * exception.
 */
package com.ralrovo.wifimanager.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ralrovo.wifimanager.model.SpeedDataItem;

import java.util.ArrayList;
import java.util.Iterator;

public class SpeedDataBase
    extends SQLiteOpenHelper {

    public static final String TAG = "DATABASE";

    /**
     * Any other mode value opens a writable database in open.
     */
    private static final int READ_MODE = 1;

    /**
     * This field is reassigned by open and by every data method. After a data method finishes, it
     * holds a closed database until it is opened again.
     */
    private SQLiteDatabase db;

    private static final String DATABASE_NAME = "WiFi Speed Test";
    private static final int DATABASE_VERSION = 1;

    // Tables
    private static final String SPEED_TB = "speed_test_lite";

    // Column Names
    private static final String KEY_ID = "_id";
    private static final String KEY_PING_SPEED = "ping_speed";
    private static final String KEY_DOWNLOAD_SPEED = "download_speed";
    private static final String KEY_UPLOAD_SPEED = "upload_speed";
    private static final String KEY_DATE = "date_time";
    private static final String KEY_CONNECTION_TYPE = "conn_type";

    /**
     * The order of the columns fixes the cursor indexes 0 to 5 that getSpeedList reads.
     */
    private static final String CREATE_SPEED_TB = "create table " + SPEED_TB + "(_id INTEGER PRIMARY KEY " +
        "AUTOINCREMENT, ping_speed text, download_speed text, upload_speed text, date_time text, conn_type " +
        "text" + ");";

    public SpeedDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL(CREATE_SPEED_TB);
    }

    /**
     * Any version change drops the table and recreates it, which discards all stored results.
     */
    @Override public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + SPEED_TB);

        onCreate(sqLiteDatabase);
    }

    public synchronized void open(int mode) {

        // Only mode 1 gets a readable database, and every other value, including 0, gets a
        // writable one.
        if (mode == READ_MODE)
            db = getReadableDatabase();
        else
            db = getWritableDatabase();
    }

    @Override public synchronized void close() {

        db.close();
    }

    public void deleteListData(ArrayList<SpeedDataItem> list) {

        try {
            this.db = this.getWritableDatabase();
            Iterator<SpeedDataItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                SpeedDataItem data = iterator.next();

                Log.i(TAG, "Empty My Table..." + data.getId());

                // The id is bound as a selection argument, so each item runs one DELETE, and an id
                // with no matching row deletes nothing.
                int rowsDeleted = db.delete(SPEED_TB, KEY_ID + " = ?",
                    new String[] {
                        data.getId()
                    });

                if (rowsDeleted > 0)
                    Log.i(TAG, "Empty My Table..." + rowsDeleted);
            }

            // If a delete throws, the loop stops and the remaining items stay in the table.
            this.db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each value is stored as the given text, and a null argument is stored as NULL.
     */
    public void addSpeedTest(String ping_speed, String download_speed, String upload_speed, String date_time
        , String conn_type) {

        try {
            db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(KEY_PING_SPEED, ping_speed);
            values.put(KEY_DOWNLOAD_SPEED, download_speed);
            values.put(KEY_UPLOAD_SPEED, upload_speed);
            values.put(KEY_DATE, date_time);
            values.put(KEY_CONNECTION_TYPE, conn_type);

            // Inserting Row
            db.insert(SPEED_TB, null, values);
            // insert reports failure by returning -1 rather than throwing, so a failed insert
            // never reaches the catch block.
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<SpeedDataItem> getSpeedList() {

        ArrayList<SpeedDataItem> list = new ArrayList<>();

        try {
            db = this.getWritableDatabase();

            Cursor cursor;
            // With no selection, every row is returned, and descending _id puts the most recent
            // first because AUTOINCREMENT ids only grow.
            cursor = db.query(SPEED_TB, null, null, null, null, null, KEY_ID + " DESC");

            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    // The integer id becomes a String. For example, 12 becomes "12", which is the
                    // form deleteListData binds back.
                    String id = cursor.getInt(0) + "";
                    String ps = cursor.getString(1);
                    String ds = cursor.getString(2);
                    String us = cursor.getString(3);
                    String dd = cursor.getString(4);
                    String ct = cursor.getString(5);

                    list.add(new SpeedDataItem(id, ps, ds, us, dd, ct));

                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On an exception, the rows read so far are returned, so an error yields a partial or
        // empty list, never null.
        return list;
    }
}
