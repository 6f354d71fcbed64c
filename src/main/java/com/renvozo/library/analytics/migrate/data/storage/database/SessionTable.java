package com.renvozo.library.analytics.migrate.data.storage.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * 会话表的版本升级步骤
 */
public class SessionTable {

    public static final String TABLE_NAME = "t_session";

    /**
     * Version 8 step: adds app_version and network.
     */
    public static void addVersionAndNetworkColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN app_version TEXT");
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN network TEXT");
    }

    /**
     * Version 11 step: adds ab_codes and the trigger that deletes a session's wifi rows with it.
     */
    public static void addAbCodesAndWifiTrigger(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN ab_codes TEXT");
        db.execSQL("CREATE TRIGGER trigger_auto_delete_wifi AFTER DELETE ON t_session BEGIN DELETE FROM t_wifi WHERE session_id =  OLD.session_id; END");
    }
}
