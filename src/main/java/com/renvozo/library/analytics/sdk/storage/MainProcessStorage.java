/*
 * Adds a backup file to the JSON storage. init loads the primary file, then restores from the
 * backup if the backup's version is newer. Each save also hands the freshly written primary file
 * to the backup.
 */
package com.renvozo.library.analytics.sdk.storage;

import android.support.annotation.Nullable;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.files.StorageFile;
import com.renvozo.library.analytics.sdk.logging.Logger;

import java.io.IOException;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Storage for main process , support backup
 */
class MainProcessStorage extends BaseJsonStorage implements Storage {
    private static final String TAG3 = "MainProcessStorage";

    /**
     * Taken from context.getAppKeyFile(); when null, init and save behave as in the base storage.
     */
    @Nullable
    private final StorageFile backupFile;

    /**
     * Instantiates a new json storage instance.
     */
    MainProcessStorage(TeemoContext context) {
        super(context.getTeemoPrefs());
        backupFile = context.getAppKeyFile();
    }


    @Override
    public void init() {
        super.init();
        final StorageFile backupFile = this.backupFile;
        if (backupFile != null) {
            try {
                JSONObject json = new JSONObject(backupFile.read());
                // A backup without VERSION_KEY throws JSONException here and is only logged, so
                // nothing is restored.
                long version = json.getLong(VERSION_KEY);
                if (version > getVersion()) {
                    HashSet<String> excludes = new HashSet<String>(1);
                    excludes.add(PrefKey.GID.key);
                    // Overlays every backup key except GID, which keeps the primary's value.
                    // VERSION_KEY is included, so the in-memory version becomes the backup's.
                    overlayJson(json, true, false, excludes);
                }
            } catch (JSONException e) {
                Logger.error(TAG3, "Failed with backup json:" + backupFile.getPath());
            } catch (IOException e) {
                Logger.error(TAG3, "Failed read backup file:" + backupFile.getPath());
            }
        }
    }

    @Override
    protected void save() {
        super.save();
        final StorageFile backupFile = this.backupFile;
        if (backupFile != null) {
            try {
                // Runs even when super.save failed to write. A failure here is only logged and
                // does not affect dirty.
                backupFile.overlay(file);
            } catch (IOException e) {
                Logger.error(TAG3, "Failed overlay to backup file:" + backupFile.getPath());
            }
        }
    }

}
