/*
 * Carries the app credentials, upload switches and device details needed to send legacy analytics
 * data, and starts that upload. upload() hands this object to an OldDbUploader. Stored values such
 * as uid and last upload time are read through a SettingsFacade built on this config. getUploadUrl
 * picks the test or production endpoint, and getNetworkClient builds its client for that URL.
 */
package com.renvozo.library.analytics.migrate.config;

import android.content.Context;
import android.support.annotation.WorkerThread;

import com.renvozo.library.analytics.migrate.data.upload.OldDbUploader;
import com.renvozo.library.analytics.migrate.data.storage.preferences.SettingsFacade;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.contract.SdkConfig;
import com.renvozo.library.analytics.sdk.network.HttpClient;
import com.renvozo.library.analytics.sdk.network.HttpClientFactory;
import com.renvozo.library.analytics.sdk.storage.ConfigStorage;

public class MigrationConfig {

    public static final String LAST_UPLOAD_TIME_KEY = "last_upload_data_time";
    public static final String STATIC_IMEI_KEY = "static_imei";
    public static final String STATIC_ICCID_KEY = "static_iccid";
    public static final String STATIC_ANDROID_ID_KEY = "static_android_id";
    public static final String STATIC_ADVERTISING_ID_KEY = "static_advertising_id";

    /**
     * Key under which the legacy uid is looked up in the settings facade.
     */
    private static final String UID_KEY = "uid";

    private final Context context;
    private final String appId;
    private final String appKey;
    private final String appSecret;
    private final int sdkVersion;
    private final boolean uploadEnabled;
    private final boolean testServer;
    private final SdkConfig config;
    private final String pluginName;
    private final int sourceType;

    /**
     * Created as the last step of the constructor, so every field is already assigned when the
     * facade receives this.
     */
    private final SettingsFacade storage;


    /**
     * Builds a fresh ConfigStorage on each call and returns OldDbUploader's upload-complete state.
     * AnalyticsMigrationHelper skips the upload whenever this is true.
     */
    public static boolean isMigrationNeeded(TeemoContext context) {
        return OldDbUploader.isUploadComplete(new ConfigStorage(context));
    }

    public MigrationConfig(Context context, String appId, String appKey, String appSecret, int sdkVersion,
                           boolean uploadEnabled, boolean testServer, SdkConfig config, String pluginName, int sourceType) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.sdkVersion = sdkVersion;
        this.uploadEnabled = uploadEnabled;
        this.testServer = testServer;
        this.config = config;
        this.pluginName = pluginName;
        this.sourceType = sourceType;

        this.storage = new SettingsFacade(this);
    }

    /**
     * Returns false no matter which values the object was built with.
     */
    public boolean isEnabled() {
        return false;
    }

    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public SdkConfig getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getPluginName() {
        return pluginName;
    }

    /**
     * Returns UNSET_VALUE, which is null, when no uid is stored.
     */
    public String getUid() {
        return storage.getString(UID_KEY, PlatformConstants.UNSET_VALUE);
    }

    /**
     * Returns UNSET_TIME, which is 0, when no upload time is stored.
     */
    public long getLastUploadTime() {
        return storage.getLong(LAST_UPLOAD_TIME_KEY, PlatformConstants.UNSET_TIME);
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    /**
     * The device is identified by its GID, which the helper hands in as pluginName.
     */
    public String getDeviceId() {
        return pluginName;
    }

    /**
     * The client is created for getUploadUrl, so the testServer flag also picks the client's host.
     */
    public HttpClient getNetworkClient() {
        return HttpClientFactory.getClient(getUploadUrl());
    }

    public String getUploadUrl() {
        // Test mode uses the plain-http test endpoint; otherwise the https endpoint is used.
        if (testServer) {
            return "http://test.upload.example/plain";
        }
        return "https://upload.example/plain";
    }


    /**
     * Runs synchronously on the caller's thread; AnalyticsMigrationHelper calls it from its own
     * uploader thread.
     */
    @WorkerThread
    public void upload() {
        new OldDbUploader(this).upload();
    }
}
