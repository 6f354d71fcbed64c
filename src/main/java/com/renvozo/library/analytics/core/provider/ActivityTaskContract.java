package com.renvozo.library.analytics.core.provider;

import android.content.Context;

public final class ActivityTaskContract {

    public static final String KEY_KEY = "key";
    public static final String KEY_TIME = "time";
    public static final String KEY_NAME = "name";
    public static final String KEY_INTENT = "intent";
    public static final String KEY_START_SOURCE = "startSource";
    public static final String KEY_EVENT = "event";
    public static final String KEY_PREV_SIZE = "prevSize";
    public static final String KEY_NOW_SIZE = "nowSize";
    public static final String KEY_PREV_STATE = "prevState";
    public static final String KEY_NOW_STATE = "nowState";
    public static final String KEY_APP_CHANGED = "appChanged";
    public static final String KEY_SESSION_ID = "sessionId";

    public static final String KEY_SUMMARY = "summary";
    public static final String KEY_DETAIL = "detail";

    /**
     * Filled by buildUri with the authority, then the action. The action is inserted as given,
     * with no encoding.
     */
    private static final String URI_FORMAT = "content://%s/%s";

    public static final String ACTION_NOTIFY = "notify";
    public static final String ACTION_RETURN = "return";

    public static final String ACTION_CREATE = "create";
    public static final String ACTION_DESTROY = "destroy";
    public static final String ACTION_START = "start";
    public static final String ACTION_STOP = "stop";
    public static final String ACTION_CRASH = "crash";
    public static final String ACTION_SET_START_SOURCE = "setStartSource";
    public static final String ACTION_SET_AUTO_EVENT_PARAMS = "setAutoEventParams";


    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;

    public static final int RESULT_NONE = 0;
    public static final int INVALID_VALUE = -1;

    public static final int CODE_101 = 101;
    public static final int CODE_FOREGROUND = 102;
    public static final int CODE_BACKGROUND = 103;
    public static final int CODE_104 = 104;

    /**
     * Cached after the first getAuthority call. The package name is the same for every Context in
     * the process, so the first value is reused for all later calls.
     */
    private static String authority;

    /**
     * Not synchronized. Two threads may both build the string, but they store the same value, so
     * the race only repeats work.
     */
    static String getAuthority(Context context) {
        if (authority != null) {
            return authority;
        }
        authority = context.getPackageName() + ".analytics.activityTaskProvider";
        return authority;
    }

    public static String buildUri(Context context, String action) {
        return String.format(URI_FORMAT, getAuthority(context), action);
    }

}
