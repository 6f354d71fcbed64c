package com.renvozo.library.analytics.migrate.data.storage.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * 会话 wifi 表
 */
public class WifiTable {

    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS t_wifi(_id INTEGER PRIMARY KEY AUTOINCREMENT,session_id TEXT NOT NULL, name TEXT DEFAULT NULL, time INTEGER DEFAULT NULL)";

    public static void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_SQL);
    }
}
