/*
 * Holds the host's identifiers as process-wide static values and starts the plugin framework once:
 * init overwrites the stored values on every call with a non-null context, while the environment
 * switch and PluginManager setup run only for the first such call.
 */
package com.renvozo.pluginlib.plugin.sdk;

import android.content.Context;

import com.renvozo.pluginlib.plugin.net.ApiUrls;
import com.renvozo.pluginlib.plugin.plug.PluginManager;
import com.renvozo.pluginlib.plugin.plug.utils.PluginLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.atomic.AtomicBoolean;

public class MTPluginSDK {
    public static final String TAG = "MTPluginSDK";

    /**
     * Flipped from false to true by the first init that gets past the null check; compareAndSet
     * makes exactly one caller, even among concurrent threads, run the framework setup.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    public static volatile String appId;
    public static volatile String appKey;
    public static volatile int adSdkType;
    public static volatile String channel;
    public static volatile int pluginVersion;

    @Retention(RetentionPolicy.RUNTIME)
    public @interface AdSdkType {
        int AD_UNIT_SDK = 1;
        int BUSINESS_AD_SDK = 2;
    }

    /**
     * Stores the given values and initializes the plugin framework on the first call only.
     *
     * @param isDebug       enables logging and is passed on to the framework setup
     * @param adSdkType     {@link AdSdkType#AD_UNIT_SDK} or {@link AdSdkType#BUSINESS_AD_SDK}
     */
    public static void init(Context context, boolean isDebug, String appId, String mediaId, @AdSdkType int adSdkType, String channel, int pluginVersion) {
        // A null context returns before anything else, leaving logging and every stored value
        // unchanged.
        if (context == null) return;
        PluginLog.setEnabled(isDebug);
        MTPluginSDK.appId = appId;
        MTPluginSDK.appKey = mediaId;
        MTPluginSDK.adSdkType = adSdkType;
        MTPluginSDK.channel = channel;
        MTPluginSDK.pluginVersion = pluginVersion;
        if (initialized.compareAndSet(false, true)) {
            if (isDebug) {
                PluginLog.debug(TAG, "init plugin framework");
            }
            // The debug flag also chooses the API environment, and this happens before
            // PluginManager is initialized.
            ApiUrls.setPreEnvironment(isDebug);
            PluginManager.getInstance().init(context);
        } else {
            if (isDebug) {
                PluginLog.error(TAG, "plugin has inited");
            }
        }
    }
}
