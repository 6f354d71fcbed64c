package com.renvozo.library.analytics.sdk.db.filter;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.Map;

/**
 * Drops the values whose keys are no column of the table.
 */
public final class ContentFilter {
    private ContentFilter() {
    }

    public static void filter(Map<String, String> projection, ContentValues values) {
        if (values == null) {
            return;
        }
        for (String key : new ArrayList<>(values.keySet())) {
            if (!projection.containsKey(key)) {
                values.remove(key);
            }
        }
    }
}
