/*
 * Stores pending analytics events in SQLite through a ContentProvider whose authority is the host
 * package name plus AUTHORITY_SUFFIX. URIs are routed by a UriMatcher: the events collection and
 * single events map to the events table, which is queried with a LEFT JOIN to sessions, and
 * session URIs map to the sessions table. Updates to event params, app global params and geo
 * location change in-memory holders and DeviceInfoCollector instead of a table. onCreate has to
 * run before anything else, because it builds the matcher, the projections and the helper,
 * publishes INSTANCE for the static put helpers and opens a new session row. Inserts stamp each
 * event with the newest session id, a generated log id and the current geo JSON, and deletes also
 * prune sessions that no event references.
 */
package com.renvozo.library.analytics.sdk.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renvozo.library.analytics.sdk.content.ConfigHolder;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.filter.ContentFilter;
import com.renvozo.library.analytics.sdk.logging.Logger;

import java.util.HashMap;
import java.util.Set;

/**
 * 日志采集库内部使用的 ContentProvider，用于存储待上传的事件及其参数
 *
 */
public class EventContentProvider extends ContentProvider {
    private static final String TAG = "EventContentProvider";

    /**
     * Codes returned by uriMatcher for each registered path; any other URI yields
     * UriMatcher.NO_MATCH, which query and getType reject while insert, delete and update fall
     * through to the events table.
     */
    private static final int MATCH_EVENTS = 1;
    private static final int MATCH_EVENT_ID = 2;
    private static final int MATCH_EVENT_PARAMS = 3;
    private static final int MATCH_APP_GLOBAL_PARAMS = 4;
    private static final int MATCH_SESSIONS = 5;
    private static final int MATCH_GEO_LOCATION = 6;

    /**
     * Appended to the host package name in onCreate, so each app embedding the library exposes its
     * own provider authority.
     */
    public static final String AUTHORITY_SUFFIX = ".analytics.EventDbProvider";

    //DB表名
    public static final String TABLE_EVENTS = "events";
    /**
     * The '#' wildcard matches only a numeric segment, which parseEventId reads as path segment 1.
     */
    public static final String PATH_EVENT_ID = TABLE_EVENTS + "/#";
    public static final String PATH_EVENT_PARAMS = "eventsparams";
    public static final String PATH_APP_GLOBAL_PARAMS = "appglobalparams";
    public static final String PATH_GEO_LOCATION = "geolocationinfo";
    public static final String PATH_SESSIONS = "sessions";

    public volatile ConfigHolder sharedDbHelper;

    /**
     * Limits the number of results when queried
     */
    public static final int DEFAULT_LIMIT = 64;

    //用于保存 ContentProvider 的实例对象，它随着 provider 创建生成
    public volatile static EventContentProvider INSTANCE;

    //用于匹配 URI 的类型
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Column names mapped to themselves; handed to ContentFilter.filter together with incoming
     * values before events or sessions are written.
     */
    private final HashMap<String, String> eventProjection = new HashMap<>();
    private final HashMap<String, String> sessionProjection = new HashMap<>();

    /**
     * globalParams is only changed inside blocks synchronized on this provider (directly or
     * through INSTANCE), and after each change its JSON is mirrored into DeviceInfoCollector under
     * "global_params"; geoLocationStore is filled by geo-location updates and read by every event
     * insert.
     */
    private GlobalParams globalParams = new GlobalParams();
    private EventExtras geoLocationStore = new EventExtras();
    private EventDatabaseHelper dbHelper;

    @Override
    public boolean onCreate() {
        // Published first, so putPreference and putGlobalParam stop returning -1 once the provider
        // exists.
        INSTANCE = this;
        // Protected factory, so a subclass can supply a different helper.
        dbHelper = createDbHelper(getContext());
        String authority = getContext().getPackageName() + AUTHORITY_SUFFIX;
        //对外提供的 URI
        uriMatcher.addURI(authority, TABLE_EVENTS, MATCH_EVENTS);
        uriMatcher.addURI(authority, PATH_EVENT_ID, MATCH_EVENT_ID);
        uriMatcher.addURI(authority, PATH_EVENT_PARAMS, MATCH_EVENT_PARAMS);
        uriMatcher.addURI(authority, PATH_APP_GLOBAL_PARAMS, MATCH_APP_GLOBAL_PARAMS);
        uriMatcher.addURI(authority, PATH_GEO_LOCATION, MATCH_GEO_LOCATION);
        uriMatcher.addURI(authority, PATH_SESSIONS, MATCH_SESSIONS);

        //字段映射集合
        eventProjection.put(BaseColumns._ID, BaseColumns._ID);
        eventProjection.put("event_id", "event_id");
        eventProjection.put("event_type", "event_type");
        eventProjection.put("event_source", "event_source");
        eventProjection.put("time", "time");
        eventProjection.put("duration", "duration");
        eventProjection.put("params", "params");
        eventProjection.put("device_info", "device_info");
        eventProjection.put("session_id", "session_id");
        eventProjection.put("event_persistent", "event_persistent");
        eventProjection.put("event_log_id", "event_log_id");
        eventProjection.put("switch_state", "switch_state");
        eventProjection.put("permission_state", "permission_state");
        eventProjection.put("bssid", "bssid");
        eventProjection.put("geo_location_info", "geo_location_info");
        eventProjection.put("event_priority", "event_priority");

        sessionProjection.put("session_id", "session_id");
        sessionProjection.put("session_value", "session_value");

        // Each provider start adds a sessions row with an empty session_value; because insert
        // attaches events to the highest session_id, events written after this start join the new
        // session.
        ContentValues contentValues = new ContentValues();
        contentValues.put("session_value", "");
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        database.insert("sessions", null, contentValues);

        return true;
    }

    protected EventDatabaseHelper createDbHelper(Context context) {
        return EventDatabaseHelper.getInstance(context);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable
                        String sortOrder) {
        // Only the events collection and single-event URIs can be queried; sessions and every
        // other path throw.
        switch (uriMatcher.match(uri)) {
            case MATCH_EVENTS:
                //查询所有的事件
                int limit = parseLimit(uri, "limit", DEFAULT_LIMIT);
                // A limit query parameter overrides the default of 64, e.g. events?limit=10 yields
                // LIMIT 10, while 0 or a negative value drops the LIMIT clause.
                return queryEvents(selection, selectionArgs, sortOrder, limit);
            case MATCH_EVENT_ID:
                //查询指定的事件
                selection = BaseColumns._ID + "=" + parseEventId(uri);
                // The id from the path replaces any caller selection; selectionArgs are dropped
                // because the built clause has no placeholders, and -1 removes the limit.
                return queryEvents(selection, null, sortOrder, -1);
            default:
                throw new IllegalArgumentException("Teemo does not support URL " + uri);
        }
    }

    /**
     * Builds raw SQL instead of using the projection maps, so all columns of both tables come
     * back; selection and sortOrder are inserted as given and only selectionArgs are bound.
     */
    private Cursor queryEvents(@Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder, int limit) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        //sqlBuilder
        StringBuilder queryBuilder = new StringBuilder();
        // Example: selection "time>?" with limit 64 gives SELECT * FROM events LEFT JOIN sessions
        // ON events.session_id=sessions.session_id WHERE time>? LIMIT 64; the LEFT JOIN keeps
        // events whose session row is gone.
        queryBuilder.append("SELECT * FROM ").append(TABLE_EVENTS)
                .append(" LEFT JOIN ").append("sessions").append(" ON ")
                .append(TABLE_EVENTS).append('.').append("session_id")
                .append('=')
                .append("sessions").append('.').append("session_id");
        if (null != selection && selection.length() > 0) {
            queryBuilder.append(" WHERE ").append(selection);
        }
        if (null != sortOrder && sortOrder.length() > 0) {
            queryBuilder.append(" ORDER BY ").append(sortOrder);
        }
        if (limit > 0) {
            queryBuilder.append(" LIMIT ").append(limit);
        }

        queryBuilder.append(";");
        return db.rawQuery(queryBuilder.toString(), selectionArgs);
    }

    @Nullable
    @Override
    public Bundle call(@NonNull String method, @Nullable String arg, @Nullable Bundle extras) {
        // Forwards the call to the context returned by TeemoContext.getInstance(), and returns
        // null when no context exists yet.
        TeemoContext teemoContext = TeemoContext.getInstance();
        if (teemoContext == null) {
            return null;
        }
        return teemoContext.dispatchCallback(teemoContext, method, arg, extras);
    }

    /**
     * A missing parameter yields the default, and a non-numeric one such as "abc" is rethrown as
     * IllegalArgumentException naming the parameter.
     */
    private int parseLimit(Uri uri, String parameterName, int defaultValue) {
        String limitParam = uri.getQueryParameter(parameterName);
        if (limitParam == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(limitParam);
        } catch (NumberFormatException ex) {
            throw new IllegalArgumentException(
                    "Integer required for " + parameterName + " parameter but value '" + limitParam + "' was found instead.", ex);
        }

    }

    /**
     * Parentheses let the id clause be ANDed with a caller selection, e.g. events/42 gives
     * (_id=42).
     */
    @NonNull
    private String buildIdSelection(Uri uri) {
        return new StringBuilder().append("(")
                .append(BaseColumns._ID)
                .append("=")
                .append(parseEventId(uri))
                .append(")")
                .toString();
    }

    /**
     * events/42 with selection "time>?" becomes (_id=42) AND (time>?); the caller's selectionArgs
     * still bind only to the caller's placeholders.
     */
    private String withIdSelection(Uri uri, @Nullable String selection) {
        if (selection == null || selection.length() == 0) {
            return buildIdSelection(uri);
        }
        return buildIdSelection(uri) + " AND (" + selection + ")";
    }

    /**
     * Segment 1 is the number after events/; digits too large for a long still fail parsing and
     * are reported as IllegalArgumentException.
     */
    private long parseEventId(Uri uri) {
        try {
            return Long.parseLong(uri.getPathSegments().get(1));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid call id in uri: " + uri, e);
        }
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // Only the events collection reports a directory type; event params share the single-event
        // item type.
        switch (uriMatcher.match(uri)) {
            case MATCH_EVENTS:
                return "vnd.android.cursor.dir/" + TABLE_EVENTS;
            case MATCH_EVENT_ID:
            case MATCH_EVENT_PARAMS:
                return "vnd.android.cursor.item/" + TABLE_EVENTS;
            case MATCH_APP_GLOBAL_PARAMS:
                return "vnd.android.cursor.item/appglobalparam";
            case MATCH_SESSIONS:
                return "vnd.android.cursor.item/sessions";
            case MATCH_GEO_LOCATION:
                return "vnd.android.cursor.item/geolocationinfo";
            default:
                throw new IllegalArgumentException("Invalid URI: " + uri);
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Null values produce no row and a null result.
        if (null == values) {
            return null;
        }
        int matchResult = uriMatcher.match(uri);
        // Sessions are inserted straight after filtering; SQLiteDatabase.insert returns -1 on
        // failure, so any non-positive row id yields null.
        if (matchResult == MATCH_SESSIONS) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentFilter.filter(sessionProjection, values);
            long rowId = db.insert("sessions", null, values);
            if (rowId > 0) {
                return ContentUris.withAppendedId(uri, rowId);
            }
            return null;
        }
        // Global params and geo location change only through update, so inserting into them
        // throws.
        if (matchResult == MATCH_APP_GLOBAL_PARAMS) {
            throw new UnsupportedOperationException("Teemo does not support insert for " + uri);
        }
        if (matchResult == MATCH_GEO_LOCATION) {
            throw new UnsupportedOperationException("Teemo does not support insert for " + uri);
        }

        //提供一个设备信息的额外字段值
        if (values.getAsInteger("event_type") > 0) {
            // Only rows with a positive event_type get the device info snapshot, and only when the
            // caller did not supply device_info already.
            if (!values.keySet().contains("device_info")) {
                values.put("device_info", getDeviceInfo());
            }
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Filtering runs before the stamped columns are added, so session_id, event_log_id and
        // geo_location_info below are not subject to the projection.
        ContentFilter.filter(eventProjection, values);
        // Takes the newest session id, normally the row added by the latest onCreate; longForQuery
        // throws if the sessions table has no rows.
        Long sessionId = DatabaseUtils.longForQuery(db, "select session_id from sessions order by session_id desc limit 1", null);
        values.put("session_id", sessionId);
        // Each event gets a log id from IdGenerator and the geo JSON held at the moment of
        // insertion.
        values.put("event_log_id", IdGenerator.next());
        values.put("geo_location_info", geoLocationStore.getJson());
        long rowId = db.insert(TABLE_EVENTS, null, values);
        if (rowId > 0) {
            return ContentUris.withAppendedId(uri, rowId);
        }
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        int matchResult = uriMatcher.match(uri);
        // Sessions, geo location and event params cannot be deleted through this provider.
        if (matchResult == MATCH_SESSIONS || matchResult == MATCH_GEO_LOCATION || matchResult == MATCH_EVENT_PARAMS) {
            throw new UnsupportedOperationException("Teemo does not support delete for " + uri);
        }
        if (matchResult == MATCH_EVENT_ID) {
            // events/# narrows the caller's selection to that id, the same way update does.
            selection = withIdSelection(uri, selection);
        }

        // For global params, selectionArgs lists the keys to remove and selection is ignored; the
        // result counts only keys that were present.
        if (matchResult == MATCH_APP_GLOBAL_PARAMS) {
            //加锁删除 globalParams 中的参数并保存
            synchronized (this) {
                int deleteCount = globalParams.removeParams(selectionArgs);
                DeviceInfoCollector.putValue("global_params", globalParams.toString());
                return deleteCount;
            }
        }
        //删除事件，并清理不再被事件引用的 session
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int rowsDeleted = db.delete(TABLE_EVENTS, selection, selectionArgs);
        // Deletes every session that no event references except the highest-numbered such session,
        // since the subquery sorts descending and OFFSET 1 skips its first row; e.g. sessions
        // 1,2,3 with events only in 2 leave 2 and 3.
        String sessionDelete = "delete FROM sessions" +
                " WHERE session_id IN " +
                " (SELECT session_id FROM sessions WHERE"
                + " session_id NOT IN (SELECT distinct session_id FROM " + TABLE_EVENTS
                + " WHERE session_id NOT NULL )" +
                " ORDER BY session_id" +
                " DESC limit -1 offset 1 " +
                ");";
        db.execSQL(sessionDelete);
        return rowsDeleted;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        int matchResult = uriMatcher.match(uri);
        SQLiteDatabase db;
        // Session updates go to SQLite after filtering through sessionProjection.
        if (matchResult == MATCH_SESSIONS) {
            db = dbHelper.getWritableDatabase();
            ContentFilter.filter(sessionProjection, values);
            int rowsUpdate = db.update("sessions", values, selection, selectionArgs);
            return rowsUpdate;
        }

        if (matchResult == MATCH_EVENT_PARAMS) {
            // Each key is written to DeviceInfoCollector and counted, so two keys return 2 whether
            // or not any value changed.
            Set<String> params = values.keySet();
            if (null == params) {
                return 0;
            }
            int rowUpdated = 0;
            synchronized (this) {
                for (String param : params) {
                    rowUpdated++;
                    DeviceInfoCollector.putValue(param, values.getAsString(param));
                }
            }
            return rowUpdated;
        }
        if (matchResult == MATCH_APP_GLOBAL_PARAMS) {
            synchronized (this) {
                // putAll truncates long keys and values, drops keys whose value is empty, and
                // returns the number of entries processed; the rebuilt JSON is then mirrored under
                // "global_params".
                int rowUpdated = globalParams.putAll(values);
                DeviceInfoCollector.putValue("global_params", globalParams.toString());
                return rowUpdated;
            }
        }
        if (matchResult == MATCH_GEO_LOCATION) {
            // The values are read into geoLocationStore without taking the provider lock, and one
            // row is always reported.
            geoLocationStore.readFromValues(values);
            return 1;
        }
        if (matchResult == MATCH_EVENT_ID) {
            selection = withIdSelection(uri, selection);
        }
        // Event URIs and every unmatched URI update the events table, with values filtered through
        // eventProjection first.
        db = dbHelper.getWritableDatabase();
        ContentFilter.filter(eventProjection, values);
        return db.update(TABLE_EVENTS, values, selection, selectionArgs);
    }

    /**
     * Writes one DeviceInfoCollector value from static code; returns -1 before onCreate has run,
     * otherwise 1, and locks the instance so it serializes with the provider's own writes.
     */
    protected static int putPreference(String key, String val) {
        EventContentProvider instance = INSTANCE;
        if (null == instance) {
            return -1;
        }
        synchronized (instance) {
            DeviceInfoCollector.putValue(key, val);
            return 1;
        }
    }

    /**
     * Same pattern for one global parameter: returns -1 without a provider, otherwise putParam's
     * result, and republishes the parameter JSON under "global_params".
     */
    protected static int putGlobalParam(String key, String val) {
        EventContentProvider instance = INSTANCE;
        if (null == instance) {
            return -1;
        }
        synchronized (instance) {
            int writeSuccess = instance.globalParams.putParam(key, val);
            DeviceInfoCollector.putValue("global_params", instance.globalParams.toString());
            return writeSuccess;
        }
    }

    /**
     * Collects device info under the provider lock, so it cannot interleave with global-param or
     * preference writes, and logs the elapsed milliseconds.
     */
    private String getDeviceInfo() {
        String deviceInfo;
        long start = System.currentTimeMillis();
        synchronized (this) {
            deviceInfo = DeviceInfoCollector.getDeviceInfo(getContext());
        }
        Logger.info(TAG, "TimeElapsed(%s):%sms", "getEventDeviceInfo", (System.currentTimeMillis() - start));
        return deviceInfo;
    }

}
