/*
 * Wraps one SharedPreferences file, named by the config's app key and opened in private mode,
 * giving plain get, put and remove calls for longs and strings.
 */
package com.renvozo.library.analytics.migrate.data.storage.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvozo.library.analytics.migrate.config.MigrationConfig;

public class PreferenceStore
{
    private SharedPreferences preferences;

    public PreferenceStore(MigrationConfig config)
    {
        // Each app key maps to its own file, so two configs with the same key read and write the
        // same values.
        preferences = config.getContext().getSharedPreferences(config.getAppKey(), Context.MODE_PRIVATE);
    }

    public void remove(String name)
    {
        // Every write opens its own editor and calls apply, which updates memory at once and
        // writes to disk in the background without reporting a failure.
        preferences.edit().remove(name).apply();
    }

    public void putLong(String key, long value)
    {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue)
    {
        return preferences.getLong(key, defValue);
    }

    public void putString(String key, String value)
    {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue)
    {
        return preferences.getString(key, defValue);
    }
}
