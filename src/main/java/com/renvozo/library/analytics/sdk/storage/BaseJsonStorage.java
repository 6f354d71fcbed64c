/*
 * Keeps key-value settings in a JSON builder loaded from one StorageFile and writes them back
 * lazily. init loads the file and registers the storage; until then prefs is null and every get or
 * put fails. Each put only changes memory and sets dirty. queueIdle writes only once that flag is
 * set, and each write bumps VERSION_KEY. overlayJson merges another JSON object into the loaded
 * one under skip rules.
 */
package com.renvozo.library.analytics.sdk.storage;

import android.os.MessageQueue;

import com.renvozo.library.analytics.sdk.component.ComponentListener;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;
import com.renvozo.library.analytics.sdk.files.StorageFile;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.utils.JsonUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A storage implementation using an json file as the backend.
 */
abstract class BaseJsonStorage implements MessageQueue.IdleHandler, ComponentListener, Storage {

    private static final String TAG = "JsonStorage";

    protected StorageFile file;
    protected JsonUtils.JsonBuilder prefs;

    /**
     * Set by every put and by each key copied in overlayJson; cleared only after a successful
     * write.
     */
    private boolean dirty = false;

    /**
     * Instantiates a new json storage instance.
     */
    BaseJsonStorage(StorageFile file) {
        this.file = file;
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public Storage putString(String key, String value) {
        prefs.putString(key, value);
        dirty = true;
        return this;
    }

    @Override
    public Storage putInt(String key, int value) {
        prefs.putInt(key, value);
        dirty = true;
        return this;
    }

    @Override
    public Storage putLong(String key, long value) {
        prefs.putLong(key, value);
        dirty = true;
        return this;
    }

    @Override
    public Storage putBoolean(String key, boolean value) {
        prefs.putBoolean(key, value);
        dirty = true;
        return this;
    }

    @Override
    public long getVersion() {
        return prefs.getLong(VERSION_KEY, 0L);
    }

    @Override
    public void init() {
        load();
        ComponentRegistry.register(this);
    }

    @Override
    public boolean isLoaded() {
        return prefs != null;
    }

    /**
     * Returning true keeps this registered as an idle handler, so it runs on every idle pass and
     * writes only when something changed.
     */
    @Override
    public boolean queueIdle() {
        if (!dirty) {
            return true;
        }
        save();
        return true;
    }

    /**
     * An IOException or JSONException falls back to an empty object, leaving the storage loaded
     * but empty. Values held in memory before are replaced either way.
     */
    protected void load() {
        JSONObject json = null;
        final StorageFile f = file;
        try {
            json = new JSONObject(f.read());
            Logger.debug(TAG, "Successful load json:" + f.getPath());
        } catch (IOException e) {
            Logger.error(TAG, "Failed read json file:" + f.getPath());
        } catch (JSONException e) {
            Logger.error(TAG, "Failed init json:" + f.getPath());
        } finally {
            if (json == null) {
                json = new JSONObject();
            }
        }
        prefs = JsonUtils.toBuilder(json);
    }

    protected void save() {
        final StorageFile f = file;
        final JsonUtils.JsonBuilder prefs = this.prefs;
        // The version is raised before writing, even if the write then fails. At version 4 the
        // file gets 5; after a failed write, memory holds 5 and dirty stays set, so the next save
        // writes 6.
        prefs.putLong(VERSION_KEY, getVersion() + 1L);
        final String value = prefs.getJson().toString();
        Logger.debug(TAG, "value ->" + value);
        try {
            f.write(value);
            dirty = false;
            Logger.verbose(TAG, "Successful save json:" + f.getPath());
        } catch (IOException e) {
            Logger.error(TAG, "Failed save json:" + f.getPath());
        }
    }

    /**
     * Copies keys from src into the loaded JSON and overwrites existing ones. It skips VERSION_KEY
     * unless isOverVersion, whitespace-only strings, keys in excludes, and, when isOnlySensitive,
     * keys that are neither sensitive nor VERSION_KEY. With src {PREFS_VERSION: 9, D_IMEI: "x",
     * GID: " "}, isOverVersion false and isOnlySensitive true, only D_IMEI is copied.
     */
    protected void overlayJson(final JSONObject src, boolean isOverVersion, boolean isOnlySensitive,
                               Set<String> excludes) {
        Iterator<String> it = src.keys();
        JSONObject dst = prefs.getJson();
        // Counts keys that failed to copy; the loop carries on past them.
        int error = 0;
        while (it.hasNext()) {
            String key = it.next();
            if (!isOverVersion && VERSION_KEY.equals(key)) {
                continue;
            }
            try {
                Object value = src.get(key);
                if (value instanceof String && ((String) value).trim().length() == 0) {
                    continue;
                }
                if (excludes != null && excludes.contains(key)) {
                    continue;
                }
                if (isOnlySensitive && !PrefKey.isSensitiveKey(key) && !VERSION_KEY.equals(key)) {
                    continue;
                }

                dst.put(key, value);

                dirty = true;
            } catch (JSONException e) {
                error++;
                Logger.warn(TAG, "Failed put json on overlayJsonValue:" + key);
            }
        }
        Logger.debug(TAG, "OverlayJsonValue end! errorCount:" + error);
    }

    protected void overlayJson(final JSONObject src, boolean isOverVersion, boolean isOnlySensitive) {
        overlayJson(src, isOverVersion, isOnlySensitive, null);
    }

    /**
     * Reads the other storage's live JSON, so src must already be loaded.
     */
    protected void overlayFrom(final BaseJsonStorage src, boolean isOverVersion, boolean isOnlySensitive) {
        overlayJson(src.prefs.getJson(), isOverVersion, isOnlySensitive);
    }


    StorageFile getFile() {
        return file;
    }
}
