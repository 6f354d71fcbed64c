/*
 * Defines t_launch, whose rows hold a start time, end time and duration tied to a session_id, plus
 * an optional source. AnalyticsDatabaseHelper uses these names to build, drop and migrate the
 * table and to read launches for upload.
 */
package com.renvozo.library.analytics.migrate.data.storage.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * 启动时间表
 */
public class LaunchTable implements BaseColumns {

    public static final String TABLE_NAME = "t_launch";

    public static final String COLUMN_START_TIME = "start_time";

    public static final String COLUMN_END_TIME = "end_time";

    public static final String COLUMN_SESSION_ID = "session_id";

    public static final String COLUMN_DURATION = "duration";

    public static final String COLUMN_SOURCE = "source";

    /**
     * duration defaults to 0, and the upload query keeps only rows with duration above 0, so a
     * launch stored without a duration is never read into a packet.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_START_TIME + " INTEGER NOT NULL,"
            + COLUMN_END_TIME + " INTEGER NOT NULL,"
            + COLUMN_SESSION_ID + " TEXT NOT NULL, "
            + COLUMN_DURATION + " DOUBLE DEFAULT 0,"
            + COLUMN_SOURCE + " TEXT "
            + ")";

    /**
     * Builds the same statement text as CREATE_TABLE_SQL.
     */
    public static final String CREATE_TABLE_STATEMENT =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                    + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + COLUMN_START_TIME + " INTEGER NOT NULL,"
                    + COLUMN_END_TIME + " INTEGER NOT NULL,"
                    + COLUMN_SESSION_ID + " TEXT NOT NULL, "
                    + COLUMN_DURATION + " DOUBLE DEFAULT 0,"
                    + COLUMN_SOURCE + " TEXT "
                    + ")";

    public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * This is the step from version 12. source has no NOT NULL, so rows that existed before the
     * step get NULL in it.
     */
    public static void addSourceColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_SOURCE + " TEXT");
    }

}
