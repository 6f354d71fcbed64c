/*
 * Starts a one-time upload of legacy analytics data when the app first comes to the foreground in
 * internal mode. The work runs on a separate thread that builds a MigrationConfig from
 * TeemoContext and calls its upload. The started flag makes onForeground act at most once per
 * instance. uploadThread is set when the thread is built and cleared when its run ends, so no
 * second uploader starts while one is tracked. Background events do nothing.
 */
package com.renvozo.library.analytics.migrate;

import com.renvozo.library.analytics.migrate.config.MigrationConfig;
import com.renvozo.library.analytics.sdk.content.PermissionType;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.contract.PageContract;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.observer.Module;

public class AnalyticsMigrationHelper implements Module {
    private static final String LOG_TAG = "AnalyticsMigrationHelper";

    private boolean started = false;
    private static final String UPLOADER_THREAD_NAME = "Teemo-OldDataUploader";

    private class OldDataUploader extends Thread {
        private OldDataUploader() {
            super();
            setName(UPLOADER_THREAD_NAME);
            // Registered in the constructor, before start() runs, so uploadIfNeeded sees the
            // thread as busy from the moment it exists.
            uploadThread = this;
        }

        @Override
        public void run() {
            uploadOldData();
            uploadThread = null;
        }
    }

    private OldDataUploader uploadThread;

    @Override
    public void onForeground() {
        if (started) {
            return;
        }
        // Set before the internal-mode check, so a first foreground event outside internal mode
        // also turns off the upload for the rest of this instance's life.
        started = true;
        TeemoContext context = TeemoContext.getInstance();
        if (!context.isInternalMode()) {
            return;
        }
        uploadIfNeeded(context);
    }

    private void uploadIfNeeded(TeemoContext context) {
        if (uploadThread != null) {
            return;
        }
        // When MigrationConfig.isMigrationNeeded returns true, only a log line is written and no
        // uploader thread starts.
        if (MigrationConfig.isMigrationNeeded(context)) {
            Logger.log(LOG_TAG, "Don't need to upload old data.");
            return;
        }
        new OldDataUploader().start();
    }

    private void uploadOldData() {
        TeemoContext context = TeemoContext.getInstance();
        // The id and type of this page info become the pluginName and sourceType arguments of
        // MigrationConfig.
        PageContract.PageInfo gidInfo = context.getDeviceInfoProvider().create(context, false);
        new MigrationConfig(
                context.getContext(),
                context.getAppKey(),
                context.getAppPassword(),
                context.getRsaKey(),
                context.getEtVersion(),
                context.isDataAllowed(PermissionType.NETWORK),
                context.isInternalTest(),
                context.getAppListAccess(),
                gidInfo.getPageId(),
                gidInfo.getType()
        ).upload();
    }

    @Override
    public void onBackground() {

    }

}
