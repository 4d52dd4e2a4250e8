/*
 * Provides a small data-access layer over the "history" table of search entries, opened through
 * SearchHistoryDbHelper. mDb holds the database most recently opened by any method, and later
 * calls reuse it and close it, so all calls share that one handle. insert keeps each content only
 * once by removing an older equal row before writing. queryAll lists entries newest first by
 * descending _id. The query methods return an open cursor, so the caller closes the cursor and
 * then calls closeDB, as searchAll does.
 */
package com.elvivo.freserve.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvivo.freserve.bean.SearchHistory;

import java.util.ArrayList;

/**
 * 功能：使用android-Sqlite数据库实现简单的Dao功能
 * 说明：此例子只做了一张表（history）的Dao操作
 */
 public class SearchHistoryDao {

    public SearchHistoryDbHelper mHelper ;
    public SQLiteDatabase mDb;

    public SearchHistoryDao(Context context){
        mHelper = new SearchHistoryDbHelper(context);
    }
    /** 插入 */
    public boolean insert(ContentValues values) {
        mDb = mHelper.getWritableDatabase();
        String content = (String) values.get("content");
        Cursor cursor = mDb.query("history",null,"content=?",new String[]{content},null,null,null);
        // Re-inserting gives the entry a new, higher _id and moves it to the top: with "a" as _id
        // 1 and "b" as 2, inserting "a" removes row 1 and adds row 3, so queryAll returns "a",
        // "b".
        if (cursor.getCount() > 0) {
            delete(new String []{content});
            // delete closes mDb, so the database is opened again before the insert.
            mDb = mHelper.getWritableDatabase();
        }
        cursor.close();
        long rowid = mDb.insert("history", null, values);
        mDb.close();
        return (rowid > 0);
    }

    /** 删除 */
    public int delete(String whereClause, String[] whereArgs) {
        mDb = mHelper.getWritableDatabase();
        int ct = mDb.delete("history", whereClause, whereArgs);
        mDb.close();
        return ct;
    }
    /** 根据条件删除 */
    public int delete(String[] whereArgs) {
        mDb = mHelper.getWritableDatabase();
        int ct = mDb.delete("history", "content = ?", whereArgs);
        mDb.close();
        return ct;
    }


    /** 查询 */
     public Cursor query(String[] columns, String selection,
                         String[] selectionArgs, String groupBy, String having,
                         String orderBy, String limit) {
         // Any handle left open by an earlier query is closed before a new one is opened and kept
         // in mDb.
         closeDB();
         mDb = mHelper.getWritableDatabase();
         Cursor cursor =  mDb.query("history", columns, selection, selectionArgs, groupBy,
                 having, orderBy, limit);
         return cursor;
     }

     /** 查询2 */
     public Cursor query(String[] columns, String selection,
                         String[] selectionArgs) {
         return query(columns, selection, selectionArgs, null, null, null, null);
     }

    /** 查询3 */
    public Cursor query(String[] columns, String selection,
                        String[] selectionArgs, String orderBy) {

        return query(columns, selection, selectionArgs, null, null, orderBy, null);
    }

    /** 查询所有数据 */
    public Cursor queryAll() {
        return query(new String[]{"*"}, null, null, "_id desc");
    }

    /**
     * 查询所有数据，并生成SearchHistory对象
     * @return
     */
    public ArrayList<SearchHistory> searchAll() {
        ArrayList<SearchHistory> mList = new ArrayList<>();
        Cursor mCursor = queryAll();
        while (mCursor.moveToNext()) {
            mCursor.getInt(mCursor.getColumnIndex("_id"));
            String content = mCursor.getString(mCursor.getColumnIndex("content"));
            mList.add(new SearchHistory(content));
        }
        mCursor.close();
        // The cursor is closed before the database it came from.
        closeDB();
        return mList;
    }

    /** 删除数据库表所有数据 */
    public int deleteAll(){
        mDb = mHelper.getWritableDatabase();
        int ct = mDb.delete("history", null, null);
        mDb.close();
        return ct;
    }

    /** 关闭数据库 */
    public void closeDB(){
        if (mDb !=null) {
            mDb.close();
            mDb = null;
        }
    }

}
