package com.renvozo.library.analytics;

import android.support.annotation.Nullable;

import com.renvozo.library.analytics.cloudcontrol.CloudControlRequester;
import com.renvozo.library.analytics.cloudcontrol.EmergencyCloudControlRequester;
import com.renvozo.library.analytics.collector.EnvInfoCollector;
import com.renvozo.library.analytics.core.AppLifecycleMonitor;
import com.renvozo.library.analytics.event.EventUploadListener;
import com.renvozo.library.analytics.event.EventUploader;
import com.renvozo.library.analytics.gid.GidTrigger;
import com.renvozo.library.analytics.mdid.MdidTrigger;
import com.renvozo.library.analytics.migrate.AnalyticsMigrationHelper;
import com.renvozo.library.analytics.migrate.MigrationListener;
import com.renvozo.library.analytics.sdk.collector.StateCollector;
import com.renvozo.library.analytics.sdk.collector.WifiCollector;
import com.renvozo.library.analytics.sdk.content.PermissionType;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.contract.PageContract;
import com.renvozo.library.analytics.sdk.network.HttpClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The client of the app's main process: it joins the uploader, the lifecycle monitor, cloud
 * control, GID refresh, OAID, old-data migration and the state, Wi-Fi and environment collectors to the context's
 * dispatcher, and honours the main-process-only calls.
 */
final class SetupMainClient extends AbsClient implements EventUploadListener {
    private final List<StatsCallback> statsCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Open until onClientCreated has joined the modules. The context's init thread, started inside
     * build(), calls onReady before it starts them (process id to the cleaners), so it waits here.
     * Static because both run from the base constructor, before this class's fields are set.
     */
    private static volatile CountDownLatch joining;

    SetupMainClient(Analytics.AnalyticsBuilder builder) {
        super(builder);
    }

    @Override
    protected boolean isDebugMode() {
        return client != null && client.isDebuggable();
    }

    /**
     * Marks the context as the main process's, which network refreshes, uploads, OAID and the
     * old-data migration require.
     */
    @Override
    void prepareBuilder(TeemoContext.Builder builder) {
        builder.setInternalMode(true);
        joining = new CountDownLatch(1);
    }

    @Override
    public void onReady(TeemoContext context) {
        try {
            joining.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    void onClientCreated(TeemoContext context) {
        TeemoContext.Dispatcher dispatcher = context.getDispatcher();
        // Stored events and page changes wake the uploader.
        dispatcher.offerStatus(new EventUploader(this));
        dispatcher.bindStatusQueue(context.getDataHandler());
        dispatcher.bindStatusQueue(context.getDataStrategy());
        AppLifecycleMonitor monitor = new AppLifecycleMonitor(context.getContext());
        dispatcher.bindStatusQueue(monitor);
        dispatcher.bindEventQueue(monitor.getForegroundCallbackHolder());

        CloudControlRequester cloudControl = new CloudControlRequester();
        EmergencyCloudControlRequester emergencyControl = new EmergencyCloudControlRequester();
        GidTrigger gidTrigger = new GidTrigger();
        StateCollector stateCollector = new StateCollector();
        WifiCollector wifiCollector = new WifiCollector(context.getContext());
        dispatcher.offerEvent(cloudControl);
        dispatcher.offerEvent(emergencyControl);
        dispatcher.offerEvent(gidTrigger);
        dispatcher.offerEvent(stateCollector);
        dispatcher.offerEvent(new AnalyticsMigrationHelper());
        dispatcher.offerFlush(new MigrationListener());
        dispatcher.offerFlush(cloudControl);
        dispatcher.offerFlush(emergencyControl);
        dispatcher.offerFlush(gidTrigger);
        dispatcher.offerFlush(new MdidTrigger());
        dispatcher.offerFlush(new EnvInfoCollector());
        dispatcher.offerFlush(wifiCollector);
        dispatcher.offerPermissionListener(stateCollector);
        dispatcher.offerPermissionListener(wifiCollector);
        joining.countDown();
    }

    @Override
    public void setModuleEnabled(boolean enabled, PermissionType... types) {
        client.setAllowed(enabled, types);
    }

    @Override
    public void setModuleState(boolean open, PermissionType... types) {
        client.setBlocked(open, types);
    }

    @Override
    PageContract.PageChangeListener getPageChangeListener(@Nullable final EventCallback callback) {
        if (callback == null) {
            return null;
        }
        return new PageContract.PageChangeListener() {
            @Override
            public void onPageChanged(PageContract.PageInfo info) {
                if (info != null) {
                    callback.onEvent(info.getPageId(), info.getType());
                }
            }
        };
    }

    void addStatsCallback(StatsCallback callback) {
        statsCallbacks.add(callback);
    }

    @Override
    public void onUploadFinished(long costMillis, HttpClient.Response result) {
        for (StatsCallback callback : statsCallbacks) {
            callback.onStatsRecorded(result.getHttpCode(), "upload", costMillis, result.isCompleted(),
                    result.getErrorCode());
        }
    }
}
