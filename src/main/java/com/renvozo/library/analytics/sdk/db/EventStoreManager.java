package com.renvozo.library.analytics.sdk.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventDbContract.EventColumns;
import com.renvozo.library.analytics.sdk.db.EventDbContract.SessionColumns;
import com.renvozo.library.analytics.sdk.event.EventInfo;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.utils.AppSystemUtils;

/**
 * Static helpers that move events, sessions and parameters through the app's analytics content
 * provider. Provider errors are caught and logged, then reported as -1 or 0. These are the same
 * values returned when nothing was inserted or matched.
 */
public final class EventStoreManager {
    private static final String logTag = "EventStoreManager";

    /**
     * These three fields are stamped onto every event built by toContentValues afterwards. Events
     * already built keep the values they had.
     */
    private static String switchState;
    private static String permissionState;
    /**
     * Starts as "no_wifi", and setWifiBssid never stores null or empty, so the bssid column is
     * always written.
     */
    private static String wifiBssid = "no_wifi";

    /**
     * Insert one event into database
     *
     * @param context Application Context
     * @param event EventInfo
     * @return the row ID of the newly inserted event, or -1 if an error occurred.
     */
    public static long insertEvent(@NonNull Context context, EventInfo event) {
        long id = -1;
        final ContentResolver contentResolver = context.getContentResolver();
        try {
            final ContentValues values = toContentValues(event);
            // The log id is elapsed time since boot, from getElapsedTime. Its unit depends on the
            // device's API level, and it restarts from zero after a reboot.
            putLong(values, EventColumns.EVENT_LOG_ID, getElapsedTime());

            final Uri returnUri = contentResolver.insert(getEventsUri(context), values);
            if (returnUri != null) {
                final String lastPath = returnUri.getPathSegments().get(1);
                if (!TextUtils.isEmpty(lastPath)) {
                    id = Long.parseLong(lastPath);
                }
            }
        } catch (Exception e) {
            Logger.d(logTag, e.toString());
            e.printStackTrace();
        }

        return id;
    }

    /**
     * Delete an event specified by rowId
     *
     * @param context Application Context
     * @param rowId The row Id of the event to delete
     * @return The number of rows affected
     */
    public static int deleteEvent(@NonNull Context context, long rowId) {
        // Negative ids, such as the -1 from a failed insert, return 0 without reaching the
        // provider.
        if (rowId < 0) {
            return 0;
        }

        final String selection = EventColumns._ID + "=?";
        final String[] selectionArgs = { String.valueOf(rowId) };
        return deleteEvents(context, selection, selectionArgs);
    }

    /**
     * Delete multiple events
     *
     * @param context Application Context
     * @param selection A filter declaring which rows to delete
     * @param selectionArgs Arguments may be included in the selection
     * @return The number of rows affected
     */
    public static int deleteEvents(@NonNull Context context, String selection, String[] selectionArgs) {
        final ContentResolver contentResolver = context.getContentResolver();

        int rowsAffected = 0;
        try {
            rowsAffected = contentResolver.delete(getEventsUri(context), selection, selectionArgs);
        } catch (Exception e) {
            Logger.d(logTag, e.toString());
            e.printStackTrace();
        }

        return rowsAffected;
    }

    /**
     * Update one event specified by rowId
     *
     * @param context Application Context
     * @param rowId The row Id of the event to update
     * @param event EventInfo
     * @return The number of rows affected
     */
    public static int updateEvent(@NonNull Context context, long rowId, EventInfo event) {
        final String selection = EventColumns._ID + "=?";
        final String[] selectionArgs = { String.valueOf(rowId) };
        return updateEvents(context, event, selection, selectionArgs);
    }

    /**
     * Update multiple events
     *
     * @param context Application Context
     * @param event EventInfo
     * @param selection A filter declaring which rows to update
     * @param selectionArgs Arguments may be included in the selection
     * @return The number of rows affected
     */
    public static int updateEvents(@NonNull Context context, EventInfo event,
            String selection, String[] selectionArgs) {
        final ContentResolver contentResolver = context.getContentResolver();
        // toContentValues runs outside the try, so a null event or a null event id throws to the
        // caller here rather than returning 0.
        final ContentValues contentValues = toContentValues(event);
        final int size = contentValues.size();
        if (size == 0) {
            Logger.d(logTag, "In update method，The contentValues size is zero");
            return 0;
        }
        int rowsAffected = 0;
        try {
            rowsAffected = contentResolver.update(getEventsUri(context),
                    contentValues, selection, selectionArgs);
        } catch (Exception e) {
            Logger.d(logTag, e.toString());
            e.printStackTrace();
        }

        return rowsAffected;
    }

    /**
     * Insert one session value into database
     *
     * @param context Application Context
     * @param sessionValue The session value saved into database
     * @return the row ID of the newly inserted session, or -1 if an error occurred.
     */
    public static long insertSession(@NonNull Context context, String sessionValue) {
        long id = -1;
        final ContentResolver contentResolver = context.getContentResolver();
        try {
            final ContentValues values = new ContentValues();
            values.put(SessionColumns.SESSION_VALUE_COLUMN, sessionValue);

            final Uri returnUri = contentResolver.insert(getSessionsUri(context), values);
            if (returnUri != null) {
                final String lastPath = returnUri.getPathSegments().get(1);
                if (!TextUtils.isEmpty(lastPath)) {
                    id = Long.parseLong(lastPath);
                }
            }
        } catch (Exception e) {
            Logger.d(logTag, e.toString());
            e.printStackTrace();
        }

        return id;
    }

    /**
     * Update one session specified by rowId
     *
     * @param context Application Context
     * @param rowId The row Id of the session to update
     * @param sessionValue The session value saved into database
     * @return The number of rows affected
     */
    public static int updateSession(@NonNull Context context, long rowId,
            String sessionValue) {
        int rowsAffected = 0;
        final ContentResolver contentResolver = context.getContentResolver();
        final ContentValues values = new ContentValues();
        values.put(SessionColumns.SESSION_VALUE_COLUMN, sessionValue);
        // Sessions are matched on the session_id column, not on the BaseColumns _ID.
        final String selection = SessionColumns.SESSION_ID_COLUMN + "=?";
        final String[] selectionArgs = { String.valueOf(rowId) };
        try {
            rowsAffected = contentResolver.update(getSessionsUri(context), values,
                    selection, selectionArgs);
        } catch (Exception e) {
            Logger.d(logTag, e.toString());
            e.printStackTrace();
        }

        return rowsAffected;
    }

    /**
     * Query events matching selection
     *
     * @param context Application Context
     * @param projection A list of which columns to return
     * @param selection A filter declaring which rows to return
     * @param selectionArgs Arguments may be included in the selection
     * @param sortOrder How to order the rows
     * @return A Cursor object, which is positioned before the first entry, or null if an error occurred.
     */
    public static Cursor queryEvents(@NonNull Context context, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        final ContentResolver contentResolver = context.getContentResolver();
        // The caller owns a non-null cursor and must close it. Null comes back when the provider
        // throws.
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(getEventsUri(context), projection, selection,
                    selectionArgs, sortOrder);
        } catch (Exception e) {
            Logger.d(logTag, e.getMessage());
        }

        return cursor;
    }

    /**
     * @param context Application Context
     * @return the number of events in the database
     */
    public static long countEvents(@NonNull Context context) {
        return countEntries(context, null, null);
    }

    /**
     * @param context Application Context
     * @param selection A filter declaring which rows to count
     * @param selectionArgs Arguments may be included in the selection
     * @return the number of events matching selection
     */
    public static long countEntries(@NonNull Context context, String selection,
            String[] selectionArgs) {
        // Reads the events table through the database helper in this process rather than through
        // the provider. SQLite errors are not caught and reach the caller. The database stays
        // open, as the provider and its open cursors share it.
        final SQLiteDatabase database = EventDatabaseHelper.getInstance(context)
                .getReadableDatabase();
        return DatabaseUtils.queryNumEntries(database, "events",
                selection, selectionArgs);
    }

    /**
     * Once the events table holds more rows than allowed, deletes the older
     * non-persistent events beyond the newest four fifths of the table.
     *
     * @param context Application Context
     * @return The number of rows deleted
     */
    public static int trimEvents(@NonNull Context context) {
        final String selection;
        final TeemoContext teemoContext = TeemoContext.getInstance();
        final boolean isInternalTest = teemoContext != null && teemoContext.isInternalTest();
        // Internal test builds trim once the table passes 30 rows instead of MAX_EVENT_COUNT.
        final int maxEventCount = isInternalTest ? 30 : EventDbContract.MAX_EVENT_COUNT;
        // Deletes only while the table holds more than maxEventCount rows. The offset is four
        // fifths of all rows, persistent ones included, rounded down by integer division. It skips
        // that many non-persistent rows from the highest _ID down, and LIMIT -1 deletes every row
        // past them. Example: 2500 rows with 100 persistent gives an offset of 2000, so the 400
        // lowest-id non-persistent rows are deleted and 2100 remain. With the test limit, 31 rows
        // gives an offset of 24.
        selection = maxEventCount + " < ("
                    + "   SELECT COUNT(" + EventColumns._ID + ") FROM events"
                    + ") AND " + EventColumns._ID + " IN ("
                    + "SELECT " + EventColumns._ID + " FROM events"
                    + " WHERE " + EventColumns.EVENT_PERSISTENT + "=0"
                    + " ORDER BY " + EventColumns._ID + " DESC "
                    + " LIMIT -1 OFFSET ((SELECT COUNT(" + EventColumns._ID + ") FROM events"
                    + ") * " + 4 + " / " + 5 + ")"
                    + ")";

        Logger.info(logTag, selection);
        return deleteEvents(context, selection, null);
    }

    public static void saveEventParam(@NonNull Context context, String key, String value) {
        // An empty or null key is ignored.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Inside the provider's own process the value goes straight to
        // EventContentProvider.putPreference. Any result above -1 counts as stored; otherwise the
        // write falls back to the resolver.
        if (AppSystemUtils.isInProviderProcess(context)) {
            if (EventContentProvider.putPreference(key, value) > -1) {
                return;
            }
        }
        final ContentValues contentValues = new ContentValues(1);
        // A null value is stored as an empty string.
        contentValues.put(key, value == null ? "" : value);
        final ContentResolver contentResolver = context.getContentResolver();
        try {
            contentResolver.update(getEventParamsUri(context), contentValues, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateAppGlobalParams(@NonNull Context context, ContentValues values) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            contentResolver.update(getAppGlobalParamsUri(context), values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteAppGlobalParams(@NonNull Context context, String[] keys) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            contentResolver.delete(getAppGlobalParamsUri(context), null, keys);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateGeoLocation(@NonNull Context context, EventExtras extras) {
        // Null extras are ignored. Otherwise all seven extras fields are sent, including null
        // ones.
        if (extras == null) {
            return;
        }
        ContentResolver contentResolver = context.getContentResolver();
        try {
            final ContentValues contentValues = new ContentValues();
            extras.writeToValues(contentValues);
            contentResolver.update(getGeoLocationUri(context), contentValues, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Uri getEventsUri(@NonNull Context context) {
        String authority = context.getPackageName() + ".analytics.EventDbProvider";
        return Uri.parse("content://" + authority + "/events");
    }

    private static Uri getSessionsUri(@NonNull Context context) {
        String authority = context.getPackageName() + ".analytics.EventDbProvider";
        return Uri.parse("content://" + authority + "/sessions");
    }

    private static Uri getEventParamsUri(@NonNull Context context) {
        String authority = context.getPackageName() + ".analytics.EventDbProvider";
        return Uri.parse("content://" + authority + "/eventsparams");
    }

    private static Uri getAppGlobalParamsUri(@NonNull Context context) {
        String authority = context.getPackageName() + ".analytics.EventDbProvider";
        return Uri.parse("content://" + authority + "/appglobalparams");
    }

    private static Uri getGeoLocationUri(@NonNull Context context) {
        String authority = context.getPackageName() + ".analytics.EventDbProvider";
        return Uri.parse("content://" + authority + "/geolocationinfo");
    }

    private static ContentValues toContentValues(EventInfo event) {
        ContentValues contentValues = new ContentValues();
        putIfNotEmpty(contentValues, EventColumns.EVENT_ID, event.getEventId());
        putLong(contentValues, EventColumns.EVENT_TYPE, event.getEventType());
        putLong(contentValues, EventColumns.EVENT_SOURCE, event.getEventSource());
        putLong(contentValues, EventColumns.TIME, event.getTime());
        putLong(contentValues, EventColumns.DURATION, event.getDuration());
        putIfNotEmpty(contentValues, EventColumns.PARAMS, event.getParams());
        putIfNotEmpty(contentValues, EventColumns.DEVICE_INFO, event.getDeviceInfo());
        // Only app_start and app_end get priority 1 and persistent 1. Persistent rows are never
        // chosen by trimEvents.
        putInt(contentValues, EventColumns.EVENT_PRIORITY,
                event.getEventId().equals(EventDbContract.EVENT_APP_START)
                || event.getEventId().equals(EventDbContract.EVENT_APP_END) ? 1 : 0);
        putInt(contentValues, EventColumns.EVENT_PERSISTENT,
                event.getEventId().equals(EventDbContract.EVENT_APP_START)
                || event.getEventId().equals(EventDbContract.EVENT_APP_END) ? 1 : 0);
        // A null or empty switch or permission state leaves its column out.
        if (switchState != null) {
            putIfNotEmpty(contentValues, EventColumns.SWITCH_STATE, switchState);
        }
        if (permissionState != null) {
            putIfNotEmpty(contentValues, EventColumns.PERMISSION_STATE, permissionState);
        }
        if (null != wifiBssid && wifiBssid.length() > 0) {
            putIfNotEmpty(contentValues, EventColumns.BSSID, EventStoreManager.wifiBssid);
        }

        return contentValues;
    }

    /**
     * Null and empty strings leave the column absent instead of writing null.
     */
    private static void putIfNotEmpty(ContentValues contentValues, String column, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        contentValues.put(column, value);
    }

    private static void putLong(ContentValues contentValues, String column, long value) {
        contentValues.put(column, Long.valueOf(value));
    }

    private static void putInt(ContentValues contentValues, String column, int value) {
        contentValues.put(column, Integer.valueOf(value));
    }

    /**
     * Nanoseconds on API 17 and later, milliseconds before.
     */
    public static long getElapsedTime() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? SystemClock.elapsedRealtimeNanos() : SystemClock.elapsedRealtime();
    }

    /**
     * Both values are replaced together. A null or empty value drops that column from later
     * events.
     */
    public static void setSwitchAndPermissionState(String switchState, String permissionState) {
        EventStoreManager.switchState = switchState;
        EventStoreManager.permissionState = permissionState;
    }

    public static void setWifiBssid(String wifi_bssid) {
        // Null or empty resets the field to "no_wifi" instead of clearing it.
        if (TextUtils.isEmpty(wifi_bssid)) {
            EventStoreManager.wifiBssid = "no_wifi";
        } else {
            EventStoreManager.wifiBssid = wifi_bssid;
        }
    }
}
