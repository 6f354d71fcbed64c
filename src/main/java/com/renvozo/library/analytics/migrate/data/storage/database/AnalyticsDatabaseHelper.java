/*
 * Keeps the SDK's SQLite store: it builds the schema of session, event, param, launch, page, wifi,
 * event-type and monitor tables, moves older databases forward one version step at a time, and
 * wipes the store on downgrade. buildUploadPacket reads only finished sessions, meaning an end
 * time is present and not before the start time, and then the events, params, launches, pages and
 * wifi rows tied to them into one UploadPacket. deleteSessions takes such a packet and removes its
 * sessions by id. The AFTER DELETE triggers made in recreateTables then clear the dependent rows,
 * so a caller can build a packet and later pass that same packet to delete what it read.
 */
package com.renvozo.library.analytics.migrate.data.storage.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.VisibleForTesting;
import android.util.Log;

import com.renvozo.library.analytics.migrate.config.MigrationConfig;
import com.renvozo.library.analytics.migrate.model.EventEntity;
import com.renvozo.library.analytics.migrate.model.EventParam;
import com.renvozo.library.analytics.migrate.model.LaunchEntity;
import com.renvozo.library.analytics.migrate.model.PageEntity;
import com.renvozo.library.analytics.migrate.model.SessionEntity;
import com.renvozo.library.analytics.migrate.model.SessionPages;
import com.renvozo.library.analytics.migrate.model.UploadPacket;
import com.renvozo.library.analytics.migrate.model.WifiEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AnalyticsDatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = "DatabaseHelper";

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version as oldVersion, so
     * migrateSchema needs a case that steps from the previous top version to the new one.
     */
    private static final int DATABASE_VERSION = 14;
    public static final String DATABASE_NAME = "AnalyticsSdk.db";

    public AnalyticsDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Any error while building the schema is printed and swallowed, so opening the database
        // does not fail even if some tables were not created.
        createTablesSafely(db);
    }

    /**
     * Delete the database and recreate it, clear all data
     */
    @VisibleForTesting
    void resetDatabase() {
        // getWritableDatabase may first run onCreate or onUpgrade; after that, every table is
        // dropped and rebuilt empty.
        SQLiteDatabase db = getWritableDatabase();
        recreateTables(db);
    }

    /**
     * Order matters here. Tables are dropped before any CREATE, and triggers come last because
     * each needs its table to exist. In SQLite, dropping t_session and t_event also drops the
     * triggers attached to them, which is why the CREATE TRIGGER statements without IF NOT EXISTS
     * do not clash on a rebuild.
     */
    private void recreateTables(SQLiteDatabase db) {
        // drop tables
        db.execSQL("DROP TABLE IF EXISTS t_wifi");
        db.execSQL("DROP TABLE IF EXISTS t_session");
        db.execSQL(EventTable.DROP_TABLE_SQL);
        db.execSQL(LaunchTable.DROP_TABLE_SQL);
        db.execSQL("DROP TABLE IF EXISTS t_param");
        db.execSQL("DROP TABLE IF EXISTS t_page");
        db.execSQL(EventTypeTable.DROP_TABLE_SQL);
        db.execSQL(MonitorEventTable.DROP_TABLE_SQL);
        // create tables
        db.execSQL("CREATE TABLE IF NOT EXISTS t_session(_id INTEGER PRIMARY KEY AUTOINCREMENT,session_id TEXT NOT NULL,start_time INTEGER NOT NULL,end_time INTEGER DEFAULT NULL,state INTEGER DEFAULT 0,app_version TEXT,network TEXT,ab_codes TEXT)");
        db.execSQL(EventTable.CREATE_TABLE_SQL);
        db.execSQL(LaunchTable.CREATE_TABLE_SQL);
        // A param links to its event by two keys: event_id text and event_minor_id, the event
        // row's _id. Both must match in the upload query and in the t_event delete trigger.
        db.execSQL("CREATE TABLE IF NOT EXISTS t_param(_id INTEGER PRIMARY KEY AUTOINCREMENT,param_name TEXT NOT NULL,param_value TEXT NOT NULL,event_id TEXT NOT NULL,event_minor_id INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS t_page(_id INTEGER PRIMARY KEY AUTOINCREMENT,session_id TEXT NOT NULL, page_id TEXT NOT NULL, start_time INTEGER NOT NULL,end_time INTEGER DEFAULT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS t_wifi(_id INTEGER PRIMARY KEY AUTOINCREMENT,session_id TEXT NOT NULL, name TEXT DEFAULT NULL, time INTEGER DEFAULT NULL)");
        db.execSQL(EventTypeTable.CREATE_TABLE_SQL);
        db.execSQL(MonitorEventTable.CREATE_TABLE_SQL_LATEST);
        // create triggers
        db.execSQL("CREATE TRIGGER trigger_auto_delete_event AFTER DELETE ON t_session BEGIN DELETE FROM t_event WHERE session_id = OLD.session_id; END");
        db.execSQL("CREATE TRIGGER trigger_auto_delete_launch AFTER DELETE ON t_session BEGIN DELETE FROM t_launch WHERE session_id = OLD.session_id; END");
        db.execSQL("CREATE TRIGGER trigger_auto_delete_page AFTER DELETE ON t_session BEGIN DELETE FROM t_page WHERE session_id =  OLD.session_id; END");
        db.execSQL("CREATE TRIGGER trigger_auto_delete_wifi AFTER DELETE ON t_session BEGIN DELETE FROM t_wifi WHERE session_id =  OLD.session_id; END");
        db.execSQL(EventTable.CREATE_TRIGGER_SQL);
    }

    /**
     * Catches any exception and leaves whatever part of the schema was built in place; the caller
     * cannot tell whether all statements ran.
     */
    private void createTablesSafely(SQLiteDatabase db) {
        try {
            recreateTables(db);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The whole migration runs in one transaction. If migrateSchema throws, the error is
        // logged and all tables are rebuilt at the latest schema, and that rebuild is committed.
        db.beginTransaction();
        try {
            migrateSchema(db, oldVersion, newVersion);
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            Log.e(TAG, "Schema migration failed, rebuilding tables", ex);
            // recreateTables drops every table it knows, so stored data is lost on this path.
            createTablesSafely(db);
            db.setTransactionSuccessful();
        } finally {
            // Commits whichever path ran, since both mark the transaction successful; an error
            // thrown by endTransaction itself is only printed.
            endTransactionSafely(db);
        }
    }

    /**
     * Each case moves the schema from version N to N+1 and then recurses with N+1. For example,
     * oldVersion 10 with newVersion 14 adds error_code at step 10, then the wifi table and session
     * changes at 11, launch source at 12 and monitor uuid at 13, and the call with 14 returns at
     * the guard. Versions 1 to 7 are rebuilt in one step, and an oldVersion with no case changes
     * nothing.
     */
    private void migrateSchema(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This guard also ends the recursion. With newVersion 12 and oldVersion 10, steps 10 and
        // 11 run, and the call with 12 returns here, so later steps are skipped.
        if (oldVersion >= newVersion) return;
        switch (oldVersion) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // The rebuild drops and recreates every table at the latest schema, so data from
                // these versions is discarded and no further steps follow.
                createTablesSafely(db);
                break;
            case 8:
                SessionTable.addVersionAndNetworkColumns(db);
                /* add t_event column event_type */
                EventTable.addEventTypeColumn(db);
                /* create t_event_type table */
                EventTypeTable.createTable(db);
                migrateSchema(db, 9, newVersion);
                break;
            case 9:
                /* create t_monitor_event table in version 9 */
                MonitorEventTable.createTable(db);
                migrateSchema(db, 10, newVersion);
                break;
            case 10:
                /* add t_monitor_event column error_code in version 10 */
                MonitorEventTable.addErrorCodeColumn(db);
                migrateSchema(db, 11, newVersion);
                break;
            case 11:
                WifiTable.createTable(db);
                SessionTable.addAbCodesAndWifiTrigger(db);
                migrateSchema(db, 12, newVersion);
                break;
            case 12:
                LaunchTable.addSourceColumn(db);
                migrateSchema(db, 13, newVersion);
                break;
            case 13:
                MonitorEventTable.addUuidColumn(db);
                migrateSchema(db, 14, newVersion);
                break;
        }
    }

    /**
     * Drops every non-system table and recreates the schema.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String DB_All_Table_QUERY = "SELECT name FROM sqlite_master WHERE type='table'";
        // Names are collected and the cursor closed before any DROP, so the loop never reads
        // sqlite_master while it changes.
        Cursor cursor = db.rawQuery(DB_All_Table_QUERY, null);
        List<String> tableList = new ArrayList<String>();
        while (cursor.moveToNext()) {
            tableList.add(cursor.getString(0));
        }
        cursor.close();
        for (String table : tableList) {
            // Skips only names with the sqlite_ prefix, such as sqlite_sequence made by
            // AUTOINCREMENT; every other table is dropped, whatever created it.
            if (table.startsWith("sqlite_")) continue;
            String dropCommand = "DROP TABLE IF EXISTS " + table;
            db.execSQL(dropCommand);
            Log.d(TAG, "Clear database with:" + table);
        }
        // Rebuilds at the current schema, so a downgrade always ends with empty tables.
        createTablesSafely(db);
    }

    private static void endTransactionSafely(SQLiteDatabase db) {
        try {
            db.endTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads all valid sessions together with their events, launches, pages and wifi records.
     *
     * @return The packet holding the stored data
     */
    public UploadPacket buildUploadPacket(MigrationConfig config) {

        SQLiteDatabase db = getWritableDatabase();
        UploadPacket packet = new UploadPacket(config);
        Cursor c;
        //---------------------------------session table-----------------------------------------//
        String SESSION_QUERY = "SELECT * FROM t_session"
                + " WHERE session_id IS NOT NULL AND "
                + "start_time IS NOT NULL AND "
                + "end_time IS NOT NULL AND "
                + "end_time >= "
                + "start_time";
        // Only finished sessions are read: a row with start 1000 and end 900, or with a NULL
        // end_time, is skipped. The event, launch and page joins repeat the same test, so children
        // of skipped sessions are left out too.
        c = db.rawQuery(SESSION_QUERY, null);
        if (c != null) {
            while (c.moveToNext()) {
                SessionEntity sessionEntity = new SessionEntity();
                sessionEntity.sessionId = c.getString(c.getColumnIndex("session_id"));
                sessionEntity.startTime = c.getLong(c.getColumnIndex("start_time"));
                sessionEntity.endTime = c.getLong(c.getColumnIndex("end_time"));
                sessionEntity.appVersion = c.getString(c.getColumnIndex("app_version"));
                sessionEntity.network = c.getString(c.getColumnIndex("network"));
                sessionEntity.abCodes = c.getString(c.getColumnIndex("ab_codes"));
                packet.addSession(sessionEntity);
            }
            c.close();
        }
        //----------------------------------event table------------------------------------------//
        String EVENT_QUERY = "SELECT events." + EventTable._ID + ", events." + EventTable.COLUMN_EVENT_ID
                + ", events." + EventTable.COLUMN_SESSION_ID + ", events." + EventTable.COLUMN_START_TIME
                + ", events." + EventTable.COLUMN_DURATION + ", events." + EventTable.COLUMN_EVENT_TYPE
                + " FROM " + EventTable.TABLE_NAME + " AS events INNER JOIN "
                + "t_session AS sessions ON events." + EventTable.COLUMN_SESSION_ID
                + " = sessions.session_id WHERE events."
                + EventTable.COLUMN_EVENT_ID + " IS NOT NULL AND events."
                + EventTable.COLUMN_START_TIME + " IS NOT NULL AND sessions."
                + "start_time IS NOT NULL AND sessions."
                + "end_time IS NOT NULL AND sessions."
                + "end_time >= sessions."
                + "start_time";
        // The inner join keeps only events whose session passes the finished test.
        // events.session_id needs no NULL check, because a NULL never matches in the join.
        c = db.rawQuery(EVENT_QUERY, null);
        if (c != null) {
            while (c.moveToNext()) {
                EventEntity event = new EventEntity();
                event.id = c.getLong(c.getColumnIndex(EventTable._ID));
                event.eventId = c.getString(c.getColumnIndex(EventTable.COLUMN_EVENT_ID));
                event.sessionId = c.getString(c.getColumnIndex(EventTable.COLUMN_SESSION_ID));
                event.startTime = c.getLong(c.getColumnIndex(EventTable.COLUMN_START_TIME));
                event.duration = c.getDouble(c.getColumnIndex(EventTable.COLUMN_DURATION));
                event.eventType = c.getString(c.getColumnIndex(EventTable.COLUMN_EVENT_TYPE));
                //------------------------------event param table--------------------------------------//
                String PARAM_QUERY = "SELECT * FROM t_param"
                        + " WHERE event_minor_id = ? AND "
                        + "event_id = ?";
                // The event's row _id, as text, and its event_id form the lookup pair, the same
                // pair the t_event delete trigger uses to remove params.
                String[] query_params = {event.id + "",
                        event.eventId};
                // Runs once per event while the outer event cursor is still open; each child
                // cursor is closed before the next event is read.
                Cursor child = db.rawQuery(PARAM_QUERY, query_params);
                if (child != null) {
                    while (child.moveToNext()) {
                        EventParam eventParam = new EventParam();
                        eventParam.name = child.getString(child.getColumnIndex("param_name"));
                        eventParam.value = child.getString(child.getColumnIndex("param_value"));
                        event.params.add(eventParam);
                    }
                    child.close();
                }
                packet.addEvent(event);
            }
            c.close();
        }
        //----------------------------------launch table-----------------------------------------//
        String LAUNCH_QUERY = "SELECT launches." + LaunchTable.COLUMN_SESSION_ID + ", launches."
                + LaunchTable.COLUMN_START_TIME + ", launches." + LaunchTable.COLUMN_DURATION
                + ", launches." + LaunchTable.COLUMN_SOURCE
                + " FROM " + LaunchTable.TABLE_NAME + " AS launches INNER JOIN "
                + "t_session AS sessions ON launches." + LaunchTable.COLUMN_SESSION_ID
                + " = sessions.session_id WHERE launches."
                + LaunchTable.COLUMN_SESSION_ID + " IS NOT NULL AND launches."
                + LaunchTable.COLUMN_START_TIME + " IS NOT NULL AND launches."
                + LaunchTable.COLUMN_DURATION + " > 0 AND sessions."
                + "start_time IS NOT NULL AND sessions."
                + "end_time IS NOT NULL AND sessions."
                + "end_time >= sessions."
                + "start_time";
        // Unlike events, launches also need duration > 0, so a row left at the column's default of
        // 0 is not uploaded.
        c = db.rawQuery(LAUNCH_QUERY, null);
        if (c != null) {
            while (c.moveToNext()) {
                LaunchEntity launchEntity = new LaunchEntity();
                launchEntity.sessionId = c.getString(c.getColumnIndex(LaunchTable.COLUMN_SESSION_ID));
                launchEntity.startTime = c.getLong(c.getColumnIndex(LaunchTable.COLUMN_START_TIME));
                launchEntity.duration = c.getDouble(c.getColumnIndex(LaunchTable.COLUMN_DURATION));
                launchEntity.source = c.getString(c.getColumnIndex(LaunchTable.COLUMN_SOURCE));
                packet.addLaunch(launchEntity);
            }
            c.close();
        }
        //-----------------------------------page table------------------------------------------//
        for (SessionEntity s : packet.getSessions()) {
            // Pages and wifi rows are read one session at a time, only for sessions already in the
            // packet. The join repeats the finished test, although each listed session has already
            // passed it.
            String PAGE_QUERY = "SELECT pages.session_id, pages."
                    + "page_id, pages.start_time, pages."
                    + "end_time FROM t_page"
                    + " AS pages INNER JOIN t_session"
                    + " AS sessions ON pages.session_id"
                    + " = sessions.session_id"
                    + " WHERE pages.session_id = ?"
                    + " AND pages.start_time IS NOT NULL"
                    + " AND sessions.start_time IS NOT NULL AND sessions."
                    + "end_time IS NOT NULL AND sessions.end_time"
                    + " >= sessions.start_time";
            c = db.rawQuery(PAGE_QUERY, new String[]{s.sessionId});
            if (c != null) {
                // A SessionPages entry is added for every session even when no page matches, so
                // its page list can be empty.
                SessionPages sPages = new SessionPages();
                sPages.sessionId = s.sessionId;
                while (c.moveToNext()) {
                    PageEntity page = new PageEntity();
                    page.sessionId = s.sessionId;
                    page.pageId = c.getString(c.getColumnIndex("page_id"));
                    page.startTime = c.getLong(c.getColumnIndex("start_time"));
                    page.endTime = c.getLong(c.getColumnIndex("end_time"));
                    sPages.pages.add(page);
                }
                packet.addSessionPages(sPages);
                c.close();
            }
            //----------------------------------wifi table---------------------------------------//
            Collection<WifiEntity> wifies = queryWifis(db, s);
            // queryWifis returns null when there are no rows, so addWifis is called only for
            // sessions that have wifi records.
            if (wifies != null) {
                packet.addWifis(wifies);
            }
        }

        return packet;
    }

    /**
     * Column indexes are looked up once, before the loop. The method returns null both when
     * rawQuery gives no cursor and when no rows match, and never returns an empty list.
     */
    private Collection<WifiEntity> queryWifis(SQLiteDatabase db, SessionEntity session) {
        String WIFI_QUERY = "SELECT session_id, name, time FROM t_wifi WHERE session_id = ?";
        Cursor c = db.rawQuery(WIFI_QUERY, new String[]{session.sessionId});
        if (c == null) {
            return null;
        }
        List<WifiEntity> wifies = new ArrayList<>();
        int nameColumnIndex = c.getColumnIndex("name");
        int timeColumnIndex = c.getColumnIndex("time");
        while (c.moveToNext()) {
            WifiEntity wifi = new WifiEntity();
            wifi.sessionId = session.sessionId;
            wifi.name = c.getString(nameColumnIndex);
            wifi.time = c.getLong(timeColumnIndex);
            wifies.add(wifi);
        }
        c.close();
        return wifies.isEmpty() ? null : wifies;
    }

    /**
     * @return -1 if the packet is null, otherwise the number of sessions whose delete ran without error
     */
    public int deleteSessions(UploadPacket packet) {
        if (packet == null) return -1;

        SQLiteDatabase db = getWritableDatabase();
        int result = 0;
        // Each session is deleted on its own, with no transaction, so one failing delete does not
        // stop the rest. The triggers on t_session then clear that session's events, launches,
        // pages and wifi rows.
        for (SessionEntity s : packet.getSessions()) {
            try {
                db.delete("t_session", "session_id"
                        + " = ?", new String[]{s.sessionId});
                // A session is counted even when no row matched its id, because the delete's row
                // count is not checked.
                result++;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }


}
