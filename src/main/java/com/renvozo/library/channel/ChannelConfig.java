package com.renvozo.library.channel;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;

import java.util.Collection;

/**
 * Typed access to the channel config values of the apk.
 *
 */
public interface ChannelConfig {
    interface ConfigEntry {
        String stringType = "string";
        String integerType = "integer";
        String boolType = "bool";
        String colorType = "color";
        String dimenType = "dimen";
        String fractionType = "fraction";
        String integerArrayType = "integer-array";
        String arrayType = "array";

        /**
         * Get entry type.
         *
         * @return the entry type.
         */
        String getType();

        /**
         * Get entry name.
         *
         * @return the entry name.
         */
        String getName();

        /**
         * Get the raw value of this config entry.
         *
         * @return value of entry.
         */
        <T> T getValue();

        /**
         * Whether this entry was read from the apk's own config rather than from an app config file.
         *
         * @return true if read from the apk's own config.
         */
        boolean isOverridden();
    }

    /**
     * Return the channel that the apk is built for.
     *
     * @return the channel that the apk is built for.
     */
    @Nullable
    String getChannel();

    @Nullable
    String getString(@NonNull String name);

    int getInteger(@NonNull String name, int defValue);

    boolean getBoolean(@NonNull String name, boolean defValue);

    @ColorInt
    int getColor(@NonNull String name, @ColorInt int defValue);

    int getDimensionPixelSize(@NonNull String name, int defValue, @NonNull DisplayMetrics metrics);

    int getDimensionPixelOffset(@NonNull String name, int defValue, @NonNull DisplayMetrics metrics);

    float getFraction(@NonNull String name, int base, int pbase, float defValue);

    float getDimension(@NonNull String name, float defValue, @NonNull DisplayMetrics metrics);

    @Nullable
    String[] getStringArray(@NonNull String name);

    @Nullable
    int[] getIntegerArray(@NonNull String name);

    /**
     * Get all entries of this config.
     *
     * @return collection of present {@link ConfigEntry}
     */
    Collection<ConfigEntry> getEntries();
}
