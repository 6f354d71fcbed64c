/*
 * Defines t_monitor_event, a table whose columns hold app, device, network, HTTP response and
 * timing values, in two schema versions. New and rebuilt databases get V2 through
 * CREATE_TABLE_SQL_LATEST. Older databases reach a similar shape in steps: createTable makes V1,
 * then addErrorCodeColumn and addUuidColumn append the missing columns. Those steps give a
 * different column order and a nullable g_uuid, so reads should find columns by name rather than
 * by position.
 */
package com.renvozo.library.analytics.migrate.data.storage.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public class MonitorEventTable implements BaseColumns {

    /**
     * Spells out the same table name as TABLE_NAME, so changing one means changing both.
     */
    public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS t_monitor_event";
    public static final String TABLE_NAME = "t_monitor_event";
    public static final String COLUMN_APP_KEY = "app_key";
    public static final String COLUMN_SDK_VERSION = "sdk_version";
    public static final String COLUMN_APP_VERSION = "app_version";
    public static final String COLUMN_NETWORK = "network";
    public static final String COLUMN_CARRIER = "carrier";
    public static final String COLUMN_DEVICE_MODEL = "device_model";
    public static final String COLUMN_LANGUAGE = "language";
    public static final String COLUMN_CHANNEL = "channel";
    public static final String COLUMN_IMEI = "imei";
    public static final String COLUMN_ANDROID_ID = "android_id";
    public static final String COLUMN_ICCID = "iccid";
    public static final String COLUMN_G_UUID = "g_uuid";
    public static final String COLUMN_MAC_ADDR = "mac_addr";
    public static final String COLUMN_HTTP_CODE = "http_code";
    public static final String COLUMN_RESP_CODE = "resp_code";
    public static final String COLUMN_ELAPSE_TIME = "elapse_time";
    public static final String COLUMN_IS_CONNECT = "is_connect";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_EVENT_ID = "event_id";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_PARAMS = "params";
    public static final String COLUMN_ERROR_CODE = "error_code";

    /**
     * First schema, without g_uuid and error_code; createTable still uses it for the step from
     * version 9.
     */
    public static final String CREATE_TABLE_SQL_V1 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_APP_KEY + " TEXT NOT NULL,"
            + COLUMN_SDK_VERSION + " TEXT NOT NULL,"
            + COLUMN_APP_VERSION + " TEXT NOT NULL,"
            + COLUMN_NETWORK + " TEXT NOT NULL,"
            + COLUMN_CARRIER + " TEXT NOT NULL,"
            + COLUMN_DEVICE_MODEL + " TEXT NOT NULL,"
            + COLUMN_LANGUAGE + " TEXT NOT NULL,"
            + COLUMN_CHANNEL + " TEXT NOT NULL,"
            + COLUMN_IMEI + " TEXT NOT NULL,"
            + COLUMN_ANDROID_ID + " TEXT NOT NULL,"
            + COLUMN_ICCID + " TEXT NOT NULL,"
            + COLUMN_MAC_ADDR + " TEXT NOT NULL,"
            + COLUMN_HTTP_CODE + " INTEGER,"
            + COLUMN_RESP_CODE + " TEXT,"
            + COLUMN_ELAPSE_TIME + " DOUBLE,"
            + COLUMN_IS_CONNECT + " INTEGER,"
            + COLUMN_TYPE + " INTEGER NOT NULL,"
            + COLUMN_EVENT_ID + " TEXT,"
            + COLUMN_TIME + " DOUBLE,"
            + COLUMN_PARAMS + " TEXT"
            + ")";

    /**
     * Adds g_uuid as TEXT NOT NULL after iccid, and error_code at the end with default '0'. SQLite
     * stores that literal as the integer 0 in this INTEGER column.
     */
    public static final String CREATE_TABLE_SQL_V2 = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_APP_KEY + " TEXT NOT NULL,"
            + COLUMN_SDK_VERSION + " TEXT NOT NULL,"
            + COLUMN_APP_VERSION + " TEXT NOT NULL,"
            + COLUMN_NETWORK + " TEXT NOT NULL,"
            + COLUMN_CARRIER + " TEXT NOT NULL,"
            + COLUMN_DEVICE_MODEL + " TEXT NOT NULL,"
            + COLUMN_LANGUAGE + " TEXT NOT NULL,"
            + COLUMN_CHANNEL + " TEXT NOT NULL,"
            + COLUMN_IMEI + " TEXT NOT NULL,"
            + COLUMN_ANDROID_ID + " TEXT NOT NULL,"
            + COLUMN_ICCID + " TEXT NOT NULL,"
            + COLUMN_G_UUID + " TEXT NOT NULL,"
            + COLUMN_MAC_ADDR + " TEXT NOT NULL,"
            + COLUMN_HTTP_CODE + " INTEGER,"
            + COLUMN_RESP_CODE + " TEXT,"
            + COLUMN_ELAPSE_TIME + " DOUBLE,"
            + COLUMN_IS_CONNECT + " INTEGER,"
            + COLUMN_TYPE + " INTEGER NOT NULL,"
            + COLUMN_EVENT_ID + " TEXT,"
            + COLUMN_TIME + " DOUBLE,"
            + COLUMN_PARAMS + " TEXT,"
            + COLUMN_ERROR_CODE + " INTEGER NOT NULL DEFAULT '0'"
            + ")";

    /**
     * recreateTables reads this alias, so pointing it at a newer version changes what fresh and
     * rebuilt databases get.
     */
    public static final String CREATE_TABLE_SQL_LATEST = CREATE_TABLE_SQL_V2;

    /**
     * Creates V1 rather than the latest schema, because migrateSchema appends the later columns in
     * its own steps at versions 10 and 13.
     */
    public static void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL_V1);
    }

    /**
     * NOT NULL with a default lets SQLite add the column to a table that already has rows; those
     * rows get 0.
     */
    public static void addErrorCodeColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_ERROR_CODE + " INTEGER NOT NULL DEFAULT '0'");
    }

    /**
     * Adds g_uuid as plain nullable TEXT, so rows kept from before this step hold NULL there.
     */
    public static void addUuidColumn(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_G_UUID + " TEXT");
    }
}
