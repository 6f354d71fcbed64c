/*
 * Base class for the one analytics client. The constructor stores this instance in a static holder
 * and reads optional overrides from an AnalyticsConfig.xml file in external storage. It then
 * builds a TeemoContext from the AnalyticsBuilder's flags, collectors and lifecycle trackers, with
 * subclass hooks before and after the build. Most API methods then either delegate to that context
 * or write parameters through EventStoreManager, using the context's Android Context. getInstance
 * looks up the registered client, falling back to the holder kept by EventContentProvider.
 * Building a second client while one is registered throws.
 */
package com.renvozo.library.analytics;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Process;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Xml;

import com.renvozo.library.analytics.cloudcontrol.AnalyticsApi;
import com.renvozo.library.analytics.cloudcontrol.CrashHandler;
import com.renvozo.library.analytics.core.ActivityPageInfoFactory;
import com.renvozo.library.analytics.core.ActivityPageInscriber;
import com.renvozo.library.analytics.core.ActivityTask;
import com.renvozo.library.analytics.core.provider.ActivityTaskContract;
import com.renvozo.library.analytics.gid.GidHelper;
import com.renvozo.library.analytics.sdk.content.AnalyticsConstants;
import com.renvozo.library.analytics.sdk.content.CollectItem;
import com.renvozo.library.analytics.sdk.content.PermissionType;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.collector.EventCollector;
import com.renvozo.library.analytics.sdk.collector.PageCollector;
import com.renvozo.library.analytics.sdk.contract.MainProcess;
import com.renvozo.library.analytics.sdk.contract.PageContract;
import com.renvozo.library.analytics.sdk.contract.PageEventReporter;
import com.renvozo.library.analytics.sdk.contract.EventSink;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.renvozo.library.analytics.sdk.db.EventExtras;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.event.GeoPoint;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.storage.PrefKey;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;
import com.renvozo.library.analytics.sdk.observer.intent.FilterRule;
import com.renvozo.library.analytics.sdk.utils.IoUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

abstract class AbsClient implements AnalyticsApi, TeemoContext.ReadyListener {
    private static final String INIT_ERROR_MESSAGE = "Please, initialize Teemo by calling 'Teemo.setup(Application).start()' before this invocation!";
    /**
     * Volatile and static, so every thread sees the same holder. The constructor sets it from
     * builder.strategy, or getInstance sets it lazily from the content provider's helper. A
     * non-null client inside it is the sign that initialization has happened.
     */
    private static volatile ClientHolder clientHolder;
    /**
     * Assigned once in the constructor after the build, and read by nearly every API method below.
     */
    final TeemoContext client;

    @Override
    public void onReady(TeemoContext context) {
    }

    @Override
    public void setReferrer(Uri referrer) {
    }

    protected abstract boolean isDebugMode();

    abstract void onClientCreated(TeemoContext teemoContext);

    abstract void prepareBuilder(TeemoContext.Builder builder);

    AbsClient(Analytics.AnalyticsBuilder builder) {
        // Only a holder that already returns a client blocks construction. A holder that is set
        // but still has a null client is simply replaced.
        if (clientHolder != null && clientHolder.getClient() != null) {
            throw new UnsupportedOperationException("Teemo should be initialized for once only.");
        }
        clientHolder = builder.strategy;
        // The holder points at this client before the context is built, so the subclass hooks
        // below run with the client already registered.
        clientHolder.setClient(this);
        Logger.setLevels(builder.consoleLevel.priority, builder.fileLevel.priority);
        // Null when there is no external storage directory or no config file, or when parsing
        // fails. It is passed to setParams unchanged.
        Map<String, String> localAttrs = readAnalyticsConfig(builder);
        // PageCollector becomes the data strategy that recordEventWithParams and recordTimedEvent
        // use. EventCollector becomes the data handler that setEventListener uses. This client
        // becomes the init listener, and its onReady does nothing here.
        TeemoContext.Builder clientBuilder = new TeemoContext.Builder(builder.application, builder.strategy).setParams(localAttrs).setSessionEnabled(builder.uploadEnabled).setExtraProvider(builder.callback).setInitListener(this).setDeviceInfoProvider(GidHelper.getPrepareCallback()).setIdProvider(getPageChangeListener(builder.listener)).setDataStrategy(new PageCollector()).setDataHandler(new EventCollector()).setActivityTracker(new ActivityPageInfoFactory(builder.logFlags)).setStartCallbacks(new ActivityTask()).setStopCallbacks(new ActivityPageInscriber()).setSdkEnabled(builder.cacheEnabled).setFeatureSwitches(builder.moduleFlags).setStrategies(builder.moduleLevels).setEnabledFlag(builder.testMode);
        // Subclass hook that runs before build, so it can still override any setting chained
        // above.
        prepareBuilder(clientBuilder);
        this.client = clientBuilder.build();
        // Runs with the built context before activity lifecycle callbacks are registered and
        // before any global params are applied.
        onClientCreated(this.client);
        // Only in debug mode are builder.properties pushed into the app global params, through the
        // HashMap overload that calls setUserProperties.
        if (builder.properties != null && isDebugMode()) {
            onClientReady(builder.properties);
        }
        builder.application.registerActivityLifecycleCallbacks(this.client.getLifecycleCallbacks());
        onClientReady(builder.configuration);
        // Installed last, replacing whatever default uncaught-exception handler the process had
        // before.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }

    /**
     * Returns the registered client, or throws UnsupportedOperationException with
     * INIT_ERROR_MESSAGE. If this class has no holder yet, it adopts EventContentProvider's
     * sharedDbHelper cast to ClientHolder, so a client registered through that shared object can
     * still be found. The cast throws ClassCastException if the helper is another type.
     */
    static AnalyticsApi getInstance() {
        if (clientHolder == null && EventContentProvider.INSTANCE != null) {
            clientHolder = (ClientHolder) EventContentProvider.INSTANCE.sharedDbHelper;
        }
        if (clientHolder == null || clientHolder.getClient() == null) {
            throw new UnsupportedOperationException(INIT_ERROR_MESSAGE);
        }
        return clientHolder.getClient();
    }

    void onClientReady(SessionListener sessionListener) {
    }

    /**
     * Properties given to the builder become the app's global params.
     */
    void onClientReady(HashMap<String, String> properties) {
        setUserProperties(properties);
    }

    @MainProcess
    PageContract.PageChangeListener getPageChangeListener(@Nullable EventCallback callback) {
        return null;
    }

    @Override
    public void flush() {
        CrashHandler.reportCrash(this.client, null);
    }

    @Override
    public boolean canCollect(PermissionType type) {
        return this.client.isDataAllowed(type);
    }

    @Override
    public String getDeviceId() {
        // Asks the provider for a new device-info object on each call, using the current debug
        // flag, and returns its page id. getStatus takes the same path and returns the type
        // instead.
        return this.client.getDeviceInfoProvider().create(this.client, isDebugMode()).getPageId();
    }

    @Override
    public String getUserId() {
        // Read from the context's state manager under PrefKey.DEVICE_ID_OAID.
        return this.client.getStateManager().get(PrefKey.DEVICE_ID_OAID);
    }

    @Override
    public int getStatus() {
        return this.client.getDeviceInfoProvider().create(this.client, isDebugMode()).getType();
    }

    @Override
    public void setChannel(String channel) {
        EventStoreManager.saveEventParam(this.client.getContext(), "uid", channel);
    }

    @Override
    public void setServerUrl(String url) {
        EventStoreManager.saveEventParam(this.client.getContext(), "channel", url);
    }

    @Override
    public void setDeviceId(String deviceId) {
        EventStoreManager.saveEventParam(this.client.getContext(), "package_digits", deviceId);
    }

    @Override
    public void setSessionId(String id) {
        EventStoreManager.saveEventParam(this.client.getContext(), "ads", id);
        GidHelper.setAdsId(id);
    }

    @Override
    public void setLocation(double latitude, double longitude) {
        String location = GeoPoint.format(latitude, longitude);
        EventStoreManager.saveEventParam(this.client.getContext(), "location", location);
    }

    @Override
    @Deprecated
    public void setLegacyTag(String abInfo) {
        EventStoreManager.saveEventParam(this.client.getContext(), "ab", abInfo);
    }

    @Override
    public void setUserProperties(HashMap<String, String> args) {
        ContentValues values = new ContentValues();
        for (Map.Entry<String, String> entry : args.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value == null) {
                value = "";
            }
            if (!TextUtils.isEmpty(key)) {
                values.put(key, value);
            }
        }
        EventStoreManager.updateAppGlobalParams(this.client.getContext(), values);
    }

    @Override
    public void setTags(String[] keys) {
        // Deletes the given keys from the app global params that setUserProperties writes.
        EventStoreManager.deleteAppGlobalParams(this.client.getContext(), keys);
    }

    @Override
    public void setStorageConfig(EventExtras eventExtras) {
        EventStoreManager.updateGeoLocation(this.client.getContext(), eventExtras);
    }

    @Override
    public void setCollectionEnabled(boolean enabled) {
        this.client.setAllFeatures(enabled);
    }

    @Override
    public void setEventEnabled(CollectItem feature, boolean enabled) {
        this.client.setFeatureEnabled(feature, enabled);
    }

    @Override
    public void setEventListener(CustomEvent callback) {
        // Returns silently when the context has no data handler. Otherwise the callback goes to
        // the EventSink set in the constructor, which is an EventCollector unless prepareBuilder
        // replaced it.
        EventSink persistManager = this.client.getDataHandler();
        if (persistManager == null) {
            return;
        }
        persistManager.onEvent(callback);
    }

    @Override
    public void recordEventWithParams(String eventName, FilterRule.FilterItem... parameters) {
        // Does nothing when the context has no data strategy. Otherwise it calls logEvent on the
        // PageEventReporter, which is a PageCollector unless prepareBuilder replaced it.
        PageEventReporter manager = this.client.getDataStrategy();
        if (manager == null) {
            return;
        }
        manager.logEvent(eventName, parameters);
    }

    @Override
    @MainProcess
    public void recordEvent(String category, String action, String label, String value) {
    }

    @Override
    @MainProcess
    public void setModuleEnabled(boolean enabled, PermissionType... types) {
    }

    @Override
    @MainProcess
    public void setModuleState(boolean open, PermissionType... types) {
    }

    @Override
    public void recordTimedEvent(String eventName, FilterRule.FilterItem... parameters) {
        // Same null check as recordEventWithParams, but the event is recorded through logDuration
        // instead of logEvent.
        PageEventReporter manager = this.client.getDataStrategy();
        if (manager == null) {
            return;
        }
        manager.logDuration(eventName, parameters);
    }

    // Reads overrides from AnalyticsConfig.xml: the first attribute of each start tag is the key, the tag's text the value.
    private static Map<String, String> readAnalyticsConfig(Analytics.AnalyticsBuilder builder) {
        // Returns null rather than an empty map when storage or the file is absent.
        String filePath = AnalyticsConstants.StorageUtils.getExternalStorageDir();
        if (filePath == null) {
            return null;
        }
        File file = new File(filePath + File.separator + "AnalyticsConfig.xml");
        if (!file.exists()) {
            return null;
        }
        // The file's mere presence turns on AnalyticsConstants.debugEnabled, even if parsing then
        // fails.
        AnalyticsConstants.debugEnabled = true;
        BufferedInputStream is = null;
        try {
            try {
                is = new BufferedInputStream(new FileInputStream(file));
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(is, "UTF-8");
                Map<String, String> map = new HashMap<>(16);
                // For example, <item name="host">x</item> stores host -> x. nextText leaves the
                // parser on the matching end tag, so the loop continues after it. A later tag with
                // the same first attribute overwrites the earlier value. A start tag with child
                // elements makes nextText throw, which lands in the catch and discards the whole
                // map.
                for (int next = parser.getEventType(); next != XmlPullParser.END_DOCUMENT; next = parser.next()) {
                    if (next == XmlPullParser.START_TAG) {
                        if (parser.getAttributeCount() > 0) {
                            map.put(parser.getAttributeValue(0), parser.nextText());
                        }
                    }
                }
                return map;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } finally {
            IoUtils.closeQuietly(is);
        }
    }

    @Override
    public void recordLoginEvent(final String eventName, final FilterRule.FilterItem... parameters) {
        // Only app_start and app_end with at least one parameter go on; every other call returns
        // without work.
        if (parameters == null || parameters.length == 0) {
            return;
        }
        if (!"app_start".equals(eventName) && !"app_end".equals(eventName)) {
            return;
        }
        // The insert is posted to ComponentRegistry rather than run on the caller's thread. The
        // parameters array is captured by reference, so caller changes made before the task runs
        // are seen.
        ComponentRegistry.getInstance().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // Targets the setAutoEventParams path. The query has key "<pid>:0" (e.g. "1234:0"
                // for pid 1234) and the event name.
                Uri dstUri = Uri.parse(ActivityTaskContract.buildUri(TeemoContext.getInstance().getContext(), "setAutoEventParams")).buildUpon().appendQueryParameter("key", Process.myPid() + ":0").appendQueryParameter("event", eventName).build();
                ContentValues value = new ContentValues();
                for (FilterRule.FilterItem parameter : parameters) {
                    // Null items and items with an empty name or values are skipped. A later item
                    // with the same name replaces an earlier one.
                    if (parameter != null && !TextUtils.isEmpty(parameter.name) && !TextUtils.isEmpty(parameter.values)) {
                        value.put(parameter.name, parameter.values);
                    }
                }
                ContentResolver resolver = TeemoContext.getInstance().getContext().getContentResolver();
                Uri result = null;
                // Resolver exceptions are caught, so a failed insert results only in the debug log
                // below.
                try {
                    result = resolver.insert(dstUri, value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result == null) {
                    Logger.d("AbsClient", "presetAutoEventParams failed:" + eventName);
                }
            }
        });
    }
}
