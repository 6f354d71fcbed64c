package com.renvozo.library.analytics.sdk.storage;

import com.renvozo.library.analytics.sdk.component.ComponentListener;

/**
 * A fresh store reports version 0 and each successful save adds one. MainProcessStorage compares
 * versions to decide whether its backup is newer.
 */
public interface Storage extends ComponentListener {
    /**
     * The key of Teemo storage, which is for version control. The version is a monotonous increasing integer, increasing
     * each time the storage is saved.
     */
    String VERSION_KEY = "PREFS_VERSION";

    /**
     * Return the value for the specified key, if not exist return default value.
     *
     * @param key          key we want to get its value.
     * @param defaultValue return the defaultValue if there is no that key.
     * @return value of the key, or defaultValue if not exist.
     */
    String getString(String key, String defaultValue);

    /**
     * Returns the value for the specified key, if not exist return default value.
     *
     * @param key          key we want to get its value.
     * @param defaultValue return the defaultValue if there is no that key.
     * @return value of the key, or defaultValue if not exist.
     */
    int getInt(String key, int defaultValue);

    /**
     * Returns the value for the specified key, if not exist return default value.
     *
     * @param key          key we want to get its value.
     * @param defaultValue return the defaultValue if there is no that key.
     * @return value of the key, or defaultValue if not exist.
     */
    long getLong(String key, long defaultValue);

    /**
     * Return the value for the specified key, if not exist return default value.
     *
     * @param key          key we want to get its value.
     * @param defaultValue return the defaultValue if there is no that key.
     * @return value of the key, or defaultValue if not exist.
     */
    boolean getBoolean(String key, boolean defaultValue);

    /**
     * Set the key-value paire as a result of editing the storage.
     *
     * @param key   key we want to set.
     * @param value value we want to set to the key.
     * @return {@link com.renvozo.library.analytics.sdk.storage.Storage Storage} object.
     */
    Storage putString(String key, String value);

    /**
     * Set the key-value paire as a result of editing the storage.
     *
     * @param key   key we want to set.
     * @param value value we want to set to the key.
     * @return {@link com.renvozo.library.analytics.sdk.storage.Storage Storage} object.
     */
    Storage putInt(String key, int value);

    /**
     * Set the key-value paire as a result of editing the storage.
     *
     * @param key   key we want to set.
     * @param value value we want to set to the key.
     * @return {@link com.renvozo.library.analytics.sdk.storage.Storage Storage} object.
     */
    Storage putLong(String key, long value);

    /**
     * Set the key-value paire as a result of editing the storage.
     *
     * @param key   key we want to set.
     * @param value value we want to set to the key.
     * @return {@link com.renvozo.library.analytics.sdk.storage.Storage Storage} object.
     */
    Storage putBoolean(String key, boolean value);

    /**
     * Return current version (increased each time after saved).
     *
     * @return version
     */
    long getVersion();
}
