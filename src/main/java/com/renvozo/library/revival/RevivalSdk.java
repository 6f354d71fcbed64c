/*
 * Provides a process-wide entry point that holds the options, derived request parameters and data
 * manager for the SDK. init must run first: it stores the application context and options, and it
 * clears cached parameter maps so they are rebuilt from the new values. It also creates a fresh
 * RevivalManager, sets debug logging from the preview flag, reads the host app version, and marks
 * the SDK initialized once the analytics event receiver is set up. Before init, the data-listener
 * methods return without effect, and isEnabled and isDataReady return false.
 */
package com.renvozo.library.revival;

import android.content.Context;
import android.support.annotation.NonNull;

import com.renvozo.library.analytics.bridge.SdkInitializer;
import com.renvozo.library.revival.base.util.LogUtils2;
import com.renvozo.library.revival.base.util.Logger;
import com.renvozo.library.revival.util.SchemeUtils;
import com.renvozo.scheme.SchemeManager;

import java.util.HashMap;
import java.util.Map;

public class RevivalSdk {
    private static final int INITIAL_PARAMS_CAPACITY = 8;

    private static RevivalSdk instance;

    private Context context;
    private RevivalOptions options;
    private Map<String, String> commonParams;
    private Map<String, String> extras;
    @SuppressWarnings("FieldCanBeLocal")
    private String appVersion;
    private String gid;
    private boolean initialized;
    private RevivalManager manager;

    public static RevivalSdk getInstance() {
        if (instance == null) {
            synchronized (RevivalSdk.class) {
                if (instance == null) {
                    instance = new RevivalSdk();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化本SDK
     *
     * @param context Context
     * @param options 本SDK所需信息
     */
    public void init(@NonNull Context context, @NonNull RevivalOptions options) {
        SchemeUtils.checkNotNull(context, options);
        this.context = context.getApplicationContext();
        this.options = options;
        // Cleared so that the next getCommonParams call rebuilds the map from the new options and
        // gid.
        this.commonParams = null;
        this.extras = null;
        initialized = false;
        gid = options.gid;
        // A new manager replaces any earlier one, so listeners added before a re-init are no
        // longer notified by it.
        manager = new RevivalManager(context);

        // init logger
        SchemeManager.getInstance().setDebug(options.preview);
        LogUtils2.setDebug(options.preview);

        try {
            // If this throws, appVersion keeps its previous value (null before the first success),
            // and getCommonParams sends that value as app_version.
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            LogUtils2.warn("can't get the app version error!");
        }

        initDeviceId();
    }

    /**
     * 初始化设备id，本SDK依赖统计SDK获取设备Id
     */
    public void initDeviceId() {
        try {
            SdkInitializer.initEventReceiver();
            // Only reached when initEventReceiver returns normally, so isInitialized reports
            // whether that setup succeeded.
            initialized = true;
        } catch (Exception e) {
            LogUtils2.verbose("can't get the device id error!", e);
            initialized = false;
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setGid(String gid) {
        this.gid = gid;
        // Only an existing map is patched; if the map is not built yet, the new gid is picked up
        // when getCommonParams builds it.
        if (commonParams != null) {
            commonParams.put("gid", this.gid);
        }
    }

    public Context getContext() {
        return context;
    }

    RevivalOptions getOptions() {
        return options;
    }

    public String getBaseUrl() {
        return options == null ? null : options.baseUrl;
    }

    /**
     * 获取本SDK通用参数，如os_type, sdk_version, gid, app_version等
     *
     * @return 返回通用参数
     */
    public Map<String, String> getCommonParams() {
        // Built once and then reused, so values are captured at first call; only gid is updated
        // afterwards, through setGid. Before init, options is null and from_app_id and channel_id
        // are left out.
        if (commonParams == null) {
            commonParams = new HashMap<>(INITIAL_PARAMS_CAPACITY);
            commonParams.put("os_type", "android");
            commonParams.put("sdk_version", RevivalConfig.SDK_VERSION);
            commonParams.put("gid", gid);
            commonParams.put("app_version", appVersion);
            if (options != null) {
                commonParams.put("from_app_id", options.fromAppId);
                commonParams.put("channel_id", options.channelId);
            }
        }

        return commonParams;
    }

    public Map<String, String> getExtras() {
        if (extras == null) {
            extras = new HashMap<>(INITIAL_PARAMS_CAPACITY);
        }

        return extras;
    }

    public boolean isEnabled() {
        return options != null && options.enabled;
    }

    public boolean isDataReady() {
        return manager != null && manager.isReady();
    }

    /**
     * 设置Logger，用于记录本SDK中的日志信息
     *
     * @param logger 用于记录日志
     */
    public void setLogger(Logger logger) {
        LogUtils2.setLogger(logger);
    }

    public boolean addDataListener(RevivalManager.StateListener listener) {
        // Before init there is no manager, so false tells the caller that the listener was not
        // registered.
        if (manager == null) {
            return false;
        }

        manager.addListener(listener);
        return true;
    }

    public void removeDataListener(RevivalManager.StateListener listener) {
        if (manager == null) {
            return;
        }

        manager.removeListener(listener);
    }

    private RevivalSdk() {
    }
}
