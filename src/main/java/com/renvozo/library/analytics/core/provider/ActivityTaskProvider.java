package com.renvozo.library.analytics.core.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventDbContract;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.event.EventInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the app's activity task state for every process: the keys of started activities. The first
 * start opens a session, records app_start and notifies observers of "notify" with key 102; the
 * last stop (or a crash of the process) closes the session, records app_end with its duration and notifies key
 * 103. Parameters set through "setAutoEventParams" go with the next app_start or app_end.
 */
public class ActivityTaskProvider extends ContentProvider {
    private final Set<String> started = new HashSet<>();
    private final Map<String, ContentValues> autoEventParams = new HashMap<>();
    private final DbQuery sessions = new LocalDbQuery();
    private int state = ActivityTaskContract.STATE_IDLE;
    private long sessionId = ActivityTaskContract.INVALID_VALUE;
    private long startTime;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public synchronized Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        String action = uri.getLastPathSegment();
        String key = uri.getQueryParameter(ActivityTaskContract.KEY_KEY);
        long time = values != null && values.getAsLong(ActivityTaskContract.KEY_TIME) != null
                ? values.getAsLong(ActivityTaskContract.KEY_TIME) : System.currentTimeMillis();
        if (ActivityTaskContract.ACTION_START.equals(action)) {
            started.add(key);
            if (state != ActivityTaskContract.STATE_ACTIVE) {
                enterForeground(time);
            }
        } else if (ActivityTaskContract.ACTION_STOP.equals(action)) {
            started.remove(key);
            if (started.isEmpty() && state == ActivityTaskContract.STATE_ACTIVE) {
                enterBackground(time);
            }
        } else if (ActivityTaskContract.ACTION_SET_AUTO_EVENT_PARAMS.equals(action)) {
            autoEventParams.put(uri.getQueryParameter(ActivityTaskContract.KEY_EVENT), values);
        } else if (!ActivityTaskContract.ACTION_CREATE.equals(action)
                && !ActivityTaskContract.ACTION_DESTROY.equals(action)) {
            return null;
        }
        return uri;
    }

    private void enterForeground(long time) {
        state = ActivityTaskContract.STATE_ACTIVE;
        startTime = time;
        sessionId = sessions.queryCount(String.valueOf(time));
        record(EventDbContract.EVENT_APP_START, time, 0);
        notifyState(ActivityTaskContract.CODE_FOREGROUND);
    }

    private void enterBackground(long time) {
        state = ActivityTaskContract.STATE_PAUSED;
        if (sessionId != ActivityTaskContract.INVALID_VALUE) {
            sessions.queryCountById(sessionId, startTime + "," + time);
        }
        record(EventDbContract.EVENT_APP_END, time, time - startTime);
        notifyState(ActivityTaskContract.CODE_BACKGROUND);
    }

    private void record(String eventId, long time, long duration) {
        TeemoContext teemo = TeemoContext.getInstance();
        if (teemo == null) {
            return;
        }
        EventInfo.Builder builder = new EventInfo.Builder()
                .setEventId(eventId)
                .setTime(time)
                .setDuration(duration)
                .setEventType(4)
                .setEventSource(1);
        ContentValues params = autoEventParams.remove(eventId);
        if (params != null) {
            builder.addContentValues(params);
        }
        EventStoreManager.insertEvent(teemo.getContext(), builder.build());
    }

    private void notifyState(int code) {
        Uri uri = Uri.parse(ActivityTaskContract.buildUri(getContext(), ActivityTaskContract.ACTION_NOTIFY))
                .buildUpon().appendQueryParameter(ActivityTaskContract.KEY_KEY, String.valueOf(code)).build();
        getContext().getContentResolver().notifyChange(uri, null);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    /**
     * A crash ("crash" with the process key) ends the process's activities and, if the app was in
     * the foreground, the session.
     */
    @Override
    public synchronized int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        if (!ActivityTaskContract.ACTION_CRASH.equals(uri.getLastPathSegment())) {
            return 0;
        }
        String pid = uri.getQueryParameter(ActivityTaskContract.KEY_KEY);
        for (String key : new HashSet<>(started)) {
            if (pid == null || key.startsWith(pid + ":")) {
                started.remove(key);
            }
        }
        if (started.isEmpty() && state == ActivityTaskContract.STATE_ACTIVE) {
            enterBackground(System.currentTimeMillis());
        }
        return 1;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}
