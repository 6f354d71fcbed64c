/*
 * Gives read-only access to the same per-app-key preferences as PreferenceStore, passing each key
 * and its default straight through.
 */
package com.renvozo.library.analytics.migrate.data.storage.preferences;

import com.renvozo.library.analytics.migrate.config.MigrationConfig;

public class SettingsFacade {
    private PreferenceStore preferenceStore;

    public SettingsFacade(MigrationConfig config) {
        // Each facade makes its own store, but that store opens the same file for the same app
        // key, so values written through PreferenceStore are read here.
        preferenceStore = new PreferenceStore(config);
    }

    public long getLong(String key, long defaultValue) {
        return preferenceStore.getLong(key,defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferenceStore.getString(key, defaultValue);
    }
}
