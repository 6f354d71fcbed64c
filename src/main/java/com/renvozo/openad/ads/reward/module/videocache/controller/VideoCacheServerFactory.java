/*
 * Holds one process-wide ProxyServer, created lazily with double-checked locking on a volatile
 * field so only one thread builds it. The first getServer call's context and directory configure
 * it; shutdown stops it and clears the field so the next getServer builds a new one.
 */
package com.renvozo.openad.ads.reward.module.videocache.controller;

import android.content.Context;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.VideoCacheManager;
import com.renvozo.openad.ads.reward.module.videocache.library.ProxyServer;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.DefaultConnectionFactory;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.AdContextHolder;

import java.io.File;

public class VideoCacheServerFactory {

    private static final boolean logEnabled = LogUtils.isEnabled;

    private static volatile ProxyServer server;

    public static void shutdown() {
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    public static ProxyServer getServer(Context context, File cacheDirectory) {

        if (server == null) {
            synchronized (VideoCacheServerFactory.class) {
                if (server == null) {
                    createServer(context, cacheDirectory);
                }
            }
        }
        return server;
    }

    private static void createServer(Context context, File cacheDirectory) {
        // The library's own VideoCacheManager, a different class from the module's one, is
        // initialized with a connection factory before the server is built.
        VideoCacheManager.initWithTag(AdContextHolder.getInstance().getContext(), new DefaultConnectionFactory(AdContextHolder.getInstance().getContext()), "null");
        server = new ProxyServer.Builder(context).cacheDirectory(cacheDirectory).maxCacheFilesCount(3).build();
    }
}
