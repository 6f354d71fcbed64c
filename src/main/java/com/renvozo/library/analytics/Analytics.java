/*
 * Static facade for the analytics SDK. Each public call forwards to the AnalyticsApi that
 * getDelegate reads from AbsClient's shared instance. Configuration is gathered in
 * AnalyticsBuilder: log levels, log flags, module switches, per-item EncryptType ordinals and
 * properties. start() validates the builder and runs setup. Setup builds a SetupMainClient in the
 * main process and a SetupFallbackClient elsewhere, then hands it to the builder's ClientHolder
 * through setClient. Facade names often differ from the delegate methods they call (getDeviceId
 * reads getUserId, setUserId calls setDeviceId), so the delegate call decides what happens.
 */
package com.renvozo.library.analytics;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.renvozo.library.analytics.cloudcontrol.AnalyticsApi;
import com.renvozo.library.analytics.gid.GidHelper;
import com.renvozo.library.analytics.sdk.observer.intent.FilterRule.FilterItem;
import com.renvozo.library.analytics.sdk.content.CollectItem;
import com.renvozo.library.analytics.sdk.content.EncryptType;
import com.renvozo.library.analytics.sdk.content.HashedItem;
import com.renvozo.library.analytics.sdk.content.PermissionType;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.contract.EventContract;
import com.renvozo.library.analytics.sdk.contract.MainProcess;
import com.renvozo.library.analytics.sdk.db.EventExtras;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.utils.AppSystemUtils;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.HashMap;

public class Analytics {

    public static final int LOG_LEVEL_NONE = 0;
    public static final int LOG_LEVEL_DEBUG = 1;
    public static final int LOG_FLAG_CONSOLE = 0x10; // 0001 0000
    public static final int LOG_FLAG_FILE = 0x100;   // 0001 0000 0000
    /**
     * Combines to 0x111 (273): the debug level in bit 0, console in bit 4 and file in bit 8, so a
     * level and both flags share one int without overlapping bits.
     */
    public static final int LOG_FLAG_ALL = LOG_FLAG_FILE | LOG_FLAG_CONSOLE | LOG_LEVEL_DEBUG;

    public static final String EVENT_APP_START = "app_start";
    public static final String EVENT_APP_END = "app_end";

    private static final String TAG = "Teemo";

    /**
     * Only creates the builder; nothing is set up until start() is called on it.
     */
    public static AnalyticsBuilder newBuilder(Application application) {
        return new AnalyticsBuilder(application);
    }

    /**
     * @return Return the SDK has initial done.
     */
    public static boolean isInitialized() {
        // True once TeemoContext holds an instance; it does not look at the client installed by
        // setup.
        return TeemoContext.getInstance() != null;
    }


    public static void setSessionId(String sessionId) {
        // Goes to the delegate's setLegacyTag, while getSessionId reads a different delegate
        // value.
        getDelegate().setLegacyTag(sessionId);
    }

    public static void flush() {
        getDelegate().flush();
    }

    public static boolean register(PermissionType type) {
        // Returns the delegate's canCollect answer for this type; the shown code changes no state
        // here.
        return getDelegate().canCollect(type);
    }

    public static void registerAll(PermissionType... types) {
        // Defaults force to true.
        registerAll(true, types);
    }


    public static void registerAll(boolean force, PermissionType... types) {
        // Enabling goes through setModuleEnabled, while unregisterAll uses setModuleState; both
        // pass force and the types through unchanged.
        getDelegate().setModuleEnabled(force, types);
    }

    public static void unregisterAll(PermissionType... types) {
        unregisterAll(true, types);
    }

    public static void unregisterAll(boolean force, PermissionType... types) {
        getDelegate().setModuleState(force,types);
    }

    public static void setChannel(String channel) {
        getDelegate().setChannel(channel);
    }

    @Nullable
    public static String getSessionId() {
        // Returns the delegate's getDeviceId result, which may be null.
        return getDelegate().getDeviceId();
    }

    @Nullable
    public static String getDeviceId() {
        // Returns the delegate's getUserId result, not its device id.
        return getDelegate().getUserId();
    }

    public static int getStatus() {
        return getDelegate().getStatus();
    }

    public static void setAccountId(String accountId) {
        // The account id is passed to the delegate's setServerUrl.
        getDelegate().setServerUrl(accountId);
    }

    public static void setUserId(String uid) {
        // The uid is stored through the delegate's setDeviceId.
        getDelegate().setDeviceId(uid);
    }

    public static void setUserTag(String userTag) {
        // The tag goes to the delegate's setSessionId, whereas setSessionId in this class goes to
        // setLegacyTag.
        getDelegate().setSessionId(userTag);
    }

    public static void setLocation(double lat, double lng) {
        getDelegate().setLocation(lat, lng);
    }

    public static void setUserInfo(String ouid, String gender, String birthday, String occupation) {
        // All four profile fields are handed to the delegate's recordEvent in this order.
        getDelegate().recordEvent(ouid, gender, birthday, occupation);
    }

    public static void trackUri(Uri referrer) {
        getDelegate().setReferrer(referrer);
    }

    public static void trackEvent(String eventId) {
        // The cast picks the varargs overload with a null array rather than an array holding one
        // null element. Every trackEvent form ends in a CustomEvent passed to setEventListener.
        trackEvent(eventId, (FilterItem[]) null);
    }

    public static void trackEvent(String eventId, long duration) {
        trackEvent(eventId, duration, (FilterItem[]) null);
    }

    public static void trackEvent(String eventId, String key, String content) {
        // TextUtils.isEmpty rejects both null and "", so a bad key or value fails fast with
        // InvalidParameterException instead of reaching the delegate; duration is fixed at 0.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(content)) {
            throw new InvalidParameterException("Call this method paramKey and paramValue can't with null!");
        }
        trackEvent(eventId, 0L, new FilterItem(key, content));
    }

    public static void trackEvent(String eventId, long duration, String key, String content) {
        // Same check as the three-argument form, but keeps the caller's duration.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(content)) {
            throw new InvalidParameterException("Call this method paramKey and paramValue can't with null!");
        }
        trackEvent(eventId, duration, new FilterItem(key, content));
    }

    public static void trackEvent(String eventId, FilterItem... paramValues) {
        // times defaults to 0 in the String-id forms that do not take it.
        getDelegate().setEventListener(new CustomEvent(eventId, 0, 0, paramValues));
    }

    public static void trackEvent(String eventId, long duration, FilterItem... paramValues) {
        getDelegate().setEventListener(new CustomEvent(eventId, duration, 0, paramValues));
    }

    public static void trackEvent(String eventId, long duration, int times, FilterItem... paramValues) {
        getDelegate().setEventListener(new CustomEvent(eventId, duration, times, paramValues));
    }

    public static void trackEvent(int eventId, int eventValue, String eventCategory, FilterItem... paramValues) {
        // Numeric ids carry an eventValue and category; duration and times default to 0 here.
        getDelegate().setEventListener(new CustomEvent(eventId, eventValue, eventCategory, 0, 0, paramValues));
    }

    public static void trackEvent(int eventId, int eventValue, String eventCategory, long duration, FilterItem... paramValues) {
        getDelegate().setEventListener(new CustomEvent(eventId, eventValue, eventCategory, duration, 0, paramValues));
    }

    public static void trackEvent(int eventId, int eventValue, String eventCategory, long duration, int times, FilterItem... paramValues) {
        getDelegate().setEventListener(new CustomEvent(eventId, eventValue, eventCategory, duration, times, paramValues));
    }

    /**
     * One event with one parameter, as trackEvent(eventId, key, content).
     */
    public static void trackEventParam(String eventId, String key, String content) {
        trackEvent(eventId, key, content);
    }

    /**
     * Ends the page started under this id, storing its page_end event with the duration.
     */
    public static void endPage(String pageId) {
        // Uses the one-argument recordTimedEvent; updateEvent uses the overload that takes
        // parameters.
        getDelegate().recordTimedEvent(pageId);
    }

    public static void logEvent(String eventId, FilterItem... paramValues) {
        // Id and parameters go unchanged to recordEventWithParams.
        getDelegate().recordEventWithParams(eventId, paramValues);
    }

    public static void updateEvent(String eventId, FilterItem... paramValues) {
        getDelegate().recordTimedEvent(eventId, paramValues);
    }

    public static void endEvent(String eventId, FilterItem... paramValues) {
        // Ending an event calls the delegate's recordLoginEvent.
        getDelegate().recordLoginEvent(eventId, paramValues);
    }


    public static void setUserProperties(HashMap<String, String> properties) {
        getDelegate().setUserProperties(properties);
    }

    public static void setTags(String[] tag) {
        getDelegate().setTags(tag);
    }

    public static void setDataSource(@NonNull EventExtras extras) {
        getDelegate().setStorageConfig(extras);
    }

    public static void setDebugMode(boolean isDebug) {
        // The flag is passed to the delegate's setCollectionEnabled.
        getDelegate().setCollectionEnabled(isDebug);
    }

    public static void setModuleEnabled(CollectItem item, boolean isEnabled) {
        // Changes a collect item on the running delegate through setEventEnabled; the builder's
        // moduleFlags only apply when setup runs.
        getDelegate().setEventEnabled(item, isEnabled);
    }

    public static void requestAbTesting() {
        TeemoContext context = TeemoContext.getInstance();
        // Without a context the request is dropped silently.
        if (context == null) {
            return;
        }
        // The gid refresh is attempted before the broadcast goes out.
        GidHelper.tryRefresh(context);
        Intent i = new Intent("com.renvozo.library.abtesting.ACTION_REQUEST_ABTESTING_CODE");
        i.putExtra("REQUEST_PARAM_FORCE", true);
        // LocalBroadcastManager delivers only to receivers registered in this app's process, and
        // REQUEST_PARAM_FORCE is always true here.
        LocalBroadcastManager.getInstance(context.getContext()).sendBroadcast(i);
    }

    public static String getVersionName() {
        return "4.8.0";
    }

    public static int getVersionCode() {
        return 40800;
    }

    private static void setup(AnalyticsBuilder builder) {
        long start = System.currentTimeMillis();
        // This check alone decides which client type is built.
        boolean isMainProcess = AppSystemUtils.isMainProcess(builder.application);
        // A default holder is put in first so that setClient below never runs on a null strategy.
        if (builder.strategy == null) {
            builder.strategy = new ClientHolder.DefaultClientHolder();
        }
        AbsClient client = isMainProcess ?
                new SetupMainClient(builder) :
                new SetupFallbackClient(builder);
        builder.strategy.setClient(client);
        // Elapsed time is measured with the wall clock read on entry, so it covers process
        // detection and client construction.
        Logger.debug(TAG, "TimeElapsed(%s):%sms", "Teemo.setup",
                System.currentTimeMillis() - start);
    }

    static AnalyticsApi getDelegate() {
        // Every facade call goes through here and gets whatever AbsClient currently holds.
        return AbsClient.getInstance();
    }

    public static class AnalyticsBuilder {

        final Application application;
        /**
         * Console logging defaults to ASSERT and file logging to ERROR; start() rejects null for
         * either.
         */
        Priority2 consoleLevel = Priority2.ASSERT;
        Priority2 fileLevel = Priority2.ERROR;
        boolean uploadEnabled = true;
        /**
         * Starts as LOG_FLAG_ALL, 0x111.
         */
        int logFlags = LOG_FLAG_ALL;
        /**
         * Stays null unless setStrategy is called, in which case setup falls back to
         * DefaultClientHolder.
         */
        ClientHolder strategy = null;
        EventContract.EventListener callback;
        boolean cacheEnabled = true;

        EventCallback listener;

        SessionListener configuration = null;

        /**
         * Stays null until putProperty accepts a pair.
         */
        HashMap<String, String> properties = null;

        boolean testMode = false;

        /**
         * One switch per CollectItem, indexed by ordinal; the constructor fills in the defaults
         * through applyDefaults.
         */
        boolean[] moduleFlags = new boolean[CollectItem.values().length];
        /**
         * One EncryptType ordinal per HashedItem. Java zero-fills the array, so an item that is
         * never set holds ordinal 0, the first EncryptType constant.
         */
        int[] moduleLevels = new int[HashedItem.values().length];

        AnalyticsBuilder(Application application) {
            this.application = application;

            CollectItem.applyDefaults(moduleFlags);
        }

        public AnalyticsBuilder setDefault(boolean isDebug) {
            return this;
        }

        public AnalyticsBuilder setStrategy(ClientHolder strategy) {
            this.strategy = strategy;
            return this;
        }

        public AnalyticsBuilder setConsoleLevel(Priority2 level) {
            this.consoleLevel = level;
            return this;
        }

        public AnalyticsBuilder setFileLevel(Priority2 level) {
            this.fileLevel = level;
            return this;
        }

        public AnalyticsBuilder setUploadEnabled(boolean isDebug) {
            // Stores the argument as uploadEnabled.
            this.uploadEnabled = isDebug;
            return this;
        }


        public AnalyticsBuilder setDataCallback(@Nullable EventContract.EventListener callback) {
            this.callback = callback;
            return this;
        }

        @MainProcess
        public AnalyticsBuilder setListener(@Nullable EventCallback listener) {
            this.listener = listener;
            return this;
        }

        @MainProcess
        public AnalyticsBuilder setConfiguration(SessionListener configuration) {
            this.configuration = configuration;
            return this;
        }

        public AnalyticsBuilder setCacheEnabled(boolean isDebug) {
            this.cacheEnabled = isDebug;
            return this;
        }

        public AnalyticsBuilder setLogFlags(int logFlags) {
            this.logFlags = logFlags;
            return this;
        }

        public AnalyticsBuilder putProperty(String key, String debug) {
            // A null or empty key or value is ignored without error.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(debug)) {
                return this;
            }
            if (properties == null) {
                properties = new HashMap<>();
            }
            // A repeated key replaces the earlier value.
            properties.put(key, debug);
            return this;
        }

        public AnalyticsBuilder enableAllModules() {
            // Overrides every switch, including the applyDefaults values; later enableModule or
            // disableModule calls still change single items.
            Arrays.fill(moduleFlags, true);
            return this;
        }

        public AnalyticsBuilder disableAllModules() {
            Arrays.fill(moduleFlags, false);
            return this;
        }

        public AnalyticsBuilder enableModule(CollectItem item) {
            // The enum ordinal is the index, so a null item throws NullPointerException.
            moduleFlags[item.ordinal()] = true;
            return this;
        }

        public AnalyticsBuilder disableModule(CollectItem item) {
            moduleFlags[item.ordinal()] = false;
            return this;
        }

        public AnalyticsBuilder setModuleLevel(HashedItem item, EncryptType type) {
            // Stores the type's ordinal; for example, the third EncryptType constant is kept as 2.
            moduleLevels[item.ordinal()] = type.ordinal();
            return this;
        }

        public AnalyticsBuilder setTestMode(boolean isTest) {
            this.testMode = isTest;
            return this;
        }

        public void start() {
            if (application == null) {
                throw new InvalidParameterException("mApplication isn't null.");
            }
            if (consoleLevel == null || fileLevel == null) {
                throw new InvalidParameterException("LogConsoleLevel and LogFileLevel isn't null.");
            }
            // Setup runs only after both checks pass.
            Analytics.setup(this);
        }
    }
}
