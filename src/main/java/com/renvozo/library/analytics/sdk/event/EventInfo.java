/*
 * Immutable value object for one analytics event, created through its Builder. The builder
 * collects scalar fields and can gather named parameters into a JSON object from single pairs,
 * FilterItem arrays or ContentValues. The array and ContentValues paths skip any pair with an
 * empty name or value. At build time an explicitly set params string wins, and the gathered JSON
 * is used only when params is unset or empty.
 */
package com.renvozo.library.analytics.sdk.event;

import android.content.ContentValues;
import android.text.TextUtils;

import com.renvozo.library.analytics.sdk.observer.intent.FilterRule;
import com.renvozo.library.analytics.sdk.utils.JsonUtils;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Every field is final and assigned once by the private constructor, so an instance cannot change
 * after build.
 */
public class EventInfo {
    private final String eventId;
    private final int eventType;
    private final int eventSource;
    private final long time;
    private final long duration;
    private final long usingTime;
    private final long usingDuration;
    //Json格式
    private final String params;
    private final String deviceInfo;

    private EventInfo(String eventId, int eventType, int eventSource, long time, long duration, long usingTime, long usingDuration, String params,
                      String deviceInfo) {
        this.eventId = eventId;
        this.eventType = eventType;
        this.eventSource = eventSource;
        this.time = time;
        this.duration = duration;
        this.usingTime = usingTime;
        this.usingDuration = usingDuration;
        this.params = params;
        this.deviceInfo = deviceInfo;
    }

    public String getEventId() {
        return eventId;
    }

    public int getEventType() {
        return eventType;
    }

    public int getEventSource() {
        return eventSource;
    }

    public long getTime() {
        return time;
    }

    public long getDuration() {
        return duration;
    }

    public long getUsingTime() {
        return usingTime;
    }

    public long getUsingDuration() {
        return usingDuration;
    }

    public String getParams() {
        return params;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    public String toString() {
        return "EventInfo [eventId=" + eventId + ", eventType=" + eventType + ", eventSource=" + eventSource + ", time=" + time + ", duration=" + duration
                + ", usingTime=" + usingTime + ", usingDuration=" + usingDuration + ", params=" + params + ", deviceInfo=" + deviceInfo + "]";
    }

    /**
     * Setters return this for chaining; fields never set stay 0 for numbers and null for strings
     * in the built event.
     */
    public static final class Builder {
        private String eventId;
        private int eventType;
        private int eventSource;
        private long time;
        private long duration;
        private long usingTime;
        private long usingDuration;
        private String params;
        private String deviceInfo;

        /**
         * Created by the first addParam, so it stays null when no parameter is added and build
         * then leaves params as set.
         */
        private JsonUtils.JsonBuilder paramsBuilder;

        public Builder setEventId(String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder setEventType(int type) {
            this.eventType = type;
            return this;
        }

        public Builder setEventSource(int eventSource) {
            this.eventSource = eventSource;
            return this;
        }

        public Builder setTime(long time) {
            this.time = time;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setUsingTime(long usingTime) {
            this.usingTime = usingTime;
            return this;
        }

        public Builder setUsingDuration(long usingDuration) {
            this.usingDuration = usingDuration;
            return this;
        }

        public Builder setParams(String params) {
            this.params = params;
            return this;
        }

        public Builder setDeviceInfo(String deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }

        /**
         * Unlike addParams and addContentValues, this does not check for an empty name or value.
         */
        public Builder addParam(String name, String values) {
            if (paramsBuilder == null) {
                paramsBuilder = JsonUtils.create(new JSONObject());
            }
            paramsBuilder.put(name, values);
            return this;
        }


        /**
         * Null or empty arrays do nothing; null items and items with an empty name or values are
         * skipped, e.g. {a=1, b=""} adds only a.
         */
        public Builder addParams(FilterRule.FilterItem[] filterItems) {
            if (null == filterItems || filterItems.length == 0) {
                return this;
            }
            for (FilterRule.FilterItem item : filterItems) {
                if (item != null && !TextUtils.isEmpty(item.name) && !TextUtils.isEmpty(item.values)) {
                    addParam(item.name, item.values);
                }
            }
            return this;
        }

        /**
         * Non-null values are turned into text with toString, so an Integer 5 becomes "5"; entries
         * with an empty key, a null value or an empty value are dropped.
         */
        public Builder addContentValues(ContentValues contentValues) {
            if (null == contentValues || contentValues.size() == 0) {
                return this;
            }
            Set<Map.Entry<String, Object>> datas = contentValues.valueSet();
            for (Map.Entry<String, Object> e : datas) {
                String key = e.getKey();
                String val = e.getValue() == null ? null : e.getValue().toString();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                    addParam(key, val);
                }
            }
            return this;
        }

        /**
         * Once params has been filled from the JSON builder, a later build on the same Builder
         * keeps that string even after more addParam calls, because params is no longer empty.
         */
        public EventInfo build() {
            // Example: setParams("{}") plus addParam("k","v") keeps "{}", while addParam alone
            // yields {"k":"v"}.
            if (TextUtils.isEmpty(this.params) && paramsBuilder != null) {
                this.params = paramsBuilder.build().toString();
            }
            return new EventInfo(eventId, eventType, eventSource, time, duration, usingTime, usingDuration, params, deviceInfo);
        }
    }


}
