/*
 * Implements the cache controller on top of one shared ProxyServer whose cache directory is
 * openad/reward_video under external storage. Each method forwards to that server or to the
 * proxy's PlayController, returning early when the request or its URL is missing.
 */
package com.renvozo.openad.ads.reward.module.videocache.controller;

import android.text.TextUtils;

import com.renvozo.openad.ads.reward.module.videocache.VideoCacheProxy;
import com.renvozo.openad.ads.reward.module.videocache.library.ProxyRequest;
import com.renvozo.openad.ads.reward.module.videocache.library.CacheListener;
import com.renvozo.openad.ads.reward.module.videocache.library.ProxyServer;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.player.PlayRequest;
import com.renvozo.openad.common.util.FileUtils;
import com.renvozo.openad.data.AdContextHolder;

import java.io.File;
import java.util.HashMap;

public class DefaultVideoCacheController implements VideoCacheController {

    private final ProxyServer proxyCache;

    public DefaultVideoCacheController() {
        final String videoDir = FileUtils.getExternalStoragePath()
                + File.separator
                + "openad"
                + File.separator
                + "reward_video"
                + File.separator;
        // The directory is created before it reaches the factory; since the factory reuses an
        // existing server, it only matters if this call is the one that builds it.
        FileUtils.ensureDir(videoDir);
        proxyCache = VideoCacheServerFactory.getServer(AdContextHolder.getInstance().getContext(), new File(videoDir));
    }


    @Override
    public void deleteCache(PlayRequest cacheServer) {
        if (cacheServer == null || TextUtils.isEmpty(cacheServer.getUrl())) {
            return;
        }
        // Deletion is keyed by the request's URL, the same key startPreload uses.
        proxyCache.deleteCache(cacheServer.getUrl(), true);
    }

    @Override
    public String createDispatchUrl(VideoCacheProxy cacheInstance) {

        if (cacheInstance == null || cacheInstance.getProcessor() == null || cacheInstance.getCacheServer() == null) {
            return "";
        }

        // The proxy's own PlayController resolves the dispatch URL from the app context, the
        // shared server and the proxy's request; a missing piece yields an empty string instead.
        return cacheInstance.getProcessor().resolveUrl(AdContextHolder.getInstance().getContext(), proxyCache, cacheInstance.getCacheServer());
    }

    @Override
    public void startPreload(PlayRequest cacheServer) {

        if (cacheServer == null || TextUtils.isEmpty(cacheServer.getUrl())) {
            return;
        }

        // Every preload gets the same settings: no headers, -1 for size and time limits, and
        // priority 2.
        ProxyRequest proxyRequest = new ProxyRequest(cacheServer.getUrl());
        proxyRequest.setHeaders((HashMap) null);
        proxyRequest.setSizeLimit(-1);
        proxyRequest.setTimeLimit(-1);
        proxyRequest.setPriority(2);
        proxyCache.preload(proxyRequest);
    }

    @Override
    public void registerListener(CacheListener listener, String storagePath) {
        if (proxyCache != null) {
            proxyCache.registerCacheListener(listener, storagePath);
        }
    }

    @Override
    public void unregisterListener(CacheListener listener, String storagePath) {
        if (proxyCache != null) {
            proxyCache.unregisterCacheListener(listener, storagePath);
        }
    }

    @Override
    public boolean isCached(String url) {
        // An empty URL is answered false without querying the server.
        if (proxyCache != null && !TextUtils.isEmpty(url)) {
            return proxyCache.isCached(url);
        }
        return false;
    }
}
