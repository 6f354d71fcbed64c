package com.renvozo.library.analytics.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.f.ComponentListener;
import com.renvozo.library.analytics.sdk.utils.AppSystemUtils;

/**
 * Typed access to the SDK's state: the JSON storage of the main process (with its backup), or
 * the shared file in other processes, plus the SDK's SharedPreferences.
 */
public class ConfigStorage implements ComponentListener {
    private static final String PREFS_NAME = "TeemoPrefs";

    private final TeemoContext context;
    private final Storage storage;

    public ConfigStorage(TeemoContext context) {
        this.context = context;
        this.storage = AppSystemUtils.isMainProcess(context.getContext())
                ? new MainProcessStorage(context)
                : new SharedStorage(context, null);
    }

    @Override
    public synchronized void initialize() {
        if (!storage.isLoaded()) {
            storage.init();
        }
    }

    @Override
    public boolean hasError() {
        return !storage.isLoaded();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(PrefKey<T> key) {
        initialize();
        Class<T> type = key.valueType;
        Object value;
        if (type == Long.class) {
            value = storage.getLong(key.key, (Long) key.defaultValue);
        } else if (type == Boolean.class) {
            value = storage.getBoolean(key.key, (Boolean) key.defaultValue);
        } else if (type == Integer.class) {
            value = storage.getInt(key.key, (Integer) key.defaultValue);
        } else {
            value = storage.getString(key.key, (String) key.defaultValue);
        }
        return (T) value;
    }

    public <T> ConfigStorage put(PrefKey<T> key, T value) {
        initialize();
        if (value instanceof Long) {
            storage.putLong(key.key, (Long) value);
        } else if (value instanceof Boolean) {
            storage.putBoolean(key.key, (Boolean) value);
        } else if (value instanceof Integer) {
            storage.putInt(key.key, (Integer) value);
        } else {
            storage.putString(key.key, (String) value);
        }
        return this;
    }

    public <T> ConfigStorage set(PrefKey<T> key, T value) {
        return put(key, value);
    }

    public SharedPreferences getPreferences() {
        return context.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public SharedPreferences getSharedPreferences() {
        return getPreferences();
    }
}
