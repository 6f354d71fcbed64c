/*
 * Watches Wi-Fi network state changes and stores one wifi_info event each time the device connects
 * to a different access point. onStart registers a broadcast receiver unless the app is debuggable
 * or Wi-Fi data is not allowed, and onPermissionChanged registers or unregisters it as that
 * permission changes. Each broadcast runs updateWifiInfo, which passes a chain of guards and
 * compares the BSSID with the last one seen. It then saves the BSSID and queues the event insert
 * on ComponentRegistry. The registered flag and lastWifiInfo are the state shared between these
 * paths.
 */
package com.renvozo.library.analytics.sdk.collector;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renvozo.library.analytics.sdk.content.CollectItem;
import com.renvozo.library.analytics.sdk.content.EncryptType;
import com.renvozo.library.analytics.sdk.content.HashedItem;
import com.renvozo.library.analytics.sdk.content.PermissionManager;
import com.renvozo.library.analytics.sdk.content.PermissionType;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.contract.MainProcess;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.event.EventInfo;
import com.renvozo.library.analytics.sdk.event.WifiData;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.observer.Cleaner;
import com.renvozo.library.analytics.sdk.observer.Holder;
import com.renvozo.library.analytics.sdk.permission.PermissionHelper;
import com.renvozo.library.analytics.sdk.utils.HashUtils;

public class WifiCollector implements PermissionManager.PermissionListener, Cleaner {
    private static final String TAG = "WifiCollector";
    /**
     * Application context from the constructor, used for both registering and unregistering so
     * both act on the same context.
     */
    private Context context;
    /**
     * Guarded by this object's lock in register and unregister, and set only after registration
     * succeeds, so a failed attempt is retried on the next call.
     */
    private boolean registered = false;
    /**
     * Last access point stored, with its BSSID already in the stored form (hashed or plain), used
     * to skip repeated broadcasts for the same network.
     */
    private WifiData lastWifiInfo;

    private static final String EMPTY_BSSID = "00:00:00:00:00:00";

    public WifiCollector(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    private BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context appContext, Intent intent) {
            updateWifiInfo(appContext.getApplicationContext());
        }
    };

    private void tryRegister() {
        if (TeemoContext.getInstance().isDebuggable()) {
            return;
        }
        if (isWifiEnabled()) {
            registerReceiver();
        }
    }

    private boolean isWifiEnabled() {
        return TeemoContext.getInstance().isDataAllowed(PermissionType.WIFI);
    }

    private synchronized void registerReceiver() {
        if (registered) {
            return;
        }
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        try {
            context.registerReceiver(stateReceiver, filter);
            registered = true;
        } catch (Exception e) {
            Logger.warn(TAG, "unable to register network-state-changed receiver");
            e.printStackTrace();
        }
        Logger.debug(TAG, "Start get wifi info.");
    }

    private synchronized void unregisterReceiver() {
        if (!registered) {
            return;
        }
        // The registered check above keeps this from unregistering a receiver that was never
        // registered, which Android rejects with an exception.
        context.unregisterReceiver(stateReceiver);
        registered = false;
        Logger.debug(TAG, "Stop get wifi info.");
    }

    private void updateWifiInfo(Context context) {
        TeemoContext mtc = TeemoContext.getInstance();
        if (mtc == null) {
            return;
        }
        if (!mtc.isFeatureEnabled(CollectItem.C_BSSID)) {
            return;
        }
        if (!PermissionHelper.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            return;
        }
        WifiInfo wifi = getWifiInfo(context);
        if (wifi == null) {
            return;
        }

        android.net.wifi.SupplicantState supState = wifi.getSupplicantState();
        // Only a fully associated connection is recorded; broadcasts during scanning,
        // authenticating or disconnecting end here.
        if (supState == null || supState != android.net.wifi.SupplicantState.COMPLETED) {
            return;
        }

        String bssid = wifi.getBSSID();
        if (TextUtils.isEmpty(bssid) || bssid.equalsIgnoreCase(EMPTY_BSSID)) {
            return;
        }
        String name = wifi.getSSID();
        if(TextUtils.isEmpty(name)){
            return;
        }
        WifiData last = lastWifiInfo;
        // The comparison key is built with the same hashing strategy as the stored value, so under
        // an MD5 strategy a hash is compared with a hash.
        String lastKey = mtc.getStrategy(HashedItem.BSSID) == EncryptType.MD5 ? HashUtils.md5(bssid) : bssid;
        if(last != null && TextUtils.equals(last.bssid, lastKey)){
            return;
        }

        WifiData info = new WifiData();
        info.time = System.currentTimeMillis();
        if(mtc.getStrategy(HashedItem.BSSID)== EncryptType.MD5){
            info.bssid = HashUtils.md5(bssid);
        }else{
            info.bssid = bssid;
        }
        info.ssid = name;

        // lastWifiInfo is set before the save, so a following broadcast for the same BSSID is
        // skipped even if the insert has not run yet.
        this.lastWifiInfo = info;
        saveWifiInfo(context, info);
    }

    private void saveWifiInfo(@NonNull final Context context, @NonNull final WifiData info) {
        // The BSSID is handed to EventStoreManager on the calling thread; only the event insert is
        // queued.
        EventStoreManager.setWifiBssid(info.bssid);
        ComponentRegistry.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                EventInfo ei = new EventInfo.Builder().setTime(info.time)
                        .setEventType(3).setEventSource(1)
                        .setEventId("wifi_info")
                        .addParam("wifi_name", info.ssid)
                        .addParam("bssid", info.bssid)
                        .build();
                EventStoreManager.insertEvent(context, ei);
            }
        });

    }

    @Nullable
    @SuppressLint("MissingPermission")
    private static WifiInfo getWifiInfo(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            return null;
        }
        TeemoContext tc = TeemoContext.getInstance();
        if (tc == null) {
            return null;
        }
        if (!tc.isEnabled()) {
            return null;
        }
        Context appContext = context.getApplicationContext();
        Object manager = appContext.getSystemService(Context.WIFI_SERVICE);
        if (manager == null || !(manager instanceof WifiManager)) {
            return null;
        }
        WifiManager wifiManager = (WifiManager) manager;
        if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
            return null;
        }
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wifiInfo;
    }

    @MainProcess
    @Override
    public void onStart(Holder<String> arguments) {
        tryRegister();
    }

    @Override
    public void onPermissionChanged(PermissionType... permissions) {
        // Unlike onStart, this path does not check isDebuggable, so it follows the Wi-Fi data
        // permission alone.
        if (isWifiEnabled()) {
            registerReceiver();
        } else {
            unregisterReceiver();
        }
    }
}
