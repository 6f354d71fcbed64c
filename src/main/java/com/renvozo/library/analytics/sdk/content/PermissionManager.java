/*
 * Tracks on/off switches for PermissionType values by combining an in-memory set of enabled names
 * with a JSON object persisted in ConfigStorage under PrefKey.SWITCHER. onStart loads the stored
 * JSON, or builds defaults, before the base start runs. Reads and writes call ensureStarted and
 * reloadIfChanged first, so they work on the latest stored string. Changes run as tasks on the
 * shared executor: applyEnable or applyDisable edits the set and optionally the JSON, and only
 * when something changed is the JSON saved back and listeners told.
 */
package com.renvozo.library.analytics.sdk.content;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.renvozo.library.analytics.sdk.f.BaseComponent;
import com.renvozo.library.analytics.sdk.f.ComponentListener;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;
import com.renvozo.library.analytics.sdk.f.TaskExecutor;
import com.renvozo.library.analytics.sdk.observer.EventSource;
import com.renvozo.library.analytics.sdk.observer.ObserverRegistry;
import com.renvozo.library.analytics.sdk.storage.ConfigStorage;
import com.renvozo.library.analytics.sdk.storage.PrefKey;
import com.renvozo.library.analytics.sdk.utils.JsonUtils;
import com.renvozo.library.analytics.sdk.utils.StringUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

/**
 * 权限管理器.
 */
public class PermissionManager extends BaseComponent implements ComponentListener, EventSource<PermissionManager.PermissionListener> {

    private static final boolean DEBUG_ENABLED = false;

    private final ConfigStorage store;

    /**
     * Fallback for NETWORK when its key is missing from the JSON; every other type falls back to
     * false.
     */
    private final boolean networkDefault;

    /**
     * Names enabled for this process only; never saved, so isEnabled reports them true even when
     * the stored JSON says false.
     */
    private volatile Set<String> enabledTypes = new HashSet<String>();
    private volatile JsonUtils.JsonBuilder permissionCache;
    /**
     * Last stored string that was parsed, compared by reloadIfChanged to avoid reparsing an
     * unchanged value.
     */
    private volatile String cachedConfig;

    private ObserverRegistry<PermissionListener> listener;

    PermissionManager(@NonNull ConfigStorage store, boolean networkDefault) {
        this.store = store;
        this.networkDefault = networkDefault;
    }

    private boolean defaultFor(PermissionType type) {
        if (type == PermissionType.NETWORK) {
            return networkDefault;
        }

        return false;
    }

    /**
     * 判断现在使用的某个具体的权限是否可用.
     *
     * @param type 判断的权限
     *
     * @return TRUE 可以使用，FALSE 不可用.
     */
    boolean isEnabled(@NonNull PermissionType type) {
        ensureStarted();
        reloadIfChanged();

        final JsonUtils.JsonBuilder json = permissionCache;
        // True if the name is in the session set or its JSON value is true; a missing key uses
        // defaultFor. E.g. NETWORK with networkDefault true and no NETWORK key returns true.
        return enabledTypes.contains(type.getName()) || json.getBoolean(type.getName(), defaultFor(type));
    }

    /**
     * 修改权限为可用.
     * 此方法会同步更新持久数据，如果不希望修改持久数据，使用 {@link #setEnabled(boolean, PermissionType[])}
     *
     * @param types 要修改的权限
     *
     * @see #setEnabled(boolean, PermissionType[])
     */
    void enable(@NonNull final PermissionType... types) {
        // Passes saveCache true, so the persisted JSON is updated as well as the session set.
        setEnabled(true, types);
    }

    /**
     * 修改权限为可用.
     *
     * @param saveCache 是否同步修改存储内容
     * @param types 要设置的权限
     */
    void setEnabled(final boolean saveCache, @NonNull final PermissionType... types) {
        // 仅在工作线程修改
        getTaskExecutor().execute(new Runnable() {
            public void run() {
                ensureStarted();
                // Reloading first means the edit starts from the latest stored JSON, not from a
                // stale parsed copy.
                reloadIfChanged();

                // Saves and notifies only on a real change; listeners receive every type passed
                // in, including ones that were skipped.
                if (applyEnable(saveCache, types)) {
                    saveCache();
                    notifyListeners(types);
                }
            }
        });
    }

    /**
     * 修改权限为不可用.
     *
     * @param types 要修改的权限
     *
     * @see #setDisabled(boolean, PermissionType[])
     */
    void disable(@NonNull final PermissionType... types) {
        setDisabled(true, types);
    }

    /**
     * 修改权限为不可用.
     *
     * @param saveCache 是否同步修改存储内容
     * @param types 要设置的权限
     */
    void setDisabled(final boolean saveCache, @NonNull final PermissionType... types) {
        // 仅在工作线程修改
        getTaskExecutor().execute(new Runnable() {
            public void run() {
                ensureStarted();
                reloadIfChanged();

                if (applyDisable(saveCache, types)) {
                    saveCache();
                    notifyListeners(types);
                }
            }
        });
    }

    @VisibleForTesting
    TaskExecutor getTaskExecutor() {
        // Package-visible and marked for testing, so a subclass can supply a different executor.
        return ComponentRegistry.getExecutor();
    }

    boolean applyEnable(final boolean saveCache, @NonNull final PermissionType... types) {
        boolean hasChanged = false;
        for (PermissionType type : types) {
            // Types flagged as needing permission are skipped entirely and never change
            // hasChanged.
            if (!type.isNeedsPermission()) {
                final JsonUtils.JsonBuilder json = permissionCache;

                // Set.add is true only for a newly added name. E.g. WIFI absent with JSON false:
                // add is true, JSON becomes true, result true; an immediate repeat changes nothing
                // and returns false, so nothing is saved.
                hasChanged |= enabledTypes.add(type.getName());
                if (saveCache
                        && !json.getBoolean(type.getName(), defaultFor(type))) {
                    json.putBoolean(type.getName(), true);
                    hasChanged = true;
                }
            }
        }
        return hasChanged;
    }

    boolean applyDisable(final boolean saveCache, @NonNull final PermissionType... types) {
        boolean hasChanged = false;
        for (PermissionType type : types) {
            if (!type.isNeedsPermission()) {
                final JsonUtils.JsonBuilder json = permissionCache;

                hasChanged |= enabledTypes.remove(type.getName());
                // Mirrors applyEnable: writes false only when the effective value is true, so
                // NETWORK with networkDefault true and no key gains an explicit false.
                if (saveCache && json.getBoolean(type.getName(), defaultFor(type))) {
                    json.putBoolean(type.getName(), false);
                    hasChanged = true;
                }
            }
        }
        return hasChanged;
    }

    boolean isCacheEmpty() {
        // True until loadCache has run at least once; isAvailable and saveCache depend on it.
        return permissionCache == null;
    }

    @WorkerThread
    private void reloadIfChanged() {
        final String value = store.get(PrefKey.SWITCHER);
        // An empty stored value keeps the current cache as is, instead of resetting to defaults
        // the way loadCache does.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (!StringUtils.isEqual(value, cachedConfig)) {
            loadCache();
        }
    }

    @WorkerThread
    void loadCache() {
        final String value = store.get(PrefKey.SWITCHER);
        if (!TextUtils.isEmpty(value)) {
            cachedConfig = value;
            permissionCache = JsonUtils.parse(value);
        } else {
            // With nothing stored, builds defaults for all four types, NETWORK from networkDefault
            // and the rest false; they are not written to the store until saveCache runs.
            final JsonUtils.JsonBuilder json = JsonUtils.wrap(new JSONObject());
            json.putBoolean(PermissionType.NETWORK.getName(), defaultFor(PermissionType.NETWORK));
            json.putBoolean(PermissionType.LOCATION.getName(), defaultFor(PermissionType.LOCATION));
            json.putBoolean(PermissionType.WIFI.getName(), defaultFor(PermissionType.WIFI));
            json.putBoolean(PermissionType.APP_LIST.getName(), defaultFor(PermissionType.APP_LIST));
            cachedConfig = json.toString();
            permissionCache = json;
        }
    }

    @WorkerThread
    void saveCache() {
        // Nothing exists to save before the first load.
        if (isCacheEmpty()) {
            return;
        }

        JSONObject json = permissionCache.toJSONObject();
        // Writes the whole JSON but not the session set; cachedConfig is left unchanged, so the
        // next reloadIfChanged reparses the string just written.
        store.put(PrefKey.SWITCHER, json.toString());
    }

    private void notifyListeners(PermissionType... types) {
        // Reads the field once, since setListener may replace it from another thread.
        final ObserverRegistry<PermissionListener> listeners = listener;
        if (listeners != null && listeners.count() > 0) {
            // Dispatch goes through the registry's proxy and is skipped when no observer is
            // registered.
            listeners.getProxy().onPermissionChanged(types);
        }
    }

    @Override
    public void onStart() {
        // The cache is loaded before super.onStart, so isAvailable is already true when the base
        // start runs.
        loadCache();
        super.onStart();
    }

    @Override
    public boolean isAvailable() {
        // Available as soon as a parsed or default cache object exists.
        return !isCacheEmpty();
    }

    @Override
    public void setListener(ObserverRegistry<PermissionListener> registry) {
        this.listener = registry;
    }

    public interface PermissionListener {
        /**
         * Receives exactly the types passed to the enable or disable call that caused the change.
         */
        void onPermissionChanged(PermissionType... types);
    }

}
