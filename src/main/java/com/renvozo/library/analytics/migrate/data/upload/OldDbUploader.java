/*
 * Sends the analytics rows left in the legacy AnalyticsSdk.db to the collector, then removes that
 * database. upload opens the database only if it exists and its t_session table has rows, and it
 * checks internet permission, the enabled flag and network availability before the helper builds a
 * packet. uploadEntity encodes that packet with PacketEncoder, posts it, and on a 200 reply either
 * marks the migration complete or counts a failure. The complete flag and the error count live in
 * the SharedPreferences behind ConfigStorage, and isUploadComplete reads the flag back.
 */
package com.renvozo.library.analytics.migrate.data.upload;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.DatabaseUtils;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.renvozo.library.analytics.migrate.config.MigrationConfig;
import com.renvozo.library.analytics.migrate.constants.ApiConstants;
import com.renvozo.library.analytics.migrate.data.security.PacketEncoder;
import com.renvozo.library.analytics.migrate.data.storage.database.AnalyticsDatabaseHelper;
import com.renvozo.library.analytics.migrate.model.UploadPacket;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.network.HttpClient;
import com.renvozo.library.analytics.sdk.permission.PermissionHelper;
import com.renvozo.library.analytics.sdk.storage.ConfigStorage;
import com.renvozo.library.analytics.sdk.utils.DeviceUtils;

import java.io.File;
import java.io.IOException;

public class OldDbUploader {

    /**
     * Preference keys shared by markUploadComplete, incrementErrorCount and isUploadComplete.
     */
    private static final String COMPLETE_KEY = "OldDbUploadComplete";
    private static final String ERROR_COUNT_KEY = "OldDbUploadErrorCount";
    /**
     * Number of failed replies after which the database is dropped anyway.
     */
    private static final int MAX_ERRORS = 3;
    private MigrationConfig params;
    public static final String LOG_TAG = "MigrateDBUploader";


    public OldDbUploader(MigrationConfig params) {
        this.params = params;
    }

    public void upload() {
        AnalyticsDatabaseHelper helper = openDatabase();
        // Reached when the file is absent or held no sessions; nothing remains to send, so the
        // migration is recorded as done.
        if (helper == null) {
            log("Don't upload old data, db is null.");
            markUploadComplete(createPreferenceHolder());
            return;
        }
        UploadPacket entity = buildEntity(helper);
        // Permission, the enabled switch or the network blocked the upload, and the complete flag
        // is left unset so a later call can try again.
        if (entity == null) {
            log("Build DataEntity is null");
            helper.close();
            return;
        }
        log("Upload start");
        uploadEntity(entity, helper);
        log("Upload end");
    }

    private AnalyticsDatabaseHelper openDatabase() {
        Context context = params.getContext();
        File dbFile = context.getDatabasePath("AnalyticsSdk.db");
        if (dbFile.exists()) {
            AnalyticsDatabaseHelper helper = new AnalyticsDatabaseHelper(context);
            // queryNumEntries counts every row in t_session; an empty table gets the file deleted
            // instead of kept.
            long count = DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "t_session");
            if (count <= 0) {
                helper.close();
                context.deleteDatabase("AnalyticsSdk.db");
                return null;
            }
            return helper;
        }
        return null;
    }

    /**
     * Synchronized on this uploader, so threads sharing one instance build packets one at a time.
     */
    private synchronized UploadPacket buildEntity(AnalyticsDatabaseHelper helper) {
        if (!PermissionHelper.hasPermission(params.getContext(), Manifest.permission.INTERNET)) {
            return null;
        }
        if (!params.isEnabled()) {
            return null;
        }
        if (!DeviceUtils.NetworkUtils.isNetworkAvailable(params.getContext())) {
            return null;
        }
        return helper.buildUploadPacket(params);
    }

    private void uploadEntity(@NonNull UploadPacket entity, AnalyticsDatabaseHelper helper) {
        final MigrationConfig params = this.params;
        TeemoContext context = TeemoContext.getInstance();
        if (context == null) {
            return;
        }
        final String appKey = params.getAppKey();
        final String deviceId = params.getDeviceId();
        // The cast keeps only the low 16 bits: 65536 becomes 0 and is rejected below, while 40000
        // wraps to a negative value and passes.
        final short sdkVersion = (short) params.getSdkVersion();
        final String appSecret = params.getAppSecret();
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(appSecret) || sdkVersion == 0) {
            return;
        }
        byte[] data = null;
        // An IOException is only logged, and the null check below then ends the attempt.
        try {
            data = entity.toBytes();
        } catch (IOException e) {
            log("Failed to process avro data.");
        }
        if (data == null) {
            log("Failed to process avro data.");
            return;
        }
        byte[] encryptData = PacketEncoder.encode(appKey, deviceId, appSecret, sdkVersion, 9, data);
        if (encryptData == null) {
            log("Failed to process final data.");
            return;
        }
        final String url = params.getUploadUrl();
        final HttpClient httpClient = params.getNetworkClient();
        if (httpClient == null) {
            log("The networkClient is null please init the param");
            return;
        }
        HttpClient.Response response = httpClient.post(url, encryptData);
        // Only 200 is acted on; any other code returns without touching the flags or the database,
        // so the next run sends the rows again.
        int responseCode = response.getHttpCode();
        if (responseCode == 200) {
            data = response.getBody();
            if (data == null) {
                log("Post: http response data is null. code:" + responseCode);
                return;
            }
            String responseString = new String(data);
            log("Post: http response code:" + responseCode + " result:" + responseString);

            boolean shouldDelete = false;
            ConfigStorage holder = createPreferenceHolder();
            // The body must equal successToken exactly, so a reply such as "T\n" counts as a
            // failure.
            if (TextUtils.equals(ApiConstants.successToken, responseString)) {
                shouldDelete = true;
                markUploadComplete(holder);
            } else {
                shouldDelete = incrementErrorCount(holder);
            }

            if (shouldDelete) {
                // The helper is closed first, which releases its connection before the file is
                // deleted.
                helper.close();
                // Deletion goes through TeemoContext's context, not the params context used when
                // opening.
                if (context.getContext().deleteDatabase("AnalyticsSdk.db")) {
                    log("Delete database:AnalyticsSdk.db");
                }
            }
        }
    }

    /**
     * Builds a new ConfigStorage over the TeemoContext singleton on each call.
     */
    private ConfigStorage createPreferenceHolder() {
        TeemoContext context = TeemoContext.getInstance();
        return new ConfigStorage(context);
    }

    /**
     * 增加失败次数
     *
     * @return 是否删除数据库<br />
     * false: 保留数据库以备重试<br />
     * true: 删除数据库
     */
    private boolean incrementErrorCount(ConfigStorage holder) {
        boolean result;
        SharedPreferences sharedPreferences = holder.getPreferences();
        // Example: a stored count of 2 becomes 3, reaches MAX_ERRORS, sets complete and returns
        // true; a stored 0 becomes 1, writes complete as false and keeps the database.
        int errorCount = sharedPreferences.getInt(ERROR_COUNT_KEY, 0);
        errorCount = errorCount + 1;
        Editor editor = sharedPreferences.edit();
        if (errorCount >= MAX_ERRORS) {
            editor.putInt(ERROR_COUNT_KEY, errorCount);
            editor.putBoolean(COMPLETE_KEY, true);
            result = true;
        } else {
            editor.putInt(ERROR_COUNT_KEY, errorCount);
            editor.putBoolean(COMPLETE_KEY, false);
            result = false;
        }
        // apply writes asynchronously, so the stored values may land after this method returns.
        editor.apply();
        return result;
    }

    private void markUploadComplete(ConfigStorage holder) {
        SharedPreferences sharedPreferences = holder.getPreferences();
        Editor editor = sharedPreferences.edit();
        editor.putBoolean(COMPLETE_KEY, true);
        editor.apply();
    }

    /**
     * Returns false until some path has written the flag as true, and also after a failure below
     * MAX_ERRORS.
     */
    public static boolean isUploadComplete(ConfigStorage holder) {
        SharedPreferences sharedPreferences = holder.getPreferences();
        return sharedPreferences.getBoolean(COMPLETE_KEY, false);
    }

    private static void log(String msg) {
        Logger.log(LOG_TAG, msg);
    }
}
