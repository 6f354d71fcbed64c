/*
 * Defines t_event_type, a table holding only an autoincrement id and an event_id string, with
 * statements to create, drop and empty it; createTable is the step that adds it when moving from
 * version 8.
 */
package com.renvozo.library.analytics.migrate.data.storage.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * 行为类型表
 */
public class EventTypeTable implements BaseColumns {

    public static final String TABLE_NAME = "t_event_type";

    public static final String COLUMN_EVENT_ID = "event_id";

    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_EVENT_ID + " TEXT NOT NULL" + ")";

    public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Removes every row but keeps the table, unlike DROP_TABLE_SQL.
     */
    public static final String DELETE_ALL_SQL = "DELETE FROM " + TABLE_NAME;

    /**
     * Builds the same statement text as CREATE_TABLE_SQL.
     */
    public static final String CREATE_TABLE_STATEMENT =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                    + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_EVENT_ID + " TEXT NOT NULL"
                    + ")";

    /**
     * Uses IF NOT EXISTS, so calling it when the table already exists does nothing.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }
}
