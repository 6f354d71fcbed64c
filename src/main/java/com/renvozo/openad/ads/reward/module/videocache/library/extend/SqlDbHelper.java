/*
 * Base helper for one SQLite table whose rows map to type T. The constructor asks the subclass for
 * a TableSchema and then runs that schema's CREATE TABLE IF NOT EXISTS on the writable database,
 * so the table exists even though onCreate does nothing. Subclasses supply createSchema, parseRow
 * and onUpgrade. The data methods delegate to the schema and synchronize on this helper, so calls
 * from different threads on one instance run one at a time.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 对 {@link SQLiteOpenHelper} 操作的封装，简化各个 Table 的操作逻辑。
 */
public abstract class SqlDbHelper<T> extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper; raising it makes an existing database go through onUpgrade when
     * it is next opened.
     */
    public static final int DATABASE_VERSION = 3;

    private TableSchema schema;

    public SqlDbHelper(Context context, String name) {
        super(context, name, null, DATABASE_VERSION);
        // Runs from this superclass constructor, so createSchema cannot rely on subclass instance
        // fields, which are not yet assigned. The schema must be set before the next line and
        // every data method uses it.
        schema = createSchema();
        //数据库的创建操作，getWritableDatabase()会返回一个可写的数据库实例，若此时没有数据库实例，则会调用 onCreate()创建
        getWritableDatabase().execSQL(schema.createTableSql());
    }

    /**
     * Empty because the constructor creates the table itself with IF NOT EXISTS after the database
     * opens.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    protected abstract TableSchema createSchema();

    @Override
    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * Receives a cursor already moved to a row; findFirst closes it afterwards, so implementations
     * should only read from it.
     */
    protected abstract T parseRow(Cursor cursor);

    /**
     * Matches column = value with the value bound as an argument and parses only the first row.
     * Returns null when nothing matches or when the query or parsing throws; the cursor is closed
     * in every case.
     */
    protected T findFirst(String column, String value) {
        synchronized (this) {
            Cursor cursor = null;
            T data = null;
            try {
                cursor = schema.queryByColumn(getWritableDatabase(), column, value);
                if (cursor != null && cursor.moveToFirst()) {
                    data = parseRow(cursor);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                if (cursor!=null){
                    cursor.close();
                }
            }
            return data;
        }
    }

    protected void insert(ContentValues values) {
        synchronized (this) {
            schema.insertRow(getWritableDatabase(), values);
        }
    }

    /**
     * The nested findFirst takes the same monitor, which Java locks allow because they are
     * reentrant. Returns false without writing when no row matches; true means a match existed
     * when checked.
     */
    protected boolean update(String column, String value, ContentValues values) {
        synchronized (this) {
            //一般来说，updateRow 之前需要主动查询一次，若对应的记录为空则不更新
            T data = findFirst(column, value);
            if (data != null) {
                schema.updateRow(getReadableDatabase(), column, value, values);
                return true;
            }
            return false;
        }
    }

    protected void delete(String column, String value) {
        synchronized (this) {
            schema.deleteByColumn(getWritableDatabase(), column, value);
        }
    }

    /**
     * Drops and recreates the table in one transaction on the database passed in, such as the one
     * given to onUpgrade. If either step throws SQLException the transaction is never marked
     * successful, so endTransaction rolls it back and the exception is only printed.
     */
    protected void rebuildTable(SQLiteDatabase db) {
        synchronized (this) {
            try {
                db.beginTransaction();
                schema.dropTable(db);
                db.execSQL(schema.createTableSql());
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Removes every row but keeps the table.
     */
    protected void clear() {
        synchronized (this) {
            schema.deleteAll(getWritableDatabase());
        }
    }

}
