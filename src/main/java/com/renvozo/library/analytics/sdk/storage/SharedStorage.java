/*
 * Wraps the shared prefs file, which the context may not supply. With no file, every get returns
 * its default, every put does nothing and returns this, getVersion gives -1, init is skipped and
 * isLoaded reports true. With a file, it listens for changes, reloads from disk, and then tells
 * the listener passed in.
 */
package com.renvozo.library.analytics.sdk.storage;

import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.files.StorageFile;
import com.renvozo.library.analytics.sdk.logging.Logger;

/**
 * A {@link Storage Storage} on the shared prefs file, reloaded when the file changes.
 */
class SharedStorage extends BaseJsonStorage implements StorageFile.OnFileChangedListener, Storage {

    private static final String TAG4 = "SharedStorage";
    private final StorageFile.OnFileChangedListener listener;

    /**
     * Instantiates a new json storage instance.
     */
    SharedStorage(TeemoContext context, StorageFile.OnFileChangedListener listener) {
        super(context.getSharePrefs());
        this.listener = listener;
        // Registration happens in the constructor, before init has loaded anything.
        if (file != null) {
            file.addListener(this);
        }
    }

    @Override
    public String getString(String key, String defaultValue) {
        return file != null ? super.getString(key, defaultValue) : defaultValue;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return file != null ? super.getInt(key, defaultValue) : defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return file != null ? super.getLong(key, defaultValue) : defaultValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return file != null ? super.getBoolean(key, defaultValue) : defaultValue;
    }

    @Override
    public Storage putString(String key, String value) {
        return file == null ? this : super.putString(key, value);
    }

    @Override
    public Storage putInt(String key, int value) {
        return file == null ? this : super.putInt(key, value);
    }

    @Override
    public Storage putLong(String key, long value) {
        return file == null ? this : super.putLong(key, value);
    }

    @Override
    public Storage putBoolean(String key, boolean value) {
        return file == null ? this : super.putBoolean(key, value);
    }

    @Override
    public long getVersion() {
        // -1 sits below the 0 that a loaded file without VERSION_KEY reports.
        return file == null ? -1L : super.getVersion();
    }

    @Override
    public void init() {
        if (file != null) {
            super.init();
        }
    }

    @Override
    public boolean isLoaded() {
        return file == null || super.isLoaded();
    }

    /**
     * Reloading replaces everything in memory, so puts not yet saved are lost while dirty stays
     * set. The outside listener is told only after the reload.
     */
    @Override
    public void onFileChanged(StorageFile file) {
        Logger.debug(TAG4, "Start reload on file changed:" + file.getPath());
        load();
        if (listener != null) {
            listener.onFileChanged(file);
        }
    }
}
