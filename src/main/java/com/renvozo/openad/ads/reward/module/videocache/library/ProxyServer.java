package com.renvozo.openad.ads.reward.module.videocache.library;

import android.content.Context;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.ContextTaskExecutor;
import com.renvozo.openad.ads.reward.module.videocache.library.file.CacheDispatcher;
import com.renvozo.openad.ads.reward.module.videocache.library.file.FileCache;
import com.renvozo.openad.ads.reward.module.videocache.library.file.FileNameGenerator;
import com.renvozo.openad.ads.reward.module.videocache.library.storage.SourceStorageFactory;
import com.renvozo.openad.common.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The video cache's local HTTP proxy: it listens on 127.0.0.1, and a player asks it for
 * http://127.0.0.1:port/&lt;encoded video URL&gt;. Each request is answered by a CacheResponder from
 * the video's FileCache, whose slices download the missing ranges from the video's server; a
 * preload reads the same way into a PreloadSink. Listeners of a URL hear the download's progress.
 */
public class ProxyServer implements Preloader {
    private static final String TAG = "ProxyServer";
    /** Prefix that marks a play URL not yet cached (see VideoCacheManager.getProxyUrl). */
    public static final String DISPATCH_PREFIX = "MTDT://";

    private final Context context;
    private final File cacheDirectory;
    private final int maxCacheFilesCount;
    private final ServerSocket serverSocket;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, List<CacheListener>> listeners = new ConcurrentHashMap<>();
    private final CacheDispatcher dispatcher = new CacheDispatcher();
    private final FileNameGenerator fileNameGenerator = new FileNameGenerator();
    private volatile boolean running = true;

    private ProxyServer(Builder builder) throws IOException {
        context = builder.context;
        cacheDirectory = builder.cacheDirectory;
        maxCacheFilesCount = builder.maxCacheFilesCount;
        cacheDirectory.mkdirs();
        serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        Thread acceptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "video-cache-proxy");
        acceptThread.setDaemon(true);
        acceptThread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** The address a player opens for this URL. */
    public String toProxyUrl(String url) {
        try {
            return "http://127.0.0.1:" + getPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The cached file's path once the whole video is cached, else the proxy address. */
    public String getProxyUrl(String url) {
        File file = cacheFile(originUrl(url));
        return file.exists() ? file.getAbsolutePath() : toProxyUrl(url);
    }

    public boolean isCached(String url) {
        return url != null && cacheFile(originUrl(url)).exists();
    }

    public File getCacheFile(String url) {
        return cacheFile(originUrl(url));
    }

    public void registerCacheListener(CacheListener listener, String url) {
        if (listener == null || url == null) {
            return;
        }
        String key = originUrl(url);
        List<CacheListener> list = listeners.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(key, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterCacheListener(CacheListener listener, String url) {
        if (url == null) {
            return;
        }
        List<CacheListener> list = listeners.get(originUrl(url));
        if (list != null) {
            list.remove(listener);
        }
    }

    /** Loads the video into the cache in the background, through the preload scheduler. */
    public void preload(String url, Map<String, String> headers) {
        ProxyRequest request = new ProxyRequest(url);
        request.setHeaders(headers == null ? null : new HashMap<>(headers));
        request.setTimeLimit(ProxyRequest.UNLIMITED);
        preload(request);
    }

    public void preload(ProxyRequest request) {
        if (request != null && request.getUrl() != null && !isCached(request.getUrl())) {
            PreloadScheduler.getInstance().submit(new Preloader.Task(this, request));
        }
    }

    @Override
    public void load(ProxyRequest request) {
        String url = originUrl(request.getUrl());
        try {
            respond(url, request.getHeaders(), new HttpRequest2(url, 0, false), new PreloadSink(request));
        } catch (PreloadException e) {
            LogUtils.d(TAG, "preload ended: " + e.getMessage());
        } catch (Exception e) {
            LogUtils.e(TAG, "preload failed: " + e);
        }
    }

    public boolean deleteCache(String url, boolean includeTemp) {
        File file = cacheFile(originUrl(url));
        dispatcher.release(file);
        boolean deleted = file.delete();
        if (includeTemp) {
            deleted |= FileCache.deleteCacheFiles(file);
        }
        return deleted;
    }

    /** A player failed on this URL: a cached copy that it could not play is dropped. */
    public void reportError(String url, boolean decoderInitSuccess) {
        if (!decoderInitSuccess) {
            deleteCache(url, true);
        }
    }

    public void stop() {
        shutdown();
    }

    public void shutdown() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
    }

    private void acceptLoop() {
        while (running) {
            try {
                final Socket socket = serverSocket.accept();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                });
            } catch (IOException e) {
                if (running) {
                    LogUtils.e(TAG, "accept failed: " + e);
                }
            }
        }
    }

    private void serve(Socket socket) {
        try {
            HttpRequest2 request = HttpRequest2.read(socket.getInputStream());
            respond(originUrl(request.url), null, request, new SocketSink(socket));
        } catch (Exception e) {
            LogUtils.e(TAG, "serve failed: " + e);
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Answers a request from the video's cache; a cache that got complete is closed and trimmed. */
    private void respond(String url, Map<String, String> headers, HttpRequest2 request, DataSource sink) throws BaseProxyException, IOException {
        ProxyConfig config = new ProxyConfig(false);
        config.setHeaders(headers);
        HttpUrlSource source = new HttpUrlSource(context, url, SourceStorageFactory.createDefault(), new ContextTaskExecutor(context), config);
        FileCache cache = dispatcher.obtain(cacheFile(url), source);
        CacheResponder responder = new CacheResponder(source, cache);
        responder.saveSourceInfo(new ListenerGroup(url));
        try {
            responder.respond(request, sink);
        } finally {
            if (cache.isCompleted()) {
                responder.close();
                trimCache();
            }
        }
    }

    /** Hands a cache's progress to every listener registered for its URL. */
    private class ListenerGroup implements CacheListener {
        private final String url;

        ListenerGroup(String url) {
            this.url = url;
        }

        @Override
        public void onProgress(DownloadProgress downloadProgress) {
            List<CacheListener> list = listeners.get(url);
            if (list != null) {
                for (CacheListener listener : list) {
                    listener.onProgress(downloadProgress);
                }
            }
        }

        @Override
        public void getInstance() {
            List<CacheListener> list = listeners.get(url);
            if (list != null) {
                for (CacheListener listener : list) {
                    listener.getInstance();
                }
            }
        }
    }

    /** Keeps at most maxCacheFilesCount videos, dropping the oldest. */
    private void trimCache() {
        File[] files = cacheDirectory.listFiles();
        if (files == null || maxCacheFilesCount <= 0) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        int kept = 0;
        for (File file : files) {
            if (file.getName().endsWith(".download") || file.getName().endsWith(".slice")) {
                continue;
            }
            if (++kept > maxCacheFilesCount) {
                file.delete();
            }
        }
    }

    private static String originUrl(String url) {
        return url != null && url.startsWith(DISPATCH_PREFIX) ? url.substring(DISPATCH_PREFIX.length()) : url;
    }

    private File cacheFile(String url) {
        return new File(cacheDirectory, fileNameGenerator.generateFileName(url));
    }

    public static class Builder {
        private final Context context;
        private File cacheDirectory;
        private int maxCacheFilesCount = 3;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
            cacheDirectory = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File cacheDirectory) {
            this.cacheDirectory = cacheDirectory;
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            this.maxCacheFilesCount = count;
            return this;
        }

        public ProxyServer build() {
            try {
                return new ProxyServer(this);
            } catch (IOException e) {
                throw new IllegalStateException("video cache proxy cannot listen", e);
            }
        }
    }
}
