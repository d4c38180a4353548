/*
 * Keeps speed test results in one SQLite table with one row per test: an autoincrement id plus
 * ping, download, upload, datetime and connection type, all stored as text. addSpeedTest,
 * getSpeedList and deleteListData each open a writable handle, store it in the shared db field and
 * close it before returning. open and close let a caller manage a handle through that same field.
 * Exceptions in the three data methods are printed and swallowed, so callers get no error signal.
 * At version 1, an upgrade drops the table and recreates it empty.
 */
package com.ralrovo.wifimanager.speedtest.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ralrovo.wifimanager.speedtest.model.SpeedDataItem;

import java.util.ArrayList;
import java.util.Iterator;

public class SpeedDataBase extends SQLiteOpenHelper {
    /**
     * Column order here fixes the positions 0 to 5 that getSpeedList reads by index.
     */
    private static final String CREATE_SPEED_TB = "create table speed_test_lite(_id INTEGER PRIMARY KEY AUTOINCREMENT, ping_speed text, download_speed text, upload_speed text, date_time text, conn_type text);";
    private static final String DATABASE_NAME = "WiFi Speed Test";
    private static final int DATABASE_VERSION = 1;
    private static final String KEY_CONNECTION_TYPE = "conn_type";
    private static final String KEY_DATE = "date_time";
    private static final String KEY_DOWNLOAD_SPEED = "download_speed";
    private static final String KEY_ID = "_id";
    private static final String KEY_PING_SPEED = "ping_speed";
    private static final String KEY_UPLOAD_SPEED = "upload_speed";
    private static final int READ_MODE = 1;
    private static final String SPEED_TB = "speed_test_lite";
    public static final String TAG = "DATABASE";
    /**
     * A single shared handle that each method reassigns; close() acts on whichever handle was
     * stored last.
     */
    private SQLiteDatabase db;

    public SpeedDataBase(Context context) {
        // Passes the literal 1, equal to DATABASE_VERSION; raising it makes SQLite run onUpgrade
        // on existing installs.
        super(context, DATABASE_NAME, null, 1);
    }

    public void onCreate(SQLiteDatabase database) {
        database.execSQL(CREATE_SPEED_TB);
    }

    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Every stored result is lost on upgrade, since the table is recreated empty.
        database.execSQL("DROP TABLE IF EXISTS speed_test_lite");
        onCreate(database);
    }

    /**
     * Mode 1 opens the database for reading; any other mode value opens it for writing.
     */
    public synchronized void open(int i) {
        // 1 matches READ_MODE; any other value, such as 0 or 2, opens for writing.
        if (i == 1) {
            this.db = getReadableDatabase();
        } else {
            this.db = getWritableDatabase();
        }
    }

    public synchronized void close() {
        this.db.close();
    }

    public void deleteListData(ArrayList<SpeedDataItem> list) {
        try {
            this.db = getWritableDatabase();
            // Deletes one row per item with the id as a bound argument; an id with no matching
            // row, or a duplicate item, deletes 0 rows and just skips the second log.
            Iterator<SpeedDataItem> it = list.iterator();
            while (it.hasNext()) {
                String[] whereArgs = new String[1];
                SpeedDataItem item = it.next();
                Log.i(TAG, "Empty My Table..." + item.getId());
                SQLiteDatabase database = this.db;
                whereArgs[0] = item.getId();
                int delete = database.delete(SPEED_TB, "_id = ?", whereArgs);
                if (delete > 0) {
                    Log.i(TAG, "Empty My Table..." + delete);
                }
            }
            this.db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addSpeedTest(String ping, String download, String upload, String dateTime, String connectionType) {
        try {
            this.db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(KEY_PING_SPEED, ping);
            contentValues.put(KEY_DOWNLOAD_SPEED, download);
            contentValues.put(KEY_UPLOAD_SPEED, upload);
            contentValues.put(KEY_DATE, dateTime);
            contentValues.put(KEY_CONNECTION_TYPE, connectionType);
            // The insert result is ignored; _id is assigned by AUTOINCREMENT, so each new row gets
            // a larger id than any before it.
            this.db.insert(SPEED_TB, null, contentValues);
            this.db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<SpeedDataItem> getSpeedList() {
        ArrayList<SpeedDataItem> arrayList = new ArrayList<>();
        try {
            this.db = getWritableDatabase();
            // Sorting by _id descending lists the newest first; ids 1, 2 and 3 come back as 3, 2,
            // 1.
            Cursor query = this.db.query(SPEED_TB, null, null, null, null, null, "_id DESC");
            // An empty table makes moveToFirst false, so an empty list is returned.
            if (query.moveToFirst()) {
                do {
                    int i = query.getInt(0);
                    String ping = query.getString(1);
                    String download = query.getString(2);
                    String upload = query.getString(3);
                    String dateTime = query.getString(4);
                    String connectionType = query.getString(5);
                    // The integer id becomes a string, for example 7 becomes "7", which is the
                    // form deleteListData binds into its where clause.
                    SpeedDataItem speedDataItem = new SpeedDataItem("" + i, ping, download, upload, dateTime, connectionType);
                    arrayList.add(speedDataItem);
                } while (query.moveToNext());
            }
            query.close();
            this.db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }
}
