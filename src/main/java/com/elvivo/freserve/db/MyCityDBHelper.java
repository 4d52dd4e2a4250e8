/*
 * Builds a SQLite city table from the string-array resource city_list, and hands out CityDB
 * readers that return every row as a City, ordered by pinyin. onCreate runs only when City.db does
 * not yet exist on the device. Changing the resource later does not change a database that is
 * already installed, because onUpgrade is empty. Each CityDB gets its own readable database from
 * getCityDB and closes it after one read.
 */
package com.elvivo.freserve.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elvivo.freserve.R;

import java.util.ArrayList;

/**
 * City database. It is filled on creation from the string array city_list, whose items are
 * "name,pinyin".
 */
public class MyCityDBHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "City.db";
    private static final int DATABASE_VERSION = 1;

    private Context mContext;

    public MyCityDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE city (_id integer primary key autoincrement, name text, pinyin text)");
        for (String item : mContext.getResources().getStringArray(R.array.city_list)) {
            // An item with no comma throws ArrayIndexOutOfBoundsException at parts[1] and aborts
            // table creation. Text after a second comma is dropped.
            String[] parts = item.split(",");
            ContentValues values = new ContentValues();
            values.put("name", parts[0]);
            values.put("pinyin", parts[1]);
            db.insert("city", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public CityDB getCityDB() {
        // Opens or reuses the readable database. The returned CityDB closes it in getAllCity, so a
        // CityDB is good for one read; later calls to getCityDB reopen the database.
        return new CityDB(getReadableDatabase());
    }

    /** An open city database; getAllCity reads it and closes it. */
    public static class CityDB {
        private SQLiteDatabase mDb;

        CityDB(SQLiteDatabase db) {
            mDb = db;
        }

        /** All cities sorted by pinyin. */
        public ArrayList<City> getAllCity() {
            ArrayList<City> list = new ArrayList<>();
            // The sort is on the raw pinyin text, so the order follows SQLite's text comparison,
            // and upper and lower case sort apart.
            Cursor cursor = mDb.query("city", new String[]{"name", "pinyin"}, null, null, null, null, "pinyin");
            while (cursor.moveToNext()) {
                list.add(new City(cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
            // After this close, calling getAllCity again on the same CityDB fails because the
            // database is closed.
            mDb.close();
            return list;
        }
    }
}
