package com.renvozo.library.abtesting.broadcast;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Tells the app's receivers (analytics bridge) about codes and new joinings.
 */
public final class BroadcastSender {
    static final String ACTION_ABTESTING_CODE = "com.renvozo.library.abtesting.ACTION_ABTESTING_CODE";
    static final String ACTION_ABTESTING_NEW_JOINING = "com.renvozo.library.abtesting.ACTION_ABTESTING_NEW_JOINING";
    static final String EXTRA_DATA = "data";
    static final String EXTRA_CURRENT_ABCODE = "current_abcode";
    static final String EXTRA_NEW_JOIN = "new_join";
    static final String EXTRA_IN_THIS_HOUR = "in_this_hour";

    private BroadcastSender() {
    }

    public static void sendCodes(Context context, String codes) {
        Intent intent = new Intent(ACTION_ABTESTING_CODE);
        intent.putExtra(EXTRA_DATA, codes);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void sendJoin(Context context, String codes, int code, boolean newJoin, boolean inThisHour) {
        Intent intent = new Intent(ACTION_ABTESTING_NEW_JOINING);
        intent.putExtra(EXTRA_DATA, codes);
        intent.putExtra(EXTRA_CURRENT_ABCODE, code);
        intent.putExtra(EXTRA_NEW_JOIN, newJoin);
        intent.putExtra(EXTRA_IN_THIS_HOUR, inThisHour);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
