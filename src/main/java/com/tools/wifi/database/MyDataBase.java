/*
 * Stores scanned devices in one SQLite table keyed by address, so each address has at most one
 * row. insert adds a row or replaces the existing row for that address. getAllWifiScanItem reads
 * every row back into WifiScan objects, and updateWifiName rewrites the device and MAC of a
 * matching row. Each method opens its own database handle and closes it before returning.
 */
package com.tools.wifi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tools.wifi.model.WifiScan;

import java.util.ArrayList;

public class MyDataBase extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Wifi Password";
    private static final String TABLE_NAME = "wifi_password";

    private static final String KEY_WIFI_ADDRESS = "wifi_address";
    private static final String KEY_WIFI_DEVICE = "wifi_device";
    private static final String KEY_WIFI_MAC = "wifi_mac";


    public MyDataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        // Making the address the primary key is what lets insert treat a repeated address as a
        // conflict and replace the old row.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "("
                + KEY_WIFI_ADDRESS + " TEXT PRIMARY KEY,"
                + KEY_WIFI_DEVICE + " TEXT,"
                + KEY_WIFI_MAC + " TEXT"+ ")");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(WifiScan wifiScan) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues  contentValues = new ContentValues();
        contentValues.put(KEY_WIFI_ADDRESS, wifiScan.getAddress());
        contentValues.put(KEY_WIFI_DEVICE, wifiScan.getDevice());
        contentValues.put(KEY_WIFI_MAC, wifiScan.getMac());
        // With CONFLICT_REPLACE, inserting an address that already exists deletes the old row and
        // writes the new values. The call returns the new row id, or -1 on failure.
        long insert = sqLiteDatabase.insertWithOnConflict(TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        System.out.println("here is the long id "+ insert);
        sqLiteDatabase.close();
    }
    public ArrayList<WifiScan> getAllWifiScanItem() {
        ArrayList<WifiScan> wifiScanArrayList = new ArrayList<WifiScan>();
        Cursor cursor = null;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        try {

            cursor = sqLiteDatabase.rawQuery("SELECT  * FROM " + TABLE_NAME,null);
            if (cursor.moveToFirst()) {
                do {
                    WifiScan OW  = new WifiScan();
                    // The indices 0, 1 and 2 depend on SELECT * returning columns in the CREATE
                    // TABLE order: address, device, then MAC.
                    OW.setAddress(cursor.getString(0));
                    OW.setDevice(cursor.getString(1));
                    OW.setMac(cursor.getString(2));
                    wifiScanArrayList.add(OW);
                } while (cursor.moveToNext());
            }
        } finally {
            // If rawQuery throws, cursor is still null here; the empty catch absorbs the resulting
            // exception so the database still gets closed.
            try {
                cursor.close();
            } catch (Exception ex) {
            }
            try {
                sqLiteDatabase.close();
            } catch (Exception ex) {
            }
        }
        return wifiScanArrayList;
    }


    /**
     * Update the device name and MAC stored for the given address.
     */
    public void updateWifiName(String Address, String Device, String mac) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WIFI_ADDRESS, Address);
        values.put(KEY_WIFI_DEVICE, Device);
        values.put(KEY_WIFI_MAC, mac);
        // updating row
        db.update(TABLE_NAME, values, KEY_WIFI_ADDRESS + " = ?",
                new String[]{Address});
        db.close();
    }
}
