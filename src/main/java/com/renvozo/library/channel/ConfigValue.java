/*
 * Holds one config entry's type, name, raw value and overridden flag, with value equality that
 * lets the LinkedHashSet in AbstractChannelSource drop duplicates.
 */
package com.renvozo.library.channel;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.renvozo.library.channel.ChannelConfig.ConfigEntry;

class ConfigValue implements ConfigEntry {
    private String type;
    private String name;
    private Object value;
    private boolean overridden;

    ConfigValue(@NonNull String type, @NonNull String name, @Nullable Object value, boolean overridden) {
        this.type = type;
        this.name = name;
        this.value = value;
        this.overridden = overridden;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * The unchecked cast moves type errors to the caller: asking for the wrong type throws
     * ClassCastException where the result is assigned.
     */
    @Override
    public <T> T getValue() {
        @SuppressWarnings("unchecked")
        T r = (T) value;
        return r;
    }

    @Override
    public boolean isOverridden() {
        return overridden;
    }

    /**
     * All four fields take part; array values compare by identity because arrays inherit
     * Object.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConfigValue that = (ConfigValue) o;

        return overridden == that.overridden && type.equals(that.type) && name.equals(that.name) && (value != null ? value.equals(that.value) : that.value == null);
    }

    /**
     * Mixes the same four fields as equals with the usual 31 multiplier, so equal entries hash
     * alike.
     */
    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (overridden ? 1 : 0);
        return result;
    }
}
