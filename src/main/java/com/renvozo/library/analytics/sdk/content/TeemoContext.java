/*
 * Builds and holds one process-wide analytics context. A Builder collects trackers, providers,
 * switches and a raw parameter map, and build() constructs the context, publishes it through a
 * static holder that is also handed to the event content provider, and starts a background thread
 * for component init. The inner Config resolves the app key, secrets and endpoints when
 * initialize() runs: from the parameter map in internal_test mode, and from app resources
 * otherwise. Permission checks go through a PermissionManager and two readers, all built on one
 * shared ConfigStorage. A Dispatcher owns four observer registries that modules register into, and
 * the init runnable connects one of them to the PermissionManager.
 */
package com.renvozo.library.analytics.sdk.content;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Process;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.renvozo.library.analytics.gid.TeemoResources;
import com.renvozo.library.analytics.sdk.collector.GpsConfigReader;
import com.renvozo.library.analytics.sdk.collector.SessionConfigReader;
import com.renvozo.library.analytics.sdk.component.ComponentInitTask;
import com.renvozo.library.analytics.sdk.f.ComponentListener;
import com.renvozo.library.analytics.sdk.contract.Converter;
import com.renvozo.library.analytics.sdk.contract.SdkConfig;
import com.renvozo.library.analytics.sdk.contract.EventSink;
import com.renvozo.library.analytics.sdk.contract.PageEventReporter;
import com.renvozo.library.analytics.sdk.contract.EventContract;
import com.renvozo.library.analytics.sdk.contract.Switchable;
import com.renvozo.library.analytics.sdk.contract.PageContract;
import com.renvozo.library.analytics.sdk.contract.NodeCallback;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.renvozo.library.analytics.sdk.files.StorageFile;
import com.renvozo.library.analytics.sdk.lifecycle.LifecycleCallbacksFactory;
import com.renvozo.library.analytics.sdk.logging.Logger;
import com.renvozo.library.analytics.sdk.observer.BroadcastRegistry;
import com.renvozo.library.analytics.sdk.observer.Cleaner;
import com.renvozo.library.analytics.sdk.observer.EventSource;
import com.renvozo.library.analytics.sdk.observer.Holder;
import com.renvozo.library.analytics.sdk.observer.Module;
import com.renvozo.library.analytics.sdk.observer.ObserverRegistry;
import com.renvozo.library.analytics.sdk.observer.StatusListener;
import com.renvozo.library.analytics.sdk.observer.intent.IntentInfo;
import com.renvozo.library.analytics.sdk.storage.ConfigStorage;
import com.renvozo.library.analytics.sdk.utils.AppSystemUtils;
import com.renvozo.library.util.DebugUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据分析SDK的全局上下文
 * 持有SDK的配置以及各功能模块的引用
 */
public class TeemoContext implements ComponentListener {
    private static final String TAG = "TeemoContext";
    //单例对象持有者静态全局引用
    @SuppressLint("StaticFieldLeak")
    private static volatile ConfigHolder instance;

    //app上下文引用，系统Context，不做任何弱引用
    private final Context context;
    //是否为debug模式
    private final boolean debuggable;
    //是否为内部模式
    private final boolean internalMode;
    //app key、密钥及各接口地址配置
    private final Config config;
    /**
     * Shared by the session reader, GPS reader and PermissionManager created in the constructor.
     */
    private final ConfigStorage stateManager;
    /**
     * Copied from the builder and only exposed through isEnabledFlag; it is separate from
     * config.enabled.
     */
    private boolean enabledFlag;
    //控制各类数据是否允许采集
    private final PermissionManager eventController;

    private final PageContract.PageInfoFactory deviceInfoProvider;
    private final Switchable locationAccess;
    private final SdkConfig appListAccess;
    private final PageContract.PageChangeListener idProvider;
    private final EventContract.EventListener extraProvider;
    private final Converter<Activity, IntentInfo> activityTracker;
    private final NodeCallback<Holder<IntentInfo>> startCallbacks;
    private final NodeCallback<Holder<IntentInfo>> stopCallbacks;
    //回调接口： activity生命周期回调
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    private final EventSink dataHandler;
    private final PageEventReporter dataStrategy;

    //特征开关：是否启用某项特征
    private boolean[] featureSwitches;
    /**
     * Indexed by HashedItem ordinal, and each value is an index into EncryptType.values().
     */
    int[] strategies;

    /**
     * Maps a label to its callback; it is a plain HashMap, and both register and dispatch are
     * marked for the main thread.
     */
    private final HashMap<String, BundleCallback> callbacks;

    /**
     * Left null by the constructor and created on the first getDispatcher call.
     */
    private Dispatcher dispatcher;

    /**
     * Called by the init runnable that createInstance hands to the background task, before the
     * dispatcher is wired.
     */
    public interface ReadyListener {
        void onReady(TeemoContext teemo);
    }

    /**
     * Receives the context given to dispatchCallback, the label it was registered under, an
     * optional tag and optional input, and returns a Bundle or null.
     */
    public interface BundleCallback {
        Bundle call(TeemoContext teemo,
                    @NonNull String name,
                    @Nullable String tag,
                    @Nullable Bundle source);
    }

    /**
     * Groups four registries by observer type (Module, StatusListener, Cleaner and permission
     * listeners). Observers join through the offer methods, and event sources are attached with
     * the bind methods.
     */
    public static class Dispatcher {
        private final ObserverRegistry<Module> eventQueue =
                new BroadcastRegistry<Module>() {
                };

        private final ObserverRegistry<StatusListener> statusQueue =
                new BroadcastRegistry<StatusListener>() {
                };

        private final ObserverRegistry<Cleaner> flushQueue =
                new BroadcastRegistry<Cleaner>() {
                };

        private final ObserverRegistry<PermissionManager.PermissionListener> sessionQueue =
                new BroadcastRegistry<PermissionManager.PermissionListener>() {
                };

        /**
         * Makes the event registry the source's listener, so the registry is what the source
         * reports to.
         */
        public void bindEventQueue(EventSource<Module> source) {
            source.setListener(eventQueue);
        }

        public void bindStatusQueue(EventSource<StatusListener> source) {
            source.setListener(statusQueue);
        }

        /**
         * Adds the module to the same registry that bindEventQueue attaches to sources.
         */
        public void offerEvent(Module event) {
            eventQueue.register(event);
        }

        public void offerStatus(StatusListener event) {
            statusQueue.register(event);
        }

        public void offerFlush(Cleaner event) {
            flushQueue.register(event);
        }

        /**
         * These listeners only sit on the permission path after the init runnable sets this
         * registry as the PermissionManager's listener.
         */
        public void offerPermissionListener(PermissionManager.PermissionListener event) {
            sessionQueue.register(event);
        }

        private void sendProcessId() {
            // Does nothing when no Cleaner is registered. Otherwise the current pid is sent as a
            // decimal string in a Holder to the proxy's onStart; for example, pid 12345 becomes
            // "12345".
            if (flushQueue.count() > 0) {
                Holder pidHolder = new Holder<>(String.valueOf(Process.myPid()));
                flushQueue.getProxy().onStart(pidHolder);
            }
        }
    }

    /**
     * Collects everything the private constructor reads. Unset providers stay null, and null
     * arrays are replaced with defaults by the constructor.
     */
    public static class Builder {
        final Context appContext;
        final ConfigHolder holder;

        Converter<Activity, IntentInfo> activityTracker;
        NodeCallback<Holder<IntentInfo>> startCallbacks;
        NodeCallback<Holder<IntentInfo>> stopCallbacks;

        PageContract.PageInfoFactory deviceInfoProvider;
        @Nullable
        PageContract.PageChangeListener idProvider;
        @Nullable
        EventContract.EventListener extraProvider;
        EventSink dataHandler;
        PageEventReporter dataStrategy;

        /**
         * Defaults: session collection and SDK on, enabledFlag off.
         */
        boolean sessionEnabled = true;
        boolean sdkEnabled = true;
        /**
         * Passed to Config as given. Beyond teemo_mode, it is only read when the mode is
         * internal_test.
         */
        Map<String, String> params;

        boolean internalMode;
        ReadyListener initListener;
        boolean[] featureSwitches = null;
        int[] strategies = null;
        boolean enabledFlag = false;

        /**
         * The holder must be non-null, because createInstance stores it in the static field and
         * calls setConfig on it.
         */
        public Builder(Context appContext, @NonNull ConfigHolder holder) {
            this.appContext = appContext;
            this.holder = holder;
        }

        public Builder setActivityTracker(
                Converter<Activity, IntentInfo> tracker
        ) {
            activityTracker = tracker;
            return this;
        }

        public Builder setStartCallbacks(NodeCallback<Holder<IntentInfo>> callbacks) {
            startCallbacks = callbacks;
            return this;
        }

        public Builder setStopCallbacks(NodeCallback<Holder<IntentInfo>> callbacks) {
            stopCallbacks = callbacks;
            return this;
        }

        public Builder setDeviceInfoProvider(PageContract.PageInfoFactory provider) {
            deviceInfoProvider = provider;
            return this;
        }

        public Builder setIdProvider(@Nullable PageContract.PageChangeListener provider) {
            idProvider = provider;
            return this;
        }

        public Builder setExtraProvider(@Nullable EventContract.EventListener provider) {
            extraProvider = provider;
            return this;
        }

        public Builder setDataHandler(EventSink handler) {
            this.dataHandler = handler;
            return this;
        }

        public Builder setDataStrategy(PageEventReporter strategy) {
            this.dataStrategy = strategy;
            return this;
        }

        public Builder setInitListener(ReadyListener listener) {
            initListener = listener;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public Builder setInternalMode(boolean internalMode) {
            this.internalMode = internalMode;
            return this;
        }

        public Builder setSessionEnabled(boolean sessionEnabled) {
            this.sessionEnabled = sessionEnabled;
            return this;
        }

        public Builder setSdkEnabled(boolean sdkEnabled) {
            this.sdkEnabled = sdkEnabled;
            return this;
        }

        /**
         * Copied in the constructor, so later writes to the caller's array do not reach the
         * context. Its length must cover every CollectItem ordinal that is queried.
         */
        public Builder setFeatureSwitches(boolean[] featureSwitches) {
            this.featureSwitches = featureSwitches;
            return this;
        }


        /**
         * Copied like the feature switches. Each entry must be a valid EncryptType ordinal.
         */
        public Builder setStrategies(int[] strategies) {
            this.strategies = strategies;
            return this;
        }

        public Builder setEnabledFlag(boolean enabledFlag) {
            this.enabledFlag = enabledFlag;
            return this;
        }

        /**
         * Every call creates a new context, replaces the global one and starts another init
         * thread.
         */
        public TeemoContext build() {
            return createInstance(this);
        }
    }

    /**
     * The context is published before its components are initialized. The holder goes into the
     * static field and receives the context, and it is copied to the content provider if one
     * exists so that getInstance can recover it there. Init then runs on a new thread, and this
     * method returns without waiting.
     */
    private static TeemoContext createInstance(Builder builder) {
        //创建对象
        final TeemoContext teemo = new TeemoContext(builder);
        //保存全局入口
        instance = builder.holder;
        instance.setConfig(teemo);
        // When no provider exists yet, only the static field carries the holder.
        if (EventContentProvider.INSTANCE != null) {
            EventContentProvider.INSTANCE.sharedDbHelper = instance;
        }

        final Runnable initTask = new Runnable() {
            @Override
            public void run() {
                // The ready listener runs first. The PermissionManager is then pointed at the
                // dispatcher's session registry, so listeners added through
                // offerPermissionListener receive its notifications.
                if (builder.initListener != null) {
                    builder.initListener.onReady(teemo);
                }

                final Dispatcher dispatcher = teemo.getDispatcher();
                final PermissionManager controller = teemo.eventController;
                controller.setListener(dispatcher.sessionQueue);

                // Runs last, and only Cleaners already registered at this point receive the pid.
                dispatcher.sendProcessId();
            }
        };
        // ComponentInitTask receives both the context and the runnable on its own thread.
        new Thread(new ComponentInitTask(teemo, initTask), "MtAnalytics-init")
                .start();

        return teemo;
    }

    /**
     * 获取单例全局入口
     */
    public static TeemoContext getInstance() {
        // If the static field is unset in this process, the holder kept by the content provider is
        // used instead. The method returns null when neither exists.
        if (instance == null && EventContentProvider.INSTANCE != null) {
            instance = EventContentProvider.INSTANCE.sharedDbHelper;
        }
        return instance == null ? null : instance.getConfig();
    }

    /**
     * 私有构造函数
     */
    private TeemoContext(
            Builder builder
    ) {
        context = builder.appContext;
        debuggable = DebugUtils.isDebuggable(context);
        internalMode = builder.internalMode;
        config = new Config(builder.params);
        config.enabled = builder.sdkEnabled;
        // Created before the two readers and the PermissionManager below, because all three take
        // it.
        stateManager = new ConfigStorage(this);
        deviceInfoProvider = builder.deviceInfoProvider;
        idProvider = builder.idProvider;
        extraProvider = builder.extraProvider;
        activityTracker = builder.activityTracker;
        startCallbacks = builder.startCallbacks;
        stopCallbacks = builder.stopCallbacks;
        dataHandler = builder.dataHandler;
        dataStrategy = builder.dataStrategy;
        enabledFlag = builder.enabledFlag;

        appListAccess = new SessionConfigReader(stateManager);
        locationAccess = new GpsConfigReader(stateManager);
        // The builder's sessionEnabled is the starting value given to the permission manager.
        eventController = new PermissionManager(stateManager, builder.sessionEnabled);

        // The factory receives a partly built object: callbacks and both arrays are assigned after
        // this line, so they are still null while it runs.
        lifecycleCallbacks = LifecycleCallbacksFactory.create(this);
        callbacks = new HashMap<>();

        // A supplied array is copied. Otherwise one slot is made per CollectItem and filled by
        // CollectItem.applyDefaults.
        if (builder.featureSwitches != null) {
            this.featureSwitches = Arrays.copyOf(
                    builder.featureSwitches, builder.featureSwitches.length);
        } else {
            featureSwitches = new boolean[CollectItem.values().length];
            CollectItem.applyDefaults(featureSwitches);
        }

        if (builder.strategies != null) {
            this.strategies = Arrays.copyOf(
                    builder.strategies, builder.strategies.length);
        } else {
            // One zero per HashedItem, so getStrategy yields the first EncryptType for each item
            // until the entry changes.
            this.strategies = new int[HashedItem.values().length];
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * 获取当前是否为debug模式
     */
    public boolean isDebuggable() {
        return debuggable;
    }

    public boolean isImmediateDebug() {
        // config.mode stays null until Config.initialize runs, so this check and isInternalTest
        // return false before then.
        return "immediate_debug".equals(config.mode);
    }

    /**
     * 获取当前SDK是否启用
     */
    public boolean isEnabled() {
        return config.enabled;
    }

    /**
     * 控制SDK是否启用
     */
    public static void setEnabled(boolean enabled) {
        // Static: it acts on whatever getInstance returns and does nothing if no context exists
        // yet.
        final TeemoContext teemo = getInstance();
        if (teemo != null) {
            teemo.config.enabled = enabled;
        }
    }

    public boolean isInternalTest() {
        return "internal_test".equals(config.mode);
    }

    /**
     * 获取是否为内部模式
     */
    public boolean isInternalMode() {
        return internalMode;
    }

    /**
     * 获取当前的app key
     */
    public String getAppKey() {
        // This and the other Config getters return null or zero until initialize() has filled
        // Config.
        return config.appKey;
    }

    public String getRsaKey() {
        return config.rsaKey;
    }

    public short getEtVersion() {
        return config.etVersion;
    }

    public String getAppPassword() {
        return config.appPassword;
    }

    public String getAbAesKey() {
        return config.abAesKey;
    }

    public byte getAbAesVersion() {
        return config.abAesVersion;
    }

    public String getAbUrl() {
        return config.abUrl;
    }

    /**
     * 获取状态管理器
     */
    @NonNull
    public ConfigStorage getStateManager() {
        return stateManager;
    }

    /**
     * 获取应用私有目录下的TeemoPrefs文件
     */
    @NonNull
    public StorageFile getTeemoPrefs() {
        // Context.getDir creates the directory inside the app's private storage if it is missing.
        final File dir = context.getDir(AnalyticsConstants.PROJECT_NAME, Context.MODE_PRIVATE);
        return new StorageFile(dir, "TeemoPrefs.mo");
    }

    /**
     * 获取以app key命名的存储文件
     */
    @Nullable
    public StorageFile getAppKeyFile() {
        // Returns null when the root directory is unavailable. The name is the app key plus ".mo",
        // so it needs Config to have been initialized.
        final String dir = AnalyticsConstants.StorageUtils.getTeemoRootDir();
        if (dir == null) {
            return null;
        }
        final String fileName = (config.appKey + ".mo");
        return new StorageFile(new File(dir), fileName);
    }

    @Nullable
    public StorageFile getSharePrefs() {
        final String dir = AnalyticsConstants.StorageUtils.getTeemoRootDir();
        if (dir == null) {
            return null;
        }
        // Same root directory as the app-key file, but the name is fixed whatever the app key is.
        return new StorageFile(new File(dir), "SharePrefs.mo");
    }

    @Nullable
    public StorageFile getLogFile() {
        final String dir = AnalyticsConstants.StorageUtils.getTeemoRootDir();
        if (dir == null) {
            return null;
        }
        // Same rule with a ".log" suffix; for example, key k1 gives k1.log.
        final String fileName = (config.appKey + ".log");
        return new StorageFile(new File(dir), fileName);
    }

    @Override
    public void initialize() {
        // Runs in this order: Config resolves keys and endpoints, then the storage initializes,
        // then the permission manager built on that storage.
        config.initialize();
        stateManager.initialize();
        eventController.initialize();
    }

    @Override
    public boolean hasError() {
        // True if any part reports an error. For Config, that means an empty app key, password or
        // RSA key, or an etVersion of zero or less.
        return config.hasError() || stateManager.hasError() || eventController.hasError();
    }

    /*====================================================================*/
    //控制数据上传、附加数据采集；
    /*====================================================================*/
    public boolean isDataAllowed(PermissionType source) {
        // Types that need no runtime permission are answered by the PermissionManager. APP_LIST
        // and LOCATION are answered by their dedicated readers.
        if (!source.isNeedsPermission()) {
            return eventController.isEnabled(source);
        } else if (source == PermissionType.APP_LIST) {
            return getAppListAccess().isEnabled();
        } else if (source == PermissionType.LOCATION) {
            return getLocationAccess().isOn();
        }
        // Any other permission-requiring type counts as not allowed.
        return false;
    }

    public void setAllowed(boolean enabled, PermissionType... sources) {
        // Every listed type gets the same value.
        eventController.setEnabled(enabled, sources);
    }

    public void setBlocked(boolean enabled, PermissionType... sources) {
        eventController.setDisabled(enabled, sources);
    }


    public boolean isFeatureEnabled(CollectItem CollectItem) {
        // Indexed by ordinal, so a builder array shorter than CollectItem.values() throws
        // ArrayIndexOutOfBoundsException for the missing items.
        return featureSwitches[CollectItem.ordinal()];
    }

    public void setAllFeatures(boolean enabled) {
        // Overwrites every slot, including the values set by applyDefaults or by the builder.
        Arrays.fill(featureSwitches, enabled);
    }

    public void setFeatureEnabled(CollectItem CollectItem, boolean enabled) {
        featureSwitches[CollectItem.ordinal()] = enabled;
    }

    public EncryptType getStrategy(HashedItem item) {
        // If strategies[item.ordinal()] is 2, the result is EncryptType.values()[2]. A stored
        // value outside the enum's range throws.
        return EncryptType.values()[strategies[item.ordinal()]];
    }

    public String getRefreshUrl() {
        return config.refreshUrl;
    }

    public String getUploadUrl() {
        return config.uploadUrl;
    }

    public String getCloudControlUrl() {
        // Returns an empty string when no template is set. Otherwise the template's placeholders
        // are filled in order with the app key, the app version from AppSystemUtils, and the SDK
        // version literal.
        return config.cloudControlUrl == null
                || config.cloudControlUrl.length() == 0
                ? ""
                : String.format(config.cloudControlUrl,
                getAppKey(), AppSystemUtils.getAppVersion(context),
                "4.8.0");
    }

    public String getEmergencyControlUrl() {
        // Same empty-string rule, with only the app key filled in.
        return config.emergencyControlUrl == null
                || config.emergencyControlUrl.length() == 0
                ? ""
                : String.format(config.emergencyControlUrl, getAppKey());
    }
    /*====================================================================*/
    //获取数据处理能力
    /*====================================================================*/

    public Converter<Activity, IntentInfo> getActivityTracker() {
        return activityTracker;
    }

    public NodeCallback<Holder<IntentInfo>> getStartCallbacks() {
        return startCallbacks;
    }

    public NodeCallback<Holder<IntentInfo>> getStopCallbacks() {
        return stopCallbacks;
    }

    public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }
    /*========================================================================*/
    //自定义功能
    /*========================================================================*/

    /**
     * 获取数据策略
     */
    public PageEventReporter getDataStrategy() {
        return dataStrategy;
    }

    /**
     * 获取自定义数据处理器
     */
    public EventSink getDataHandler() {
        return dataHandler;
    }

    /**
     * 获取设备信息提供者
     */
    public PageContract.PageInfoFactory getDeviceInfoProvider() {
        return deviceInfoProvider;
    }

    /**
     * 获取id提供者
     */
    @Nullable
    public PageContract.PageChangeListener getIdProvider() {
        return idProvider;
    }

    /**
     * 获取自定义事件提取接口
     */
    @Nullable
    public EventContract.EventListener getExtraProvider() {
        return extraProvider;
    }

    /*========================================================================*/
    /*app列表采集、位置采集部分*/
    /*========================================================================*/

    /**
     * 获取app列表使用权接口
     */
    public SdkConfig getAppListAccess() {
        return appListAccess;
    }

    /**
     * 获取位置使用使用权接口
     */
    public Switchable getLocationAccess() {
        return locationAccess;
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    /**
     * 获取事件分配器，首次调用时创建
     */
    @WorkerThread
    public Dispatcher getDispatcher() {
        // The first caller creates the dispatcher and later calls return the same one, so
        // registrations persist across calls.
        if (dispatcher == null) {
            dispatcher = new Dispatcher();
        }
        return dispatcher;
    }


    /**
     * 注册回调接口到接口列表
     */
    @MainThread
    public void registerCallback(String label, BundleCallback callback) {
        // Registering a label a second time replaces the earlier callback.
        callbacks.put(label, callback);
    }

    @MainThread
    public Bundle dispatchCallback(
            TeemoContext context,
            @NonNull String name,
            @Nullable String tag,
            @Nullable Bundle input) {
        // An unknown name yields null. The callback receives the context argument given here,
        // which need not be this object.
        final BundleCallback callback = callbacks.get(name);
        return callback == null
                ? null
                : callback.call(context, name, tag, input);
    }

    public boolean isCloudDisabled() {
        return false;
    }

    public byte getProtocolVersion() {
        return 10;
    }

    /**
     * Holds values that initialize() fills. Until then, strings are null and numbers zero, except
     * enabled, which the outer constructor sets from the builder's sdkEnabled.
     */
    private class Config implements ComponentListener {

        private String mode = null;
        private boolean enabled = true;

        private String appKey;
        private String appPassword;
        private String rsaKey;
        private short etVersion;
        private String refreshUrl;
        private String uploadUrl;
        private String cloudControlUrl;
        private String emergencyControlUrl;


        private String abUrl;
        private String abAesKey;
        private byte abAesVersion;

        /**
         * May be null; then mode stays null and the resource branch runs.
         */
        private final Map<String, String> params;

        Config(Map<String, String> data) {
            this.params = data;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public void initialize() {
            mode = (params == null)
                    ? null
                    : params.get("teemo_mode");

            // In internal_test mode every value comes from params. teemo_et_version must be
            // present and numeric, because Short.parseShort throws otherwise; an empty or missing
            // AB version leaves abAesVersion at 0.
            if ("internal_test".equals(mode)) {
                //内部测试环境的配置
                appKey = params.get("teemo_app_key");
                appPassword = params.get("teemo_app_password");
                rsaKey = params.get("teemo_rsa_key");
                etVersion = Short.parseShort(
                        params.get("teemo_et_version"));
                refreshUrl = params.get("teemo_url_gid_refresh");
                uploadUrl = params.get("teemo_url_upload");
                cloudControlUrl = params.get("teemo_url_cloud_control");
                emergencyControlUrl = params.get("teemo_url_emergency_cloud_control");
                abUrl = params.get("teemo_url_ab");
                abAesKey = params.get("teemo_ab_aes_key");
                final String abVersion = params.get("teemo_ab_aes_version");
                if (abVersion != null && abVersion.length() > 0) {
                    abAesVersion = Byte.parseByte(abVersion);
                }

            } else {
                //正常的上线配置
                final Resources res = context.getResources();
                // In any mode other than internal_test, including other non-null modes, keys come
                // from string and integer resources and the endpoints are fixed literals.
                appKey = res.getString(
                        TeemoResources.StringIds.teemo_app_key);
                appPassword = res.getString(
                        TeemoResources.StringIds.teemo_app_password);
                rsaKey = res.getString(
                        TeemoResources.StringIds.teemo_rsa_key);
                // The cast to short keeps only the low 16 bits of the resource integer.
                etVersion = (short) res.getInteger(
                        TeemoResources.IntegerIds.teemo_et_version);
                refreshUrl = "https://gid.stats.example/refresh_gid";
                uploadUrl = "https://upload.stats.example/plain";
                cloudControlUrl = "https://upload.stats.example/control?app_key=%s&app_version=%s&sdk_version=%s";
                emergencyControlUrl = "https://upload.stats.example/urgent_control?app_key=%s";
                abUrl = "https://ab.stats.example/ab_allot";

                try {//ab部分放在单独try中，是为了保证abAesKey获取异常时不会影响其他
                    // If the key is read but the version lookup throws, abAesKey keeps its value
                    // and abAesVersion stays 0. If the key lookup throws, both keep their
                    // defaults.
                    abAesKey = res.getString(TeemoResources.StringIds.teemo_ab_aes_key);
                    abAesVersion = (byte) res.getInteger(TeemoResources.IntegerIds.teemo_ab_aes_version);
                } catch (Exception ignored) {
                }
            }
            // For example, key k1 in mode internal_test logs "Start with AppKey: k1 in mode
            // internal_test". With no mode, the suffix is empty.
            Logger.info(TAG,
                    "Start with AppKey: %s%s",
                    appKey,
                    (mode == null ? "" : (" in mode " + mode)));
        }

        @Override
        public boolean hasError() {
            // TextUtils.isEmpty treats null and "" the same, so unset strings count as errors. An
            // etVersion of 0 or -1 fails, while 1 passes.
            return TextUtils.isEmpty(appKey)
                    || TextUtils.isEmpty(appPassword)
                    || TextUtils.isEmpty(rsaKey)
                    || (etVersion <= 0);
        }
    }
}
