package com.renvozo.library.analytics.sdk.collector;

import android.util.Base64;

import com.renvozo.library.analytics.sdk.contract.SdkConfig;
import com.renvozo.library.analytics.sdk.storage.ConfigStorage;
import com.renvozo.library.analytics.sdk.storage.PrefKey;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads the stored cloud control profile (Base64 JSON): "enabled", "keys", and per stream id
 * "limit", "interval" and "count" objects. Without a profile or a value, the argument given is
 * the answer.
 */
public class SessionConfigReader implements SdkConfig {
    private final ConfigStorage storage;

    public SessionConfigReader(ConfigStorage storage) {
        this.storage = storage;
    }

    JSONObject profile(PrefKey<String> key) {
        String encoded = storage.get(key);
        if (encoded == null || encoded.length() == 0) {
            return new JSONObject();
        }
        try {
            return new JSONObject(new String(Base64.decode(encoded, Base64.DEFAULT), "UTF-8"));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    @Override
    public boolean isEnabled() {
        return profile(PrefKey.CLOUD_CONTROL).optBoolean("enabled", false);
    }

    @Override
    public boolean isAllowed(String key) {
        return getKeys().contains(key);
    }

    @Override
    public Set<String> getKeys() {
        Set<String> keys = new HashSet<>();
        JSONArray array = profile(PrefKey.CLOUD_CONTROL).optJSONArray("keys");
        for (int i = 0; array != null && i < array.length(); i++) {
            keys.add(array.optString(i));
        }
        return keys;
    }

    @Override
    public int getLimit(int streamId) {
        return value("limit", streamId);
    }

    @Override
    public int getInterval(int streamId) {
        return value("interval", streamId);
    }

    @Override
    public int getCount(int streamId) {
        return value("count", streamId);
    }

    private int value(String name, int streamId) {
        JSONObject values = profile(PrefKey.CLOUD_CONTROL).optJSONObject(name);
        return values == null ? streamId : values.optInt(String.valueOf(streamId), streamId);
    }
}
