package com.renvozo.openad.ads.reward.module.videocache.library;

import android.content.Context;

import com.renvozo.openad.common.util.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The video cache's local HTTP proxy: it listens on 127.0.0.1, and a player asks it for
 * http://127.0.0.1:port/&lt;encoded video URL&gt;. A video already in the cache directory is served
 * from its file; any other is fetched from its server, streamed to the player and written to the
 * cache at the same time. Listeners of a URL hear the download's progress.
 */
public class ProxyServer {
    private static final String TAG = "ProxyServer";
    /** Prefix that marks a play URL not yet cached (see VideoCacheManager.getProxyUrl). */
    public static final String DISPATCH_PREFIX = "MTDT://";

    private final File cacheDirectory;
    private final int maxCacheFilesCount;
    private final ServerSocket serverSocket;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, List<CacheListener>> listeners = new ConcurrentHashMap<>();
    private final Map<String, Boolean> downloading = new ConcurrentHashMap<>();
    private volatile boolean running = true;

    private ProxyServer(Builder builder) throws IOException {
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

    /** Downloads the whole video into the cache in the background. */
    public void preload(final String url, final Map<String, String> headers) {
        if (url == null || isCached(url)) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(originUrl(url), headers, null);
                } catch (IOException e) {
                    LogUtils.e(TAG, "preload failed: " + e);
                }
            }
        });
    }

    public void preload(ProxyRequest request) {
        if (request != null) {
            preload(request.getUrl(), request.getHeaders());
        }
    }

    public boolean deleteCache(String url, boolean includeTemp) {
        String origin = originUrl(url);
        boolean deleted = cacheFile(origin).delete();
        if (includeTemp) {
            deleted |= tempFile(origin).delete();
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
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = reader.readLine();
            String line;
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                // headers are not needed: the whole video is always sent
            }
            OutputStream out = socket.getOutputStream();
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || parts[1].length() < 2) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            String url = originUrl(URLDecoder.decode(parts[1].substring(1), "UTF-8"));
            File cached = cacheFile(url);
            if (cached.exists()) {
                writeHeader(out, cached.length());
                InputStream in = new FileInputStream(cached);
                try {
                    copy(in, out, null, 0, cached.length(), url);
                } finally {
                    in.close();
                }
            } else {
                fetch(url, null, out);
            }
            out.flush();
        } catch (IOException e) {
            LogUtils.e(TAG, "serve failed: " + e);
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Fetches the video into the cache; with a player's stream, it is answered at the same time. */
    private void fetch(String url, Map<String, String> headers, OutputStream player) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            if (player != null) {
                player.write(("HTTP/1.1 " + code + " Error\r\nContent-Length: 0\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            }
            throw new IOException("HTTP " + code + " for " + url);
        }
        long length = connection.getContentLengthLong();
        if (player != null) {
            writeHeader(player, length);
        }
        boolean writer = downloading.put(url, Boolean.TRUE) == null;
        File temp = tempFile(url);
        OutputStream file = writer ? new FileOutputStream(temp) : null;
        InputStream in = connection.getInputStream();
        try {
            copy(in, player, file, 0, length, writer ? url : null);
        } finally {
            in.close();
            connection.disconnect();
            if (file != null) {
                file.close();
            }
            if (writer) {
                downloading.remove(url);
            }
        }
        if (writer && (length < 0 || temp.length() == length) && temp.renameTo(cacheFile(url))) {
            trimCache();
            notifyProgress(url, 100, true);
        }
    }

    private void copy(InputStream in, OutputStream player, OutputStream file, long done, long length, String progressUrl) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        int lastPercent = 0;
        while ((n = in.read(buffer)) != -1) {
            if (player != null) {
                player.write(buffer, 0, n);
            }
            if (file != null) {
                file.write(buffer, 0, n);
            }
            done += n;
            if (progressUrl != null && length > 0) {
                int percent = (int) (done * 100 / length);
                if (percent > lastPercent && percent < 100) {
                    lastPercent = percent;
                    notifyProgress(progressUrl, percent, false);
                }
            }
        }
    }

    private void notifyProgress(String url, int percent, boolean completed) {
        List<CacheListener> list = listeners.get(url);
        if (list == null || list.isEmpty()) {
            return;
        }
        DownloadProgress progress = new DownloadProgress();
        progress.setUrl(url);
        progress.setFile(completed ? cacheFile(url) : tempFile(url));
        progress.markRange(1, percent);
        progress.setCompleted(completed);
        for (CacheListener listener : list) {
            listener.onProgress(progress);
        }
    }

    private static void writeHeader(OutputStream out, long length) throws IOException {
        StringBuilder header = new StringBuilder("HTTP/1.1 200 OK\r\nContent-Type: video/mp4\r\n");
        if (length >= 0) {
            header.append("Content-Length: ").append(length).append("\r\n");
        }
        header.append("Connection: close\r\n\r\n");
        out.write(header.toString().getBytes(StandardCharsets.ISO_8859_1));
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
            if (file.getName().endsWith(".download")) {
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
        return new File(cacheDirectory, md5(url));
    }

    private File tempFile(String url) {
        return new File(cacheDirectory, md5(url) + ".download");
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return String.valueOf(String.valueOf(text).hashCode());
        }
    }

    public static class Builder {
        private File cacheDirectory;
        private int maxCacheFilesCount = 3;

        public Builder(Context context) {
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
