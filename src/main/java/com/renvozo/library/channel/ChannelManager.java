/*
 * Loads the apk's channel config once and serves it as a ChannelConfig or a BuildInfo. Both views
 * wrap the same map, built by loadChannelMap through AppConfigLoader from the apk's package
 * resource path and cached for the process. readConfigFile and getConfigFromFile instead parse an
 * XML file on each call into a FallbackChannelConfig that defers missing values to the apk config.
 */
package com.renvozo.library.channel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class ChannelManager {
    /**
     * Passed with the apk file to com.e.a.a.e.a by AppConfigLoader to get the payload and its
     * signature.
     */
    static final int payloadKey = 1905336632;
    static final int signatureKey = 1905336633;
    static final String channelKey = "channel";
    static final String charsetName = "UTF-8";

    private static final boolean verifyEnabled = true;

    /**
     * Lazily built wrappers; both wrap the single map held in channelConfigCache.
     */
    private static ChannelConfig sourceConfig;
    private static BuildInfo evaConfig;
    private static volatile Map<String, Object> channelConfigCache;
    private static final Object cacheLock = new Object();

    private ChannelManager() {
        throw new AssertionError();
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        ChannelConfig config = getConfig(context);
        return config.getChannel();
    }

    /**
     * Always asks for verification; whether it runs also depends on the eva_is_verify bool
     * resource, see isVerifyEnabled.
     */
    @NonNull
    public static ChannelConfig getConfig(@NonNull Context context) {
        return getOrCreateConfig(context, true);
    }

    @NonNull
    public static BuildInfo getBuildInfo(@NonNull Context context) {
        return getOrCreateBuildInfo(context, true);
    }

    @NonNull
    private static ChannelConfig getOrCreateConfig(@NonNull Context context, boolean verifyEnabled) {
        if (sourceConfig == null) {
            Map<String, Object> values = loadChannelMap(context, verifyEnabled);
            sourceConfig = new MapChannelConfig(values);
        }

        return sourceConfig;
    }

    private static BuildInfo getOrCreateBuildInfo(@NonNull Context context, boolean verifyEnabled) {
        if (evaConfig == null) {
            Map<String, Object> values = loadChannelMap(context, verifyEnabled);
            evaConfig = new EvaBuildInfo(values);
        }

        return evaConfig;
    }

    /**
     * The volatile field lets callers skip the lock once it is set, and the second check inside
     * the lock stops two threads from loading twice. A failed load still caches the partly filled
     * or empty map, so the load is never retried.
     */
    private static Map<String, Object> loadChannelMap(@NonNull Context context, boolean verifyEnabled) {
        if (channelConfigCache == null) {
            synchronized (cacheLock) {
                if (channelConfigCache == null) {
                    Map<String, Object> sourceConfigValue = new HashMap<String, Object>();

                    try {
                        AppConfigLoader.loadChannelConfig(context, new File(context.getPackageResourcePath()), sourceConfigValue, isVerifyEnabled(context, verifyEnabled));
                    } catch (Exception e) {
                        Log.e("Eva", "getChannelConfig failed.", e);
                    }

                    channelConfigCache = sourceConfigValue;
                }
            }
        }

        return channelConfigCache;
    }

    @NonNull
    public static ChannelConfig getConfigFromFile(@NonNull Context context, @NonNull File appconfigfile) {
        ChannelConfig resourceConfig = getConfig(context);
        return readConfigFile(appconfigfile, resourceConfig);
    }

    /**
     * If the file cannot be opened or parsed the error is logged, whatever parseXml stored before
     * failing is kept, and every missing name falls back to resourceConfig.
     */
    @NonNull
    public static ChannelConfig readConfigFile(@NonNull File appconfigfile, @Nullable ChannelConfig resourceConfig) {
        Map<String, Object> values = new HashMap<String, Object>();

        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(appconfigfile);
            ConfigUtils.parseXml(inputStream, values);
        } catch (Exception e) {
            Log.e("Eva", "getAppConfig failed:" + appconfigfile.getAbsoluteFile(), e);
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (Exception e1) {
            }
        }

        return new FallbackChannelConfig(values, resourceConfig);
    }

    /**
     * Verification runs only when the caller asks for it and the eva_is_verify bool resource is
     * true.
     */
    private static boolean isVerifyEnabled(Context context, boolean isDefault) {
        if (!isDefault) {
            return false;
        }

        return context.getResources().getBoolean(R.bool.eva_is_verify);
    }
}
