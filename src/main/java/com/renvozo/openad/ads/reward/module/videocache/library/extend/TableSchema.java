/*
 * Describes one table as a name plus an ordered list of columns and runs statements on whatever
 * SQLiteDatabase is passed in. It is built fluently: setTableName, then addColumn for each column,
 * then buildColumnNames. createTableSql renders the columns in the order added. The query, insert,
 * update, delete and drop methods bind values as arguments, build the WHERE text from the given
 * column name, and synchronize on this schema instance.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.Nullable;

import java.util.ArrayList;

public class TableSchema {

    private String tableName;
    /**
     * Stays null until buildColumnNames runs; SQLiteDatabase.query treats a null projection as all
     * columns. Columns added after the call are left out until it runs again.
     */
    @Nullable
    private String[] columnNames;
    private final ArrayList<Column> columns = new ArrayList<>();

    public TableSchema setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public TableSchema addColumn(String columnName, ColumnType columnType, boolean primaryKey, boolean nullable) {
        columns.add(new Column(columnName, columnType, primaryKey, nullable));
        return this;
    }

    /**
     * Copies the names in the order the columns were added; call it after the last addColumn.
     */
    public TableSchema buildColumnNames() {
        int index = 0;
        columnNames = new String[columns.size()];
        for (Column column : columns) {
            columnNames[index] = column.name;
            index++;
        }
        return this;
    }

    /**
     * 生成创建 table 的sql
     */
    public String createTableSql() {
        // For table t with an INTEGER primary key id that is not nullable and a nullable TEXT url,
        // the result is "CREATE TABLE IF NOT EXISTS t (id INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL,url TEXT);".
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE IF NOT EXISTS ");
        builder.append(tableName);
        builder.append(" (");
        for (int i = 0; i < columns.size(); i++) {
            Column column = columns.get(i);
            builder.append(column.name);
            builder.append(" ");
            // The enum constant name is written as the SQLite column type.
            builder.append(column.type.name());
            if (column.primaryKey) {
                // SQLite accepts AUTOINCREMENT only on an INTEGER PRIMARY KEY column, so a primary
                // key of another type makes the statement fail.
                builder.append(" PRIMARY KEY AUTOINCREMENT");
            }
            if (!column.nullable) {
                builder.append(" NOT NULL");
            }
            // Commas go only between columns, none after the last.
            if (i < columns.size() - 1) {
                builder.append(",");
            }
        }
        builder.append(");");
        return builder.toString();
    }

    public synchronized Cursor queryByColumn(SQLiteDatabase db, String column, String value) {
        // Only the value is bound; the column name is concatenated into the SQL and must be a real
        // column of this table.
        return db.query(tableName, columnNames, column + "=?", new String[]{value}, null, null, null);
    }

    public synchronized void insertRow(SQLiteDatabase db, ContentValues values) {
        // The result of insert, the new row id or -1, is discarded.
        db.insert(tableName, null, values);
    }

    public synchronized void updateRow(SQLiteDatabase db, String whereColumn, String whereValue, ContentValues values) {
        //调用方法有参数绑定的方式，来防止出现 SQL 注入。
        db.update(tableName, values, whereColumn + "=?", new String[]{whereValue});
    }

    public synchronized void deleteByColumn(SQLiteDatabase db, String column, String value) {
        db.delete(tableName, column + "=?", new String[]{value});
    }

    public synchronized void deleteAll(SQLiteDatabase db) {
        // A null where clause deletes every row.
        db.delete(tableName, null, null);
    }

    public synchronized void dropTable (SQLiteDatabase db) {
        // Has no IF EXISTS, so it throws SQLException when the table is missing; rebuildTable
        // catches that.
        db.execSQL("DROP TABLE " + tableName);
    }

    /**
     * Plain holder; its package-private fields are read by createTableSql and buildColumnNames.
     */
    public class Column {
        String name;
        ColumnType type;
        boolean primaryKey;
        boolean nullable;

        Column(String columnName, ColumnType columnType, boolean primaryKey, boolean nullable) {
            this.name = columnName;
            this.type = columnType;
            this.primaryKey = primaryKey;
            this.nullable = nullable;
        }
    }

    /**
     * Each constant name is written verbatim as the SQLite type.
     */
    public enum ColumnType {
        INTEGER,
        REAL,
        TEXT
    }


}
