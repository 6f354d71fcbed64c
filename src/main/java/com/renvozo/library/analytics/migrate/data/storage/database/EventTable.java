/*
 * Holds the names and SQL for t_event, which AnalyticsDatabaseHelper uses to create, drop and
 * migrate the table and to build its upload query. Each event row belongs to a session through
 * session_id, and its params in t_param point back to it through event_id together with _id.
 */
package com.renvozo.library.analytics.migrate.data.storage.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * 行为表
 */
public class EventTable implements BaseColumns {

    public static final String TABLE_NAME = "t_event";

    public static final String COLUMN_SESSION_ID = "session_id";

    public static final String COLUMN_EVENT_ID = "event_id";

    public static final String COLUMN_START_TIME = "start_time";

    public static final String COLUMN_END_TIME = "end_time";

    public static final String COLUMN_DURATION = "duration";

    public static final String COLUMN_EVENT_TYPE = "event_type";

    public static final String TRIGGER_AUTO_DELETE_PARAM = "trigger_auto_delete_param";

    /**
     * This is the latest schema. event_type defaults to '1', so a row inserted without a type
     * still satisfies NOT NULL.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_SESSION_ID + " TEXT NOT NULL,"
            + COLUMN_EVENT_ID + " TEXT NOT NULL,"
            + COLUMN_START_TIME + " INTEGER NOT NULL,"
            + COLUMN_END_TIME + " INTEGER NOT NULL,"
            + COLUMN_DURATION + " DOUBLE DEFAULT 0,"
            + COLUMN_EVENT_TYPE + " TEXT NOT NULL DEFAULT '1'"
            + ")";

    /**
     * Builds exactly the same statement text as CREATE_TABLE_SQL.
     */
    public static final String CREATE_TABLE_STATEMENT =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_SESSION_ID + " TEXT NOT NULL,"
            + COLUMN_EVENT_ID + " TEXT NOT NULL,"
            + COLUMN_START_TIME + " INTEGER NOT NULL,"
            + COLUMN_END_TIME + " INTEGER NOT NULL,"
            + COLUMN_DURATION + " DOUBLE DEFAULT 0,"
            + COLUMN_EVENT_TYPE + " TEXT NOT NULL DEFAULT '1'"
            + ")";

    /**
     * Deletes the params of an event from t_param when the event is deleted.
     */
    public static final String CREATE_TRIGGER_SQL = "CREATE TRIGGER "
            + TRIGGER_AUTO_DELETE_PARAM
            + " AFTER DELETE ON " + EventTable.TABLE_NAME
            + " BEGIN DELETE FROM t_param"
            + " WHERE event_id"
            + " = OLD." + EventTable.COLUMN_EVENT_ID + " AND "
            + "event_minor_id"
            + " = OLD." + EventTable._ID + "; END";

    public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * This is the step from version 8. SQLite's ADD COLUMN needs a non-null default for a NOT NULL
     * column, so rows that already exist receive '1'.
     */
    public static void addEventTypeColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_EVENT_TYPE + " TEXT NOT NULL DEFAULT '1'");
    }
}
