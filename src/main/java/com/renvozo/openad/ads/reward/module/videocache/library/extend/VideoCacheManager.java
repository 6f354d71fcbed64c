/*
 * Process-wide singleton holding the application Context and ConnectionFactory used by the video
 * cache code, plus per-id maps of CacheLogger and DispatchListener. The static init methods store
 * the factory and context and start the dispatch config once; onAbChanged forwards a tag to the
 * dispatch config along with whether init has finished. Instance methods rewrite URLs for a
 * ProxyServer, pass URL lists to UrlDispatchQueue and shut the dispatcher and server down. Most
 * entry points first refresh the stored context from their Context argument.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;

import com.renvozo.openad.ads.reward.module.videocache.library.ProxyRequest;
import com.renvozo.openad.ads.reward.module.videocache.library.ProxyServer;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.ConnectionFactory;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.ContextTaskExecutor;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.c.playstats.CacheLogger;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.c.playstats.DownloadStats;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.DispatchListener;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.UrlDispatcher;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed.DispatcherProvider;
import com.renvozo.openad.common.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoCacheManager {

    public static boolean logEnabled;
    /**
     * The stored context is always the application context or null, because setContext converts
     * whatever it gets.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile VideoCacheManager instance;

    @Nullable
    private Context appContext;
    @Nullable
    private ConnectionFactory executor;

    /**
     * ConcurrentHashMap rejects null keys and values, so registering a null id or listener throws
     * NullPointerException.
     */
    private final Map<String, DispatchListener> dispatchers = new ConcurrentHashMap<>();
    private final Map<String, CacheLogger> caches = new ConcurrentHashMap<>();

    /**
     * Read when init and onAbChanged run, so setAbEnabled must be called before them to take
     * effect there.
     */
    private static boolean abEnabled = false;
    /**
     * Set only after a start with a non-null context; a call with a null context stores the
     * factory but leaves this false so a later call can retry.
     */
    private static boolean initialized = false;
    public static final String NULL_VALUE = "null";

    private VideoCacheManager() {
        // empty implementation
    }

    public static VideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (VideoCacheManager.class) {
                if (instance == null) {
                    instance = new VideoCacheManager();
                }
            }
        }

        return instance;
    }

    /**
     * An id already present is left as is. For a new id the context must not be null, since its
     * application context is taken first.
     */
    public synchronized void openCache(Context context, String cacheId) {
        if (getCache(cacheId) != null) {
            return;
        }
        setContext(context.getApplicationContext());
        CacheLogger logger = new DownloadStats();
        caches.put(cacheId, logger);
    }

    /**
     * True only when this call removed an existing logger.
     */
    public boolean closeCache(String cacheId) {
        CacheLogger logger = getCache(cacheId);
        boolean result = false;
        if (logger != null) {
            if (caches.remove(cacheId) != null) {
                result = true;
            }
        }
        return result;
    }

    /**
     * The first listener registered for an id wins; later ones are ignored rather than replacing
     * it.
     */
    public void registerDispatcher(String cacheId, DispatchListener dispatcher) {
        if (getDispatcher(cacheId) != null) {
            return;
        }
        dispatchers.put(cacheId, dispatcher);
    }

    public boolean unregisterDispatcher(String cacheId) {
        DispatchListener result = getDispatcher(cacheId);
        if (result != null) {
            dispatchers.remove(cacheId);
            return true;
        } else {
            return false;
        }
    }

    public DispatchListener getDispatcher(String cacheId) {
        return dispatchers.get(cacheId);
    }

    public CacheLogger getCache(String cacheId) {
        return caches.get(cacheId);
    }

    public static void init(Context context, ConnectionFactory executor) {
        initWithTag(context, executor, NULL_VALUE);
    }

    /**
     * After one successful start every later call does nothing. The factory is stored before the
     * null-context check, so it is kept even when startup is skipped.
     */
    public static void initWithTag(Context context, ConnectionFactory executor, String tag) {
        if (!initialized) {
            VideoCacheManager instance = getInstance();
            instance.setExecutor(executor);
            if (context == null) {
                return;
            }
            instance.setContext(context);
            // abEnabled is passed by value, so later setAbEnabled calls do not reach this started
            // dispatch.
            DispatcherProvider.getDispatchConfig().startDispatch(context, executor, abEnabled, tag);
            initialized = true;
        }
    }

    /**
     * 触发ab参数更新
     *
     * @param tag key
     */
    public static void onAbChanged(String tag) {
        // Before init the tag is still forwarded, but with false and no ConnectionFactory.
        if (!initialized) {
            if (LogUtils.isEnabled) {
                LogUtils.w("Call ab changed before Chaos init!");
            }
            DispatcherProvider.getDispatchConfig().prepareDispatch(tag, false, null, abEnabled);
            return;
        }
        VideoCacheManager instance = getInstance();
        ConnectionFactory executor = instance.getExecutor();
        DispatcherProvider.getDispatchConfig().prepareDispatch(tag, true, executor, abEnabled);
    }

    public static void setLogEnabled(boolean logEnabled) {
    }

    public static void recordParam(String name, String value) {
        DispatcherProvider.getFileStats().putMapping(name, value);
    }

    /**
     * 获取dispatch队列的大小
     *
     * @return size
     */
    public static int getDispatchCount() {
        // Returns the dispatch config's max concurrency value.
        return DispatcherProvider.getDispatchConfig().getMaxConcurrent();
    }

    /**
     * 查询调度任务是否在执行中
     *
     * @param ab ab or normal
     * @return running
     */
    public static boolean isDispatching(boolean ab) {
        if (ab) {
            return DispatcherProvider.getDispatchConfig().isAbDispatching();
        } else {
            return DispatcherProvider.getDispatchConfig().isNormalDispatching();
        }
    }

    /**
     * Keeping only the application context means a passed Activity is never retained.
     */
    public void setContext(@Nullable Context context) {
        this.appContext = context != null ? context.getApplicationContext() : null;
    }

    public Context getContext() {
        return appContext;
    }

    public void setExecutor(@Nullable ConnectionFactory executor) {
        this.executor = executor;
    }

    public ConnectionFactory getExecutor() {
        return executor;
    }

    public String getProxyUrl(Context context, ProxyServer server, String url) {
        setContext(context);
        String proxyUrl;
        if (server.isCached(url)) {
            proxyUrl = server.toProxyUrl(url);
        } else {
            proxyUrl = server.toProxyUrl("MTDT://" + url);
        }
        return proxyUrl;
    }

    public void preloadUrl(Context context, ProxyServer server, boolean isAb, String url, HashMap<String, String> headers) {
        if (context == null) {
            return;
        }
        setContext(context);
        if (isAb) {
            url = "MTDT://" + url;
        }
        server.preload(url, headers);
    }

    /**
     * When isAb is true, the caller's request object is changed in place to the prefixed URL.
     */
    public void preloadRequest(Context context, ProxyServer server, boolean isAb, ProxyRequest request) {
        if (request == null) {
            return;
        }
        if (context == null) {
            return;
        }
        setContext(context);
        String url = request.getUrl();
        if (isAb) {
            url = "MTDT://" + url;
            request.setUrl(url);
        }
        server.preload(request);
    }

    public void preDispatch(Context context, List<String> urls) {
        if (context == null) {
            if (LogUtils.isEnabled) {
                LogUtils.w("preDispatch failed, context is null");
            }
            return;
        }
        // Without a ConnectionFactory, requestDispatch returns 0 without sending, so this fallback
        // lets queued URLs be requested.
        if (executor == null) {
            executor = new ContextTaskExecutor(context);
        }
        setContext(context);
        UrlDispatchQueue.getInstance().enqueue(urls);
    }

    /**
     * The dispatcher is closed before the server is stopped; if close throws, the server is not
     * stopped. The registries and initialized flag are left unchanged.
     */
    public void shutdown(Context context, ProxyServer server) {
        if (context == null) {
            return;
        }
        try {
            UrlDispatcher.getInstance(context).close();
            server.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAbEnabled(boolean enableAb) {
        VideoCacheManager.abEnabled = enableAb;
    }

    public static boolean isAbEnabled() {
        return abEnabled;
    }
}
