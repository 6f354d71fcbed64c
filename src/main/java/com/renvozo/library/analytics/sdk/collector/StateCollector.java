/*
 * Keeps a snapshot of which data switches and Android permissions are on, as two flat JSON objects
 * of "1"/"0" strings, and hands both to EventStoreManager as strings. One refresh task rebuilds
 * the snapshot. It runs on the calling thread at construction and on permission changes, and is
 * queued on ComponentRegistry when the app comes to the foreground. Each JSON builder is written
 * under its own lock.
 */
package com.renvozo.library.analytics.sdk.collector;

import android.Manifest;

import com.renvozo.library.analytics.sdk.content.CollectItem;
import com.renvozo.library.analytics.sdk.content.HashedItem;
import com.renvozo.library.analytics.sdk.content.PermissionManager;
import com.renvozo.library.analytics.sdk.content.PermissionType;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;
import com.renvozo.library.analytics.sdk.observer.Module;
import com.renvozo.library.analytics.sdk.permission.PermissionHelper;
import com.renvozo.library.analytics.sdk.utils.JsonUtils;

import org.json.JSONObject;

public class StateCollector implements PermissionManager.PermissionListener, Module {
    public static final String S_APP_LIST = "s_app_list";

    public static final String S_GPS = "s_gps";

    public static final String S_WIFI = "s_wifi";

    public static final String S_NETWORK = "s_network";

    public static final String S_AUTO_LOCATION = "s_auto_location";

    public static final String P_SDCARD = "p_sdcard";

    public static final String P_IMEI = "p_imei";

    public static final String P_WIFI = "p_wifi";

    public static final String P_LOCATION = "p_location";

    public static final String VALUE_ON = "1";

    public static final String VALUE_OFF = "0";

    /**
     * Switch states keyed by the S_ constants plus each CollectItem label and HashedItem label;
     * values are only ever overwritten, never removed.
     */
    private final JsonUtils.JsonBuilder systemState = JsonUtils.from(new JSONObject());

    /**
     * Permission states keyed by the P_ constants; a key whose check threw keeps its previous
     * value, or stays absent on the first run.
     */
    private final JsonUtils.JsonBuilder permissionState = JsonUtils.from(new JSONObject());

    private Runnable refreshTask = new Runnable() {

        @Override
        public void run() {
            TeemoContext mtc = TeemoContext.getInstance();
            // Nothing is refreshed and nothing is stored when no TeemoContext instance is
            // available.
            if (mtc == null) {
                return;
            }
            synchronized (systemState) {
                systemState.put(S_APP_LIST,
                        mtc.isDataAllowed(PermissionType.APP_LIST) ? VALUE_ON
                                : VALUE_OFF);
                systemState.put(S_GPS,
                        mtc.isDataAllowed(PermissionType.LOCATION) ? VALUE_ON
                                : VALUE_OFF);
                systemState.put(S_WIFI,
                        mtc.isDataAllowed(PermissionType.WIFI) ? VALUE_ON : VALUE_OFF);
                systemState.put(S_NETWORK,
                        mtc.isDataAllowed(PermissionType.NETWORK) ? VALUE_ON : VALUE_OFF);
                systemState.put(S_AUTO_LOCATION, mtc.isEnabled() ? VALUE_ON : VALUE_OFF);
                CollectItem[] cis = CollectItem.values();
                for (int i = 0; i < cis.length; i++) {
                    systemState.put(cis[i].getLabel(),
                            mtc.isFeatureEnabled(cis[i]) ? VALUE_ON : VALUE_OFF);
                }
                // Hashed items store the ordinal of their strategy as a string rather than on/off,
                // so a strategy at ordinal 2 is written as "2"; readers must not treat these keys
                // as on/off flags.
                HashedItem[] his = HashedItem.values();
                for (int i = 0; i < his.length; i++) {
                    systemState.put(his[i].getLabel(),
                            String.valueOf(mtc.getStrategy(his[i]).ordinal()));
                }
            }
            synchronized (permissionState) {
                // Each permission check has its own try, so a failure in one still lets the
                // remaining three be written.
                try {
                    permissionState.put(P_SDCARD, PermissionHelper
                            .hasPermission(mtc.getContext(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) ? VALUE_ON
                            : VALUE_OFF);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    permissionState.put(P_IMEI, PermissionHelper
                            .hasPermission(mtc.getContext(),
                                    Manifest.permission.READ_PHONE_STATE) ? VALUE_ON
                            : VALUE_OFF);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    permissionState.put(P_WIFI, PermissionHelper
                            .hasPermission(mtc.getContext(),
                                    Manifest.permission.ACCESS_WIFI_STATE) ? VALUE_ON
                            : VALUE_OFF);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    permissionState.put(P_LOCATION, PermissionHelper
                            .hasPermission(mtc.getContext(),
                                    Manifest.permission.ACCESS_FINE_LOCATION) ? VALUE_ON
                            : VALUE_OFF);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Both JSON objects are serialized whole on each run, so the stored strings reflect
            // every key set so far, not just this run's changes.
            EventStoreManager
                    .setSwitchAndPermissionState(systemState.toString(), permissionState.toString());
        }
    };

    public StateCollector() {
        // Runs synchronously so the state is stored before the constructor returns.
        refreshTask.run();
    }

    @Override
    public void onPermissionChanged(PermissionType... permissions) {
        // Runs on the thread delivering the permission change rather than through
        // ComponentRegistry.
        refreshTask.run();
    }

    @Override
    public void onForeground() {
        ComponentRegistry.getInstance().execute(refreshTask);
    }

    @Override
    public void onBackground() {
    }
}
