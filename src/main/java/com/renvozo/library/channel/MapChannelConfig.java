/*
 * Read-only ChannelConfig over the shared apk value map that ChannelManager caches; each getter
 * builds the type-prefixed key with ConfigUtils.buildKey and returns the stored value or the
 * caller's default. getEntries marks every entry overridden, and the array getters return copies
 * so callers cannot alter the shared arrays.
 */
package com.renvozo.library.channel;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

class MapChannelConfig extends AbstractChannelSource {
    private final Map<String, Object> values;
    private final String channel;

    MapChannelConfig(@NonNull Map<String, Object> values) {
        this.values = values;
        channel = (String) values.get("channel");
    }

    @Override
    @Nullable
    public String getChannel() {
        return channel;
    }

    @Override
    @Nullable
    public String getString(@NonNull String name) {
        return lookup(ConfigEntry.stringType, name, null);
    }

    /**
     * defValue is boxed and passed as the lookup default, so r is never null here and unboxing it
     * cannot throw NullPointerException.
     */
    @Override
    public int getInteger(@NonNull String name, int defValue) {
        Integer r = lookup(ConfigEntry.integerType, name, defValue);
        return r;
    }

    @Override
    public boolean getBoolean(@NonNull String name, boolean defValue) {
        Boolean r = lookup(ConfigEntry.boolType, name, defValue);
        return r;
    }

    @Override
    @ColorInt
    public int getColor(@NonNull String name, @ColorInt int defValue) {
        Integer r = lookup(ConfigEntry.colorType, name, null);
        return r != null ? r : defValue;
    }

    /**
     * Arrays.copyOf with the full length gives a same-size shallow copy, so writes to the result
     * leave the cached array seen by later readers unchanged.
     */
    @Override
    @Nullable
    public String[] getStringArray(@NonNull String name) {
        String[] origin = lookup(ConfigEntry.arrayType, name, null);
        return origin != null ? Arrays.copyOf(origin, origin.length) : null;
    }

    @Override
    @Nullable
    public int[] getIntegerArray(@NonNull String name) {
        int[] origin = lookup(ConfigEntry.integerArrayType, name, null);
        return origin != null ? Arrays.copyOf(origin, origin.length) : null;
    }

    /**
     * Dimen values are TypedValue complex ints decoded with the caller's DisplayMetrics, so the
     * same stored value gives more pixels on a denser screen.
     */
    @Override
    public float getDimension(@NonNull String name, float defValue, @NonNull DisplayMetrics metrics) {
        Integer r = lookup(ConfigEntry.dimenType, name, null);
        return r != null ? TypedValue.complexToDimension(r, metrics) : defValue;
    }

    @Override
    public int getDimensionPixelOffset(@NonNull String name, int defValue, @NonNull DisplayMetrics metrics) {
        Integer r = lookup(ConfigEntry.dimenType, name, null);
        return r != null ? TypedValue.complexToDimensionPixelOffset(r, metrics) : defValue;
    }

    /**
     * complexToDimensionPixelSize rounds and keeps any nonzero size at least one pixel, while the
     * offset variant truncates.
     */
    @Override
    public int getDimensionPixelSize(@NonNull String name, int defValue, @NonNull DisplayMetrics metrics) {
        Integer r = lookup(ConfigEntry.dimenType, name, null);
        return r != null ? TypedValue.complexToDimensionPixelSize(r, metrics) : defValue;
    }

    @Override
    public float getFraction(@NonNull String name, int base, int pbase, float defValue) {
        Integer r = lookup(ConfigEntry.fractionType, name, null);
        return r != null ? TypedValue.complexToFraction(r, base, pbase) : defValue;
    }

    /**
     * true marks every entry as read from the apk's own config.
     */
    @Override
    public Collection<ConfigEntry> getEntries() {
        return super.collectEntries(values, true);
    }

    private <T> T lookup(@NonNull String type, @NonNull String name, T defValue) {
        String fullKey = ConfigUtils.buildKey(type, name);
        @SuppressWarnings("unchecked")
        T r = (T) values.get(fullKey);
        return r != null ? r : defValue;
    }
}
