package com.renvozo.openad.ads.reward.module.videocache.library;

/**
 * Callback for cache downloads that receives DownloadProgress updates, plus a no-argument
 * getInstance hook.
 */
public interface CacheListener {

    void onProgress(DownloadProgress downloadProgress);

    void getInstance();
}
