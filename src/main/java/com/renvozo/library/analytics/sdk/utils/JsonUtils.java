package com.renvozo.library.analytics.sdk.utils;

import android.support.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Chained, exception-free access to a JSONObject.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static JsonBuilder wrap(JSONObject json) {
        return new JsonBuilder(json);
    }

    public static JsonBuilder wrap(@Nullable String json) {
        return parse(json);
    }

    public static JsonBuilder from(JSONObject json) {
        return wrap(json);
    }

    public static JsonBuilder create(JSONObject json) {
        return wrap(json);
    }

    public static JsonBuilder toBuilder(JSONObject json) {
        return wrap(json);
    }

    public static JsonBuilder builder(JSONObject json) {
        return wrap(json);
    }

    /**
     * An empty or broken text gives an empty object.
     */
    public static JsonBuilder parse(@Nullable String json) {
        JSONObject object = null;
        if (json != null && json.length() > 0) {
            try {
                object = new JSONObject(json);
            } catch (JSONException ignored) {
            }
        }
        return wrap(object == null ? new JSONObject() : object);
    }

    public static JsonBuilder fromJson(@Nullable String json) {
        return parse(json);
    }

    public static class JsonBuilder {
        private final JSONObject json;

        JsonBuilder(JSONObject json) {
            this.json = json;
        }

        public JsonBuilder put(String key, @Nullable Object value) {
            try {
                json.put(key, value);
            } catch (JSONException ignored) {
            }
            return this;
        }

        public JsonBuilder put(String key, int value) {
            return put(key, (Object) value);
        }

        public JsonBuilder put(String key, long value) {
            return put(key, (Object) value);
        }

        public JsonBuilder put(String key, double value) {
            return put(key, (Object) value);
        }

        public JsonBuilder put(String key, boolean value) {
            return put(key, (Object) value);
        }

        public JsonBuilder putString(String key, String value) {
            return put(key, value);
        }

        public JsonBuilder putInt(String key, int value) {
            return put(key, value);
        }

        public JsonBuilder putLong(String key, long value) {
            return put(key, value);
        }

        public JsonBuilder putBoolean(String key, boolean value) {
            return put(key, value);
        }

        public JsonBuilder remove(String key) {
            json.remove(key);
            return this;
        }

        public boolean has(String key) {
            return json.has(key);
        }

        public Object opt(String key) {
            return json.opt(key);
        }

        public String optString(String key, String defaultValue) {
            return json.has(key) && !json.isNull(key) ? json.optString(key, defaultValue) : defaultValue;
        }

        public String getString(String key, String defaultValue) {
            return optString(key, defaultValue);
        }

        public int getInt(String key, int defaultValue) {
            return json.optInt(key, defaultValue);
        }

        public long getLong(String key, long defaultValue) {
            return json.optLong(key, defaultValue);
        }

        public long optLong(String key, long defaultValue) {
            return json.optLong(key, defaultValue);
        }

        public double optDouble(String key, double defaultValue) {
            return json.optDouble(key, defaultValue);
        }

        public int optInt(String key, int defaultValue) {
            return json.optInt(key, defaultValue);
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return json.optBoolean(key, defaultValue);
        }

        public boolean optBoolean(String key, boolean defaultValue) {
            return json.optBoolean(key, defaultValue);
        }

        public JSONObject optJSONObject(String key) {
            return json.optJSONObject(key);
        }

        public JSONArray optJSONArray(String key) {
            return json.optJSONArray(key);
        }

        public Iterator<String> keys() {
            return json.keys();
        }

        public int length() {
            return json.length();
        }

        /**
         * The value under key, or def when absent; numbers are converted to def's type.
         */
        @SuppressWarnings("unchecked")
        public <T> T get(String key, T def) {
            Object value = json.opt(key);
            if (value == null || value == JSONObject.NULL) {
                return def;
            }
            if (def instanceof Integer && value instanceof Number) {
                return (T) Integer.valueOf(((Number) value).intValue());
            }
            if (def instanceof Long && value instanceof Number) {
                return (T) Long.valueOf(((Number) value).longValue());
            }
            if (def instanceof Double && value instanceof Number) {
                return (T) Double.valueOf(((Number) value).doubleValue());
            }
            if (def == null || def instanceof String) {
                return (T) value.toString();
            }
            return (T) value;
        }

        public JSONObject toJson() {
            return json;
        }

        public JSONObject toJSONObject() {
            return json;
        }

        public JSONObject getJsonObject() {
            return json;
        }

        public JSONObject getJson() {
            return json;
        }

        public JSONObject build() {
            return json;
        }

        @Override
        public String toString() {
            return json.toString();
        }
    }
}
