/*
 * Keeps one SQLite database with an events table and a sessions table, and hands out readable or
 * writable handles through a single shared instance. The first handle request runs the nested open
 * helper. On a fresh install it builds both tables; on upgrade it migrates older schemas one
 * version at a time; on downgrade it drops every non-system table and rebuilds both. The version-2
 * step reads up to the last 500 events into EventRow objects, empties the table and reinserts
 * them, turning session start and end marker rows into session rows plus a session_id on each
 * event. Two static helpers log the contents of either table through the handle they are given.
 */
package com.renvozo.library.analytics.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvozo.library.analytics.sdk.logging.Logger;

import java.util.ArrayList;
import java.util.List;

class EventDatabaseHelper {
    private static final String DB_NAME = "teemo.db";
    /**
     * Raising this value makes the open helper call onUpgrade with the stored version, and every
     * step up to the new value passes through the chain there, so a new version needs its own
     * branch in onUpgrade and matching columns in the create methods.
     */
    private static final int DB_VERSION = 5;

    private static final String TAG = "EventDatabaseHelper";

    public interface TableNames {
        String TABLE_EVENTS = "events";
        String TABLE_SESSIONS = "sessions";
    }

    private static EventDatabaseHelper instance;

    /**
     * Created lazily under the class lock, so concurrent first calls share one helper; the context
     * passed on the first call is kept and any later context is ignored.
     */
    static synchronized EventDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new EventDatabaseHelper(context, DB_NAME);
        }
        return instance;
    }

    private final EventOpenHelper helper;

    /**
     * Opening is left to SQLiteOpenHelper: the first call creates or migrates the file through
     * EventOpenHelper before returning, so schema errors surface here rather than at construction.
     */
    SQLiteDatabase getReadableDatabase() {
        return helper.getReadableDatabase();
    }

    SQLiteDatabase getWritableDatabase() {
        return helper.getWritableDatabase();
    }

    private EventDatabaseHelper(Context context, String databaseName) {
        helper = new EventOpenHelper(context, databaseName, null, DB_VERSION);
    }

    /**
     * 输出会话表中的所有会话记录
     */
    public static void dumpSessions(SQLiteDatabase db) {
        Logger.log(TAG, "====== sessions ======");
        Logger.log(TAG, " | session_id | session_value | ");
        // Columns are looked up by name, so getColumnIndexOrThrow throws IllegalArgumentException
        // if session_id or session_value is absent.
        Cursor cursor = db.rawQuery("select * from " + TableNames.TABLE_SESSIONS, null);
        while (cursor.moveToNext()) {
            long rowId = cursor.getLong(cursor.getColumnIndexOrThrow("session_id"));
            String value = cursor.getString(cursor.getColumnIndexOrThrow("session_value"));
            Logger.log(TAG, " | " + rowId + " | " + value + " | ");
        }
        cursor.close();
    }

    /**
     * 输出事件表中的所有记录
     */
    public static void dumpEvents(SQLiteDatabase db) {
        Logger.log(TAG, "====== events ======");
        Logger.log(TAG, " | _id | event_id | event_type | session_id | params | ");
        // select * reads every column, but only five of them are printed for each row.
        Cursor cursor = db.rawQuery("select * from " + TableNames.TABLE_EVENTS, null);
        while (cursor.moveToNext()) {
            long rowId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            String eventId = cursor.getString(cursor.getColumnIndexOrThrow("event_id"));
            long eventType = cursor.getLong(cursor.getColumnIndexOrThrow("event_type"));
            long sessionId = cursor.getLong(cursor.getColumnIndexOrThrow("session_id"));
            String params = cursor.getString(cursor.getColumnIndexOrThrow("params"));
            Logger.log(TAG, " | " + rowId + " | " + eventId + " | " + eventType + " | " + sessionId + " | " + params + " | ");
        }
        cursor.close();
    }


    private class EventOpenHelper extends SQLiteOpenHelper {
        EventOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createEventsTable(db);
            createSessionsTable(db);
        }

        private void createEventsTable(SQLiteDatabase db) {
            // Every column is NOT NULL with a default, which lets the version-2 migration insert
            // rows that set only some columns; for example event_persistent becomes 0 and bssid
            // becomes 'no_wifi'. This statement must describe the latest schema, because the fresh
            // install and every rebuild path use it.
            String sql = "CREATE TABLE " + TableNames.TABLE_EVENTS + " ( " +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "event_id TEXT NOT NULL DEFAULT '', " +
                    "event_type INTEGER NOT NULL DEFAULT 0, " +
                    "event_source TEXT NOT NULL DEFAULT 0, " +
                    "time INTEGER NOT NULL DEFAULT 0, " +
                    "duration INTEGER NOT NULL DEFAULT 0, " +
                    "params TEXT NOT NULL DEFAULT '', " +
                    "device_info TEXT NOT NULL DEFAULT '', " +
                    "session_id INTEGER NOT NULL DEFAULT 0, " +
                    "event_persistent BOOL NOT NULL DEFAULT 0, " +
                    "event_log_id INTEGER NOT NULL DEFAULT 0, " +
                    "switch_state TEXT NOT NULL DEFAULT '', " +
                    "permission_state TEXT NOT NULL DEFAULT '', " +
                    "bssid TEXT NOT NULL DEFAULT 'no_wifi', " +
                    "geo_location_info TEXT NOT NULL DEFAULT '', " +
                    "event_priority INTEGER NOT NULL DEFAULT 0" +
                    " );";
            db.execSQL(sql);
        }

        private void createSessionsTable(SQLiteDatabase db) {
            String sql = "CREATE TABLE " + TableNames.TABLE_SESSIONS + "(" +
                    "session_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "session_value TEXT NOT NULL DEFAULT ''" +
                    ");";
            db.execSQL(sql);
        }


        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A stored version of 3 takes a separate path: both tables are dropped and recreated
            // at the current schema, so all events and sessions are lost and none of the stepwise
            // migrations run.
            if (oldVersion == 3) {
                db.execSQL("DROP TABLE IF EXISTS " + TableNames.TABLE_EVENTS);
                createEventsTable(db);
                db.execSQL("DROP TABLE IF EXISTS " + TableNames.TABLE_SESSIONS);
                createSessionsTable(db);
            } else {
                // Each pass raises version by one and applies that step's migration. For example,
                // old 1 and new 5 run steps 2, 3, 4 and 5 in order, while old 4 runs only step 5.
                int version = oldVersion;
                while (version < newVersion) {
                    ++version;
                    Logger.log(TAG, "====== upgrade_from_%d_to_%d ======", version - 1, version);
                    if (version == 2) {
                        // The sessions table is created first because upgradeToVersion2 inserts
                        // into it; the table stays in place even when that migration fails below.
                        createSessionsTable(db);
                        try {
                            upgradeToVersion2(db);
                        } catch (Exception e) {
                            // 迁移失败时重建事件表
                            e.printStackTrace();
                            // If the migration throws, the events table is rebuilt with the
                            // current schema and every stored event is dropped.
                            // The rebuilt table already has every later column, so the remaining
                            // steps are skipped.
                            db.execSQL("DROP TABLE IF EXISTS " + TableNames.TABLE_EVENTS);
                            createEventsTable(db);
                            break;
                        }
                    } else if (version == 3) {
                        // Existing rows get the empty-string default for the new geo_location_info
                        // column.
                        upgradeToVersion3(db);
                    } else if (version == 4) {
                        // do nothing
                    } else if (version == 5) {
                        // Existing rows get event_priority 0 from the column default.
                        upgradeToVersion5(db);
                    }
                    Logger.log(TAG, "====== end of upgrade_from_%d_to_%d ======", version - 1, version);
                }
            }
        }

        /**
         * Adds the columns introduced at version 2, then rewrites the table. It keeps at most the
         * 500 newest events by _id and converts session marker rows into sessions rows. Any
         * exception propagates to onUpgrade, which rebuilds the events table.
         */
        private void upgradeToVersion2(SQLiteDatabase db) {
            db.execSQL("ALTER TABLE " + TableNames.TABLE_EVENTS + " " +
                    "ADD COLUMN session_id INTEGER NOT NULL DEFAULT 0;");
            db.execSQL("ALTER TABLE " + TableNames.TABLE_EVENTS + " " +
                    "ADD COLUMN event_persistent BOOL NOT NULL DEFAULT 0;");
            db.execSQL("ALTER TABLE " + TableNames.TABLE_EVENTS + " " +
                    "ADD COLUMN event_log_id INTEGER NOT NULL DEFAULT 0;");
            db.execSQL("ALTER TABLE " + TableNames.TABLE_EVENTS + " " +
                    "ADD COLUMN switch_state TEXT NOT NULL DEFAULT '';");
            db.execSQL("ALTER TABLE " + TableNames.TABLE_EVENTS + " " +
                    "ADD COLUMN permission_state TEXT NOT NULL DEFAULT '';");
            db.execSQL("ALTER TABLE " + TableNames.TABLE_EVENTS + " " +
                    "ADD COLUMN bssid TEXT NOT NULL DEFAULT 'no_wifi';");
            // The offset is the row count minus 500. With 1200 rows the query skips 700 and
            // returns the last 500 by _id; with fewer than 500 rows the offset is negative, which
            // SQLite treats as zero, so every row is kept.
            String sql = "SELECT * from " + TableNames.TABLE_EVENTS +
                    " ORDER BY _id ASC LIMIT 500 offset (SELECT count(_id) from " + TableNames.TABLE_EVENTS + ")-500";
            Cursor cursor = db.rawQuery(sql, null);
            // All kept rows are held in memory because the next step empties the table before they
            // are written back.
            List<EventRow> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                EventRow row = new EventRow(cursor);
                rows.add(row);
            }
            cursor.close();
            // Reinserted rows receive fresh _id values, so the original row ids are not preserved.
            db.execSQL("DELETE from " + TableNames.TABLE_EVENTS);
            // Holds the id of the currently open session, or 0 outside any session. Rows come in
            // ascending _id order, so each event takes the id of the nearest earlier start marker
            // that no end marker has closed.
            long sessionId = 0;
            for (int i = 0, size = rows.size(); i < size; i++) {
                EventRow row = rows.get(i);
                if (row.eventType == EventRow.TYPE_SESSION_START) {
                    String value = row.eventId;
                    ContentValues values = new ContentValues();
                    values.put("session_value", value);
                    // The id returned by insert for the new session row becomes the session_id of
                    // the events that follow.
                    sessionId = db.insert(TableNames.TABLE_SESSIONS, null, values);
                } else if (row.eventType == EventRow.TYPE_SESSION_END) {
                    ContentValues values = new ContentValues();
                    values.put("session_value", "");
                    // An end marker still adds a sessions row with an empty value, but its id is
                    // not kept, and later events fall back to session 0.
                    db.insert(TableNames.TABLE_SESSIONS, null, values);
                    sessionId = 0;
                } else {
                    //session_start和session_end已转成session_id字段,无需单独作为一条记录添加
                    ContentValues values = new ContentValues();
                    values.put("event_id", row.eventId);
                    values.put("event_type", row.eventType);
                    values.put("event_source", row.eventSource);
                    values.put("time", row.time);
                    values.put("duration", row.duration);
                    values.put("params", row.params);
                    values.put("device_info", row.deviceInfo);
                    values.put("session_id", sessionId);
                    // Each reinserted event gets its event_log_id from
                    // EventStoreManager.getElapsedTime() at the moment of its insert; columns not
                    // set here take their defaults.
                    values.put("event_log_id", EventStoreManager.getElapsedTime());
                    db.insert(TableNames.TABLE_EVENTS, null, values);
                }
            }
        }

        private void upgradeToVersion3(SQLiteDatabase db) {
            db.execSQL("ALTER TABLE " + TableNames.TABLE_EVENTS + " " +
                    "ADD COLUMN geo_location_info TEXT NOT NULL DEFAULT '';");
        }

        private void upgradeToVersion5(SQLiteDatabase db) {
            db.execSQL("ALTER TABLE " + TableNames.TABLE_EVENTS + " " +
                    "ADD COLUMN event_priority INTEGER NOT NULL DEFAULT 0;");
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Table names are collected and the cursor closed before any DROP runs, so the schema
            // is never altered while it is being read.
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            List<String> tables = new ArrayList<>();
            while (cursor.moveToNext()) {
                String tableName = cursor.getString(0);
                tables.add(tableName);
            }
            cursor.close();
            for (String tableName : tables) {
                // Names starting with sqlite_ or android_ are skipped, which keeps internal tables
                // such as sqlite_sequence (used by AUTOINCREMENT) and android_metadata.
                if (tableName.startsWith("sqlite_")
                        || tableName.startsWith("android_")) {
                    continue;
                }
                String sql = "DROP TABLE IF EXISTS " + tableName;
                db.execSQL(sql);
                Logger.log(TAG, "Clear database with:" + tableName);
            }
            // Only fresh empty tables remain afterwards, so a downgrade discards all stored events
            // and sessions.
            onCreate(db);
        }
    }

    /**
     * 数据表中与单条数据相关联的实例类
     */
    private static class EventRow {
        /**
         * 会话开始事件标识
         */
        public static final int TYPE_SESSION_START = -101;
        /**
         * 会话结束事件标识
         */
        public static final int TYPE_SESSION_END = -102;

        /**
         * 当前事件的行号
         */
        private long rowId;
        /**
         * 该次事件的事件id
         */
        private String eventId;
        /**
         * 该次事件的类型
         */
        private int eventType;
        /**
         * 该次事件的来源
         */
        private String eventSource;
        /**
         * 该次事件发生的时间
         */
        private long time;
        /**
         * 该次事件持续的时间
         */
        private int duration;
        /**
         * 该次事件的参数字符串
         */
        private String params;
        /**
         * 该次事件记录时的设备信息字符串
         */
        private String deviceInfo;

        /**
         * 根据数据库游标初始化当前数据实例化对象
         */
        public EventRow(Cursor cursor) {
            // Only _id and the columns the migration copies are read. A missing column makes
            // getColumnIndexOrThrow throw, and onUpgrade catches this by rebuilding the events
            // table.
            rowId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            eventId = cursor.getString(cursor.getColumnIndexOrThrow("event_id"));
            // event_type is read as an int so it compares directly with TYPE_SESSION_START (-101)
            // and TYPE_SESSION_END (-102).
            eventType = cursor.getInt(cursor.getColumnIndexOrThrow("event_type"));
            eventSource = cursor.getString(cursor.getColumnIndexOrThrow("event_source"));
            time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
            duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
            params = cursor.getString(cursor.getColumnIndexOrThrow("params"));
            deviceInfo = cursor.getString(cursor.getColumnIndexOrThrow("device_info"));
        }
    }
}
