/*
 * Keeps ids in a local SQLite table through a SQLiteOpenHelper: the table is created on first
 * open, an id can be added, and all ids can be read back as one list. Each call opens the database
 * and closes it again before returning.
 */
package com.beltetia.kuaidian.aitucao.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.beltetia.kuaidian.aitucao.db.DBContant;
import com.beltetia.kuaidian.aitucao.db.bean.NewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地记下点过赞的评论（表 read，列 nid）
 */
public class NewDao {
    private SQLiteOpenHelper helper;

    public NewDao(Context context) {
        helper = new SQLiteOpenHelper(context, DBContant.DB_NAME, null, DBContant.DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // onCreate runs only when the database file does not exist yet; _id numbers the
                // rows, and the nid column holds the stored id.
                db.execSQL("create table " + DBContant.TABLE_READ + " (_id integer primary key autoincrement, "
                        + DBContant.READ_COL_NID + " integer)");
            }

            // Nothing happens on a version change, so raising DB_VERSION leaves the old table as
            // it is.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * synchronized, like addNewBean, so one call cannot close the helper's shared database while
     * the other is still using it.
     */
    public synchronized List<NewBean> getAllNewBeans() {
        List<NewBean> list = new ArrayList<NewBean>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // Only the nid column is requested, so column 0 of the cursor is nid. No order is given,
        // so rows come back in whatever order SQLite returns them.
        Cursor cursor = db.query(DBContant.TABLE_READ, new String[]{DBContant.READ_COL_NID}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            list.add(new NewBean(cursor.getInt(0)));
        }
        cursor.close();
        db.close();
        return list;
    }

    public synchronized void addNewBean(NewBean bean) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBContant.READ_COL_NID, bean.getId());
        // No check for an existing row: adding the same id twice stores two rows, and
        // getAllNewBeans then returns both.
        db.insert(DBContant.TABLE_READ, null, values);
        db.close();
    }
}
