/*
 * Stores scene records in the "Scene" table of a local SQLite database and reads them back as
 * Scene objects. onCreate builds the table the first time the database is opened. insert, the
 * deletes, queryAll and isExit each open the database for a single operation, and all but the
 * no-argument delete close it before returning. Rows are matched to a scene by the scenceid
 * column, not by the autoincrement _id.
 */
package com.elvivo.freserve.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elvivo.freserve.bean.Scene;
import com.elvivo.freserve.util.LogUtils;

import java.util.ArrayList;

public class SceneDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "Scene.db";
    /**
     * Kept in the database file; a higher value here makes SQLiteOpenHelper call onUpgrade with
     * the old and new numbers.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "Scene";


    public SceneDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // queryAll reads these columns back by name, so renaming one here needs the same change
        // there, including the spelling scenceid.
        String sql = "CREATE TABLE " + TABLE_NAME + " (_id integer primary key autoincrement,"+
                "name text," +  //商家名称
                "scenceid integer,"+  //商家id
                "address text,"+  //商家地址
                "description text,"+  //商家描叙
                "distance integer,"+  //商家距离
                "phone text,"+
                "scenePics text,"+      //缩略图
                "signType text,"+        //商家标签
                "businessHours text,"+  //营业时间段
                "perConsume text" +     //人均消费
                ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * 插入
     */
    public boolean insert(ContentValues values) {
        SQLiteDatabase db = getReadableDatabase();
        long rowid = db.insert(TABLE_NAME, null, values);
        db.close();
        // SQLite's insert returns -1 on failure and row ids start at 1, so true means a row was
        // written.
        return (rowid > 0);
    }

    /**
     * 删除
     */
    public int delete(String whereClause, String[] whereArgs) {
        SQLiteDatabase db = getReadableDatabase();
        int ct = db.delete(TABLE_NAME, whereClause, whereArgs);
        db.close();
        return ct;
    }

    /**
     * 根据id删除
     */
    public int deleteById(String[] whereArgs) {
        SQLiteDatabase db = getReadableDatabase();
        // whereArgs must hold exactly one value, the scene id as text, e.g. {"42"}, which is
        // matched against scenceid.
        int ct = db.delete(TABLE_NAME, "scenceid = ?", whereArgs);
        db.close();
        return ct;
    }

    /**
     * 查询所有
     */
    public ArrayList<Scene> queryAll() {
        ArrayList<Scene> mList = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery("select * from "+TABLE_NAME, null);
        while (cursor. moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            int scenceid = cursor.getInt(cursor.getColumnIndex("scenceid"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            String signtype = cursor.getString(cursor.getColumnIndex("signType"));
            String description = cursor.getString(cursor.getColumnIndex("description"));
            int distance = cursor.getInt(cursor.getColumnIndex("distance"));
            String phone = cursor.getString(cursor.getColumnIndex("phone"));
            String scenePics = cursor.getString(cursor.getColumnIndex("scenePics"));
            String businessHours = cursor.getString(cursor.getColumnIndex("businessHours"));
            String perConsume = cursor.getString(cursor.getColumnIndex("perConsume"));
            // The constructor takes the values in a different order from the columns: address,
            // description, distance, scenceid, name, phone, scenePics, signType, businessHours,
            // perConsume.
            Scene scene = new Scene(address,description,distance,scenceid, name, phone,scenePics,signtype,businessHours,perConsume);
            mList.add(scene);
        }
        cursor.close();
        database.close();
        LogUtils.e("hyq",mList.toString());
        return mList;
    }

    /** 删除数据库表所有数据 */
    public int delete(){
        SQLiteDatabase db = getWritableDatabase();
        // A null where clause removes every row and returns how many were removed; this method
        // leaves the database open.
        int ct = db.delete(TABLE_NAME, null, null);
        return ct;
    }

    /**
     * 判断是否存在
     */
    public boolean isExit(int sceneId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, null, "scenceid=?", new String[]{String.valueOf(sceneId)}, null, null, null);
        // True when at least one row has this scenceid, so duplicate rows also count as existing.
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        db.close();
        return exists;
    }
}
