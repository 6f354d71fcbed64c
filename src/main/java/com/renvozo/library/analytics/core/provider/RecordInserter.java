/*
 * Declares two ways to insert a record from a timestamp, event info and ContentValues, one with
 * extra flags; both return a long.
 */
package com.renvozo.library.analytics.core.provider;

import android.content.ContentValues;

interface RecordInserter {
    long insertValues(boolean isRecord, long tstmp, String eventInfo, ContentValues values);

    long insertValuesWithFlags(boolean isRegisterKonary, boolean isRecord, long tstmp,
            String eventInfo, String flags, ContentValues values);
}
