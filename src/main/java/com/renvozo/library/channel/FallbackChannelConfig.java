/*
 * Serves config values from a map parsed out of an app config file and, for any name missing
 * there, asks an optional fallback ChannelConfig, which ChannelManager sets to the apk's own
 * config. Each getter looks up the type-prefixed key through ConfigUtils.buildKey before
 * deferring, and dimension and fraction ints are decoded with TypedValue. getEntries merges both
 * sources so file entries replace fallback entries with the same type and name.
 */
package com.renvozo.library.channel;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

class FallbackChannelConfig extends AbstractChannelSource {
    private final Map<String, Object> values;
    private final String channel;
    private final ChannelConfig fallback;

    FallbackChannelConfig(@NonNull Map<String, Object> values, @Nullable ChannelConfig fallback) {
        this.values = values;
        // Read once at construction from the raw "channel" key.
        channel = (String) values.get("channel");
        this.fallback = fallback;
    }

    @Override
    @Nullable
    public String getChannel() {
        if (channel != null) {
            return channel;
        }
        return fallback != null ? fallback.getChannel() : null;
    }

    @Override
    @Nullable
    public String getString(@NonNull String name) {
        String v = lookup(ConfigEntry.stringType, name, null);
        if (v == null) {
            v = fallback != null ? fallback.getString(name) : null;
        }

        return v;
    }

    @Override
    public int getInteger(@NonNull String name, int defValue) {
        // When a fallback exists it already applies defValue, so the last check matters only
        // without one: a missing name with no fallback returns defValue, and with a
        // MapChannelConfig fallback returns that config's value or defValue.
        Integer r = lookup(ConfigEntry.integerType, name, null);
        if (r == null) {
            r = fallback != null ? fallback.getInteger(name, defValue) : null;
        }

        return r != null ? r : defValue;
    }

    @Override
    public boolean getBoolean(@NonNull String name, boolean defValue) {
        Boolean r = lookup(ConfigEntry.boolType, name, null);
        if (r == null) {
            r = fallback != null ? fallback.getBoolean(name, defValue) : null;
        }

        return r != null ? r : defValue;
    }

    @Override
    @ColorInt
    public int getColor(@NonNull String name, int defValue) {
        Integer r = lookup(ConfigEntry.colorType, name, null);
        if (r == null) {
            r = fallback != null ? fallback.getColor(name, defValue) : null;
        }

        return r != null ? r : defValue;
    }

    /**
     * The array comes straight from the map, so a caller that writes to it changes later reads;
     * arrays from a MapChannelConfig fallback are copies.
     */
    @Override
    @Nullable
    public String[] getStringArray(@NonNull String name) {
        String[] r = lookup(ConfigEntry.arrayType, name, null);
        if (r == null) {
            r = fallback != null ? fallback.getStringArray(name) : null;
        }

        return r;
    }

    @Override
    @Nullable
    public int[] getIntegerArray(@NonNull String name) {
        int[] r = lookup(ConfigEntry.integerArrayType, name, null);
        if (r == null) {
            r = fallback != null ? fallback.getIntegerArray(name) : null;
        }

        return r;
    }

    /**
     * A stored dimen int is decoded as a TypedValue complex dimension against the caller's
     * DisplayMetrics; a missing one is resolved entirely by the fallback or defValue.
     */
    @Override
    public float getDimension(@NonNull String name, float defValue, @NonNull DisplayMetrics metrics) {
        Integer r = lookup(ConfigEntry.dimenType, name, null);
        if (r == null) {
            return fallback != null ? fallback.getDimension(name, defValue, metrics) : defValue;
        }

        return r != null ? TypedValue.complexToDimension(r, metrics) : defValue;
    }

    @Override
    public int getDimensionPixelOffset(@NonNull String name, int defValue, @NonNull DisplayMetrics metrics) {
        Integer r = lookup(ConfigEntry.dimenType, name, null);
        if (r == null) {
            return fallback != null ? fallback.getDimensionPixelOffset(name, defValue, metrics) : defValue;
        }

        return r != null ? TypedValue.complexToDimensionPixelOffset(r, metrics) : defValue;
    }

    @Override
    public int getDimensionPixelSize(@NonNull String name, int defValue, @NonNull DisplayMetrics metrics) {
        Integer r = lookup(ConfigEntry.dimenType, name, null);
        if (r == null) {
            return fallback != null ? fallback.getDimensionPixelSize(name, defValue, metrics) : defValue;
        }

        return r != null ? TypedValue.complexToDimensionPixelSize(r, metrics) : defValue;
    }

    /**
     * base and pbase go to TypedValue.complexToFraction, which scales plain and parent-relative
     * fractions by them.
     */
    @Override
    public float getFraction(@NonNull String name, int base, int pbase, float defValue) {
        Integer r = lookup(ConfigEntry.fractionType, name, null);
        if (r == null) {
            return fallback != null ? fallback.getFraction(name, base, pbase, defValue) : defValue;
        }

        return r != null ? TypedValue.complexToFraction(r, base, pbase) : defValue;
    }

    /**
     * Fallback entries go in first and file entries second, so for the same type plus name the
     * file entry replaces the fallback one while keeping its place in LinkedHashMap order. File
     * entries are marked not overridden.
     */
    @Override
    public Collection<ConfigEntry> getEntries() {

        Map<String, ConfigEntry> allEntries = new LinkedHashMap<String, ConfigEntry>();
        if (fallback != null) {
            putEntries(allEntries, fallback.getEntries());
        }

        putEntries(allEntries, super.collectEntries(values, false));

        return allEntries.values();
    }

    private void putEntries(Map<String, ConfigEntry> allEntries, Collection<ConfigEntry> entries) {
        for (ConfigEntry entry : entries) {
            allEntries.put(entry.getType() + entry.getName(), entry);
        }
    }

    private <T> T lookup(@NonNull String type, @NonNull String name, T defValue) {
        String fullKey = ConfigUtils.buildKey(type, name);
        @SuppressWarnings("unchecked")
        T r = (T) values.get(fullKey);
        return r != null ? r : defValue;
    }
}
