/*
 * Keeps one VideoCacheProxy per storage path so an ad video can be preloaded, played through a
 * local dispatch URL and later deleted. A proxy is created on first need by startPreDownload or
 * getPlayerPath, and creation stores the controller's dispatch URL as its play URL.
 * deletePlayedVideoFile clears both the cache and the map entry.
 */
package com.renvozo.openad.ads.reward.module.videocache;

import android.text.TextUtils;

import com.renvozo.openad.ads.reward.module.videocache.controller.DefaultVideoCacheController;
import com.renvozo.openad.ads.reward.module.videocache.controller.VideoCacheController;
import com.renvozo.openad.ads.reward.module.videocache.library.CacheListener;
import com.renvozo.openad.common.util.LogUtils;

import java.util.HashMap;

public class VideoCacheManager {

    private static final String TAG = "VideoCacheManager";
    private static final boolean logEnabled = LogUtils.isEnabled;

    /**
     * Maps storage path to its proxy; an entry is added once per path and removed only by
     * deletePlayedVideoFile.
     */
    private HashMap<String, VideoCacheProxy> proxyMap = new HashMap<>();
    private VideoCacheController controller;

    /**
     * The holder is initialized only when getInstance first reads it, so the constructor and its
     * controller run on first use.
     */
    private static class InstanceHolder {
        static VideoCacheManager instance = new VideoCacheManager();
    }

    public static VideoCacheManager getInstance() {
        if (instance == null) {
            instance = InstanceHolder.instance;
        }
        return instance;
    }

    private static VideoCacheManager instance = null;

    private VideoCacheManager() {
        controller = new DefaultVideoCacheController();
    }


    public void startPreDownload(String storagePath, CacheListener listener) {
        if (TextUtils.isEmpty(storagePath)) {
            return;
        }

        // Reusing an existing proxy keeps the dispatch URL stable, so repeated preloads of one
        // path resolve it only once.
        VideoCacheProxy proxy = proxyMap.get(storagePath);
        if (proxy == null) {
            proxy = createProxy(storagePath);
            proxyMap.put(storagePath, proxy);
            if (logEnabled) {
                LogUtils.d(TAG, "[RewardPlayer] [videocache] startPreDownload(), create new cacheInstance");
            }
        }
        // The listener is registered before the preload starts, so it is already attached when the
        // server begins work on this path.
        controller.registerListener(listener, storagePath);
        controller.startPreload(proxy.getCacheServer());
        if (logEnabled) {
            LogUtils.d(TAG, "[RewardPlayer] [videocache] startPreDownload.");
        }
    }


    public void unregisterListener(String storagePath, CacheListener listener) {
        if (controller != null) {
            controller.unregisterListener(listener, storagePath);
        }
    }

    private VideoCacheProxy createProxy(String storagePath) {
        if (TextUtils.isEmpty(storagePath)) {
            return null;
        }
        VideoCacheProxy cacheInstance = new VideoCacheProxy(storagePath);
        String dispatchUrl = controller.createDispatchUrl(cacheInstance);
        if (logEnabled) {
            LogUtils.d(TAG, "[RewardPlayer] [videocache] initVideoCacheInstance(), originUrl:" + storagePath + " ,dispatchUrl:" + dispatchUrl);
        }
        cacheInstance.startCaching(dispatchUrl);
        return cacheInstance;
    }

    public String getPlayerPath(String storagePath) {
        if (TextUtils.isEmpty(storagePath)) {
            return "";
        }

        // A path never preloaded still gets a proxy here, so playback works without
        // startPreDownload, and the stored proxy is reused later.
        VideoCacheProxy preCacheProxy = proxyMap.get(storagePath);
        if (preCacheProxy == null) {
            if (logEnabled) {
                LogUtils.d(TAG, "[RewardPlayer] [videocache] getPlayerPath(), cacheInstance is null ,will create it.");
            }
            preCacheProxy = createProxy(storagePath);
            proxyMap.put(storagePath, preCacheProxy);
        }

        // Returns the resolved play URL when there is one; otherwise the caller gets an empty
        // string, as for an empty path.
        if (preCacheProxy.getCacheServer() != null && !TextUtils.isEmpty(preCacheProxy.getCacheServer().getPlayUrl())) {
            if (logEnabled) {
                LogUtils.d(TAG, "[RewardPlayer] [videocache] getPlayerPath(), returned getDispatchUrl." + preCacheProxy.getCacheServer().getPlayUrl());
            }
            return preCacheProxy.getCacheServer().getPlayUrl();
        } else {
            if (logEnabled) {
                LogUtils.d(TAG, "[RewardPlayer] [videocache] getPlayerPath.");
            }
            return "";
        }
    }

    public void deletePlayedVideoFile(String storagePath) {

        if (TextUtils.isEmpty(storagePath) || controller == null) {
            return;
        }

        VideoCacheProxy preCacheProxy = proxyMap.get(storagePath);
        if (preCacheProxy != null) {
            controller.deleteCache(preCacheProxy.getCacheServer());
            if (logEnabled) {
                LogUtils.d(TAG, "[RewardPlayer] [videocache] deleted PlayedVideoFile.");
            }
            // Dropping the entry makes the next startPreDownload or getPlayerPath for this path
            // create a new proxy and dispatch URL.
            proxyMap.remove(storagePath);
        }
        if (logEnabled) {
            LogUtils.d(TAG, "[RewardPlayer] [videocache] deletePlayedVideoFile.");
        }
    }


    /**
     * The URL goes straight to the controller and is not looked up in the proxy map.
     */
    public boolean isCached(String url) {
        if (controller != null) {
            return controller.isCached(url);
        }
        return false;
    }
}
