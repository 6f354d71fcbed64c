/*
 * Defines what VideoCacheManager needs from a cache backend: resolving a dispatch URL, preloading,
 * deleting, checking cached state, and attaching or detaching listeners keyed by storage path.
 */
package com.renvozo.openad.ads.reward.module.videocache.controller;

import com.renvozo.openad.ads.reward.module.videocache.VideoCacheProxy;
import com.renvozo.openad.ads.reward.module.videocache.library.CacheListener;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.player.PlayRequest;

public interface VideoCacheController {

    void deleteCache(PlayRequest cacheServer);

    String createDispatchUrl(VideoCacheProxy cacheInstance);

    void startPreload(PlayRequest cacheServer);

    void registerListener(CacheListener listener, String storagePath);

    void unregisterListener(CacheListener listener, String storagePath);

    boolean isCached(String url);
}
