package com.dorvitra.netblocker.netblocker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The blocker's database: the apps' labels, which are slow to load from the package manager, kept
 * between list loads until Rule.clearCache empties them.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "netblocker.db";
    private static DatabaseHelper instance;

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null)
            instance = new DatabaseHelper(context.getApplicationContext());
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE app (package TEXT PRIMARY KEY NOT NULL, label TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS app");
        onCreate(db);
    }

    String getLabel(String packageName) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT label FROM app WHERE package = ?", new String[]{packageName})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    void putLabel(String packageName, String label) {
        ContentValues values = new ContentValues();
        values.put("package", packageName);
        values.put("label", label);
        getWritableDatabase().insertWithOnConflict("app", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    void clearLabels() {
        getWritableDatabase().delete("app", null, null);
    }
}
