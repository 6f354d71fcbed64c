/*
 * Models one AB code with its hit count, status and last-hit time, and converts it to and from
 * JSON. parse reads two layouts: the array layout that writeJson produces (code, count, status,
 * last-hit time) and a server layout keyed ab_code and hit_count that has no last-hit time. Code
 * sets call incrementHits and isNewHour while they match codes, and call reset when their session
 * times out.
 */
package com.renvozo.library.abtesting;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * 此类指定了一个ABTestingCode的字段、JSON表示约定、parse方法。
 */
class AbTestingCode {
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_DISABLED = 5;

    protected static final String KEY_STATUS = "status";
    private static final String KEY_AB_CODE = "ab_code";
    private static final String KEY_HIT_COUNT = "hit_count";
    private static final String KEY_CODE = "code";
    private static final String KEY_COUNT = "count";
    private static final String KEY_EMPTY = "";
    private int code;
    private int hitCount;
    private int status;
    /**
     * This stays 0 until isNewHour first stores a time, so the first isNewHour call on a current
     * clock always reports a new hour.
     */
    private long lastHitTime = 0;

    private AbTestingCode() {
        status = STATUS_ACTIVE;
    }

    public AbTestingCode(int code) {
        this.code = code;
        this.status = STATUS_ACTIVE;
    }

    protected AbTestingCode(int code, int hitCount, int status) {
        this.code = code;
        this.hitCount = hitCount;
        this.status = status;
    }

    /**
     * Returns null instead of throwing when the required code key is missing or is not an integer.
     * Status defaults to STATUS_ACTIVE and the count defaults to 0.
     */
    public static AbTestingCode parse(JSONObject o, boolean parseArray) {
        try {
            AbTestingCode code = new AbTestingCode();
            code.status = o.optInt(KEY_STATUS, STATUS_ACTIVE);
            if (parseArray) {
                code.code = o.getInt(KEY_CODE);
                code.hitCount = o.optInt(KEY_COUNT, 0);
                code.lastHitTime = o.optLong(KEY_EMPTY, 0);
            } else {
                code.code = o.getInt(KEY_AB_CODE);
                code.hitCount = o.optInt(KEY_HIT_COUNT, 0);
            }
            return code;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public int getHitCount() {
        return hitCount;
    }

    public void incrementHits() {
        hitCount++;
    }

    public void reset() {
        hitCount = 0;
        lastHitTime = 0;
    }

    public long getLastHitTime() {
        return lastHitTime;
    }

    /**
     * Returns true and stores now as the last-hit time when more than an hour has passed or the
     * hour of day differs; otherwise it returns false and leaves the time alone. Hours come from
     * epoch millis modulo one day, so they are UTC hours. Example: a last hit at 10:50 and now
     * 11:05 give hours 10 and 11, so the result is true although only 15 minutes have passed.
     */
    public boolean isNewHour() {
        long now = System.currentTimeMillis();
        if (Math.abs(now - lastHitTime) > 1000L * 60 * 60) {
            lastHitTime = now;
            return true;
        }
        long clock = now % (1000L * 60 * 60 * 24);
        long lastClock = lastHitTime % (1000L * 60 * 60 * 24);
        if (clock / (1000L * 60 * 60) == lastClock / (1000L * 60 * 60)) {
            return false;
        } else {
            lastHitTime = now;
            return true;
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isDisabled() {
        return status == STATUS_DISABLED;
    }

    public void writeJson(JSONStringer json) {
        try {
            json.object()
                    .key(KEY_CODE).value(code)
                    .key(KEY_COUNT).value(hitCount)
                    .key(KEY_STATUS).value(status)
                    .key(KEY_EMPTY).value(lastHitTime)
                    .endObject();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
