/*
 * Keeps the app's global key/value parameters in a map and caches their JSON form, which callers
 * read through toString. Keys and values longer than 100 characters are cut to 100, and an empty
 * value removes its key. Only putAll and removeParams rebuild the cached JSON, which holds at most
 * 10 entries in HashMap iteration order.
 */
package com.renvozo.library.analytics.sdk.db;

import android.content.ContentValues;

import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * 全局参数存储
 *
 */
public class GlobalParams {
    private static final String TAG = "AppGlobalParams";
    public static final int MAX_KEY_LENGTH = 100;
    public static final int MAX_COUNT = 10;

    private HashMap<String, String> params = new HashMap<String, String>(MAX_COUNT);
    private String json = "{}";

    GlobalParams() {
    }

    int putAll(ContentValues values) {
        int count = 0;
        final Set<Map.Entry<String, Object>> data = values.valueSet();
        for (Map.Entry<String, Object> e : data) {
            putParam(e.getKey(), e.getValue() == null ? "" : e.getValue().toString());
            count++;
        }

        // The map itself is not capped; reaching 10 entries only logs a warning.
        if (params.size() >= MAX_COUNT) {
            Logger.warning(TAG, "Global params' count exceeded %d", MAX_COUNT);
        }

        if (count > 0) {
            saveJson();
        }

        return count;
    }

    int putParam(String key, String value) {
        if (key.length() > MAX_KEY_LENGTH) {
            Logger.warning(TAG, "Key length exceeded %d", MAX_KEY_LENGTH);
            key = key.substring(0, MAX_KEY_LENGTH);
        }

        if (value.length() > MAX_KEY_LENGTH) {
            Logger.warning(TAG, "value length exceeded %d", MAX_KEY_LENGTH);
            value = value.substring(0, MAX_KEY_LENGTH);
        }

        if (value.length() == 0) {
            params.remove(key);
        } else {
            params.put(key, value);
        }

        return 1;
    }

    int removeParams(String[] selectionArgs) {
        // Returns 0 and leaves the JSON untouched when no keys are given.
        if (selectionArgs == null || selectionArgs.length == 0) {
            return 0;
        }
        int count = 0;
        for (String key : selectionArgs) {
            if (params.remove(key) != null) {
                count++;
            }
        }
        if (count > 0) {
            saveJson();
        }
        return count;
    }

    int size() {
        return params.size();
    }

    /**
     * Stops after 10 entries, so with 12 parameters the JSON holds 10, picked by HashMap iteration
     * order.
     */
    private void saveJson() {
        int count = 0;
        JsonUtils.JsonBuilder builder = JsonUtils.create(new JSONObject());

        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.put(e.getKey(), e.getValue());
            count++;
            if (count >= MAX_COUNT) {
                break;
            }
        }
        json = builder.build().toString();
    }

    @Override
    public String toString() {
        return json;
    }
}
