package com.renvozo.openad.ads.reward.module.videocache.library.file;

import com.renvozo.openad.ads.reward.module.videocache.library.BaseProxyException;
import com.renvozo.openad.ads.reward.module.videocache.library.ByteSource;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out one FileCache per cache file, shared by the player's and the preload's requests, until
 * the cache closes and releases its file.
 */
public class CacheDispatcher {
    private static final String DOWNLOAD_SUFFIX = ".download";

    private final Map<String, FileCache> caches = new HashMap<>();

    public synchronized FileCache obtain(File file, ByteSource source) throws BaseProxyException {
        FileCache cache = caches.get(file.getAbsolutePath());
        if (cache == null) {
            cache = new FileCache(file, this, source, false);
            caches.put(file.getAbsolutePath(), cache);
        }
        return cache;
    }

    public synchronized void release(File file) {
        String path = file.getAbsolutePath();
        caches.remove(path.endsWith(DOWNLOAD_SUFFIX) ? path.substring(0, path.length() - DOWNLOAD_SUFFIX.length()) : path);
    }
}
