/*
 * Reads build metadata strings from the shared channel value map, each under a string-typed key
 * built from an eva_ prefixed name, and returns null when a key is absent.
 */
package com.renvozo.library.channel;

import android.support.annotation.NonNull;

import java.util.Map;

class EvaBuildInfo implements BuildInfo {
    /**
     * For example buildNumberKey is eva_build_number, which lookup passes with the string type to
     * ConfigUtils.buildKey.
     */
    private static String keyPrefix = "eva_";
    private static String buildTimestampKey = keyPrefix + "build_timestamp";
    private static String buildNumberKey = keyPrefix + "build_number";
    private static String buildTypeKey = keyPrefix + "build_type";
    private static String projectNameKey = keyPrefix + "project_name";

    private final Map<String, Object> values;

    EvaBuildInfo(@NonNull Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String getBuildTimestamp() {
        return lookup(ChannelConfig.ConfigEntry.stringType, buildTimestampKey, null);
    }

    @Override
    public String getBuildNumber() {
        return lookup(ChannelConfig.ConfigEntry.stringType, buildNumberKey, null);
    }

    @Override
    @Deprecated
    public String getBuildType() {
        return lookup(ChannelConfig.ConfigEntry.stringType, buildTypeKey, null);
    }

    @Override
    @Deprecated
    public String getProjectName() {
        return lookup(ChannelConfig.ConfigEntry.stringType, projectNameKey, null);
    }

    /**
     * A stored value of another type is returned unchecked and fails with ClassCastException in
     * the public getter that returns it as String.
     */
    private <T> T lookup(@NonNull String type, @NonNull String key, T defaultValue) {
        String fullKey = ConfigUtils.buildKey(type, key);
        @SuppressWarnings("unchecked")
        T r = (T) values.get(fullKey);
        return r != null ? r : defaultValue;
    }
}
