package com.renvozo.openad.ads.reward.module.videocache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.renvozo.openad.ads.reward.module.videocache.library.CacheListener;
import com.renvozo.openad.ads.reward.module.videocache.library.DownloadProgress;
import com.renvozo.openad.ads.reward.module.videocache.library.HttpUrlSource;
import com.renvozo.openad.ads.reward.module.videocache.library.SourceInfo;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.c.playstats.DownloadStats;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.DispatchBean;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.DispatchManager;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.speed.SpeedDispatcher;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.executor.NetworkUtils;
import com.renvozo.openad.ads.reward.module.videocache.library.file.BufferedCacheFile;
import com.renvozo.openad.ads.reward.module.videocache.library.file.CacheDispatcher;
import com.renvozo.openad.ads.reward.module.videocache.library.file.FileCache;
import com.renvozo.openad.ads.reward.module.videocache.library.network.NetworkSpeedMonitor;
import com.renvozo.openad.ads.reward.module.videocache.library.storage.SourceStorageFactory;
import com.renvozo.openad.data.AdContextHolder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The reward video's cache: a video preloaded through the local proxy is then played from the cache. */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheTest {

    private final byte[] video = new byte[300 * 1024];
    private final AtomicInteger originHits = new AtomicInteger();

    /** The video's server: answers the "bytes=from-to" ranges that the cache's slices ask for. */
    private HttpServer startOrigin() throws java.io.IOException {
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) (i * 31);
        }
        HttpServer origin = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        origin.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                originHits.incrementAndGet();
                String[] range = exchange.getRequestHeaders().getFirst("Range").substring(6).split("-");
                int from = Integer.parseInt(range[0]);
                int to = range.length > 1 ? Math.min(Integer.parseInt(range[1]), video.length - 1) : video.length - 1;
                exchange.getResponseHeaders().set("Content-Type", "video/mp4");
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + video.length);
                exchange.sendResponseHeaders(206, to - from + 1);
                OutputStream out = exchange.getResponseBody();
                out.write(video, from, to - from + 1);
                out.close();
            }
        });
        origin.start();
        AdContextHolder.getInstance().init(RuntimeEnvironment.getApplication(), "key");
        return origin;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            read.write(buffer, 0, n);
        }
        in.close();
        return read.toByteArray();
    }

    @Test
    public void preloadedVideoIsServedFromTheCache() throws Exception {
        HttpServer origin = startOrigin();
        try {
            String url = "http://127.0.0.1:" + origin.getAddress().getPort() + "/reward.mp4";
            final DownloadProgress[] done = new DownloadProgress[1];
            VideoCacheManager cache = VideoCacheManager.getInstance();
            assertFalse(cache.isCached(url));
            cache.startPreDownload(url, new CacheListener() {
                @Override
                public void onProgress(DownloadProgress downloadProgress) {
                    if (downloadProgress.isCompleted()) {
                        done[0] = downloadProgress;
                    }
                }

                @Override
                public void getInstance() {
                }
            });
            for (int i = 0; i < 500 && done[0] == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(cache.isCached(url));

            String playUrl = cache.getPlayerPath(url);
            assertTrue(playUrl, playUrl.startsWith("http://127.0.0.1:"));
            assertArrayEquals(video, readAll(new URL(playUrl).openStream()));
            assertEquals(1, originHits.get());
        } finally {
            origin.stop(0);
        }
    }

    /** A player's seek: a range asked of the proxy is answered 206 from that offset while the slice downloads. */
    @Test
    public void rangeRequestIsAnsweredFromItsOffset() throws Exception {
        HttpServer origin = startOrigin();
        try {
            String url = "http://127.0.0.1:" + origin.getAddress().getPort() + "/seek.mp4";
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new URL(VideoCacheManager.getInstance().getPlayerPath(url)).openConnection();
            connection.setRequestProperty("Range", "bytes=100000-");
            assertEquals(206, connection.getResponseCode());
            assertEquals("bytes 100000-307199/307200", connection.getHeaderField("Content-Range"));
            assertArrayEquals(java.util.Arrays.copyOfRange(video, 100000, video.length), readAll(connection.getInputStream()));
        } finally {
            origin.stop(0);
        }
    }

    /** A dispatch answer whose urls stay valid for 30 days is still there when it is looked up again. */
    @Test
    public void dispatchAnswerWithAMonthLongTtlIsKept() {
        DispatchManager dispatch = new DispatchManager(RuntimeEnvironment.getApplication());
        String playUrl = "http://127.0.0.1/month.mp4";
        dispatch.save(DispatchBean.Companion.parseString(
                "{\"" + playUrl + "\":{\"urls\":[{\"url\":\"http://127.0.0.1/\",\"ttl\":2592000}]}}", playUrl));
        assertNotNull(dispatch.load(playUrl));
    }

    /** The download speed covers only the last 100 samples: an older slow one no longer counts. */
    @Test
    public void downloadSpeedForgetsSamplesPastTheLastHundred() {
        SpeedDispatcher speed = new SpeedDispatcher();
        speed.recordSize(1024, 1000);
        for (int i = 0; i < 100; i++) {
            speed.recordSize(1024000, 1000);
        }
        assertEquals(8000, speed.getStatus());
    }

    /** The playback stats report the link's speed in the kilobits per second the network gives. */
    @Test
    public void statsReportTheLinkSpeedInKilobits() throws Exception {
        NetworkSpeedMonitor.setDownstreamKbps(800);
        NetworkSpeedMonitor.setUpstreamKbps(200);
        try {
            HashMap<String, Object> stats = new HashMap<>();
            new DownloadStats().fillStats(stats);
            JSONObject speed = new JSONObject((String) stats.get("net_state"));
            assertEquals("800.0Kb", speed.getString("down_speed"));
            assertEquals("200.0Kb", speed.getString("up_speed"));
        } finally {
            NetworkSpeedMonitor.setDownstreamKbps(-1);
            NetworkSpeedMonitor.setUpstreamKbps(-1);
        }
    }

    /** The cache sees the device go offline after it was online. */
    @Test
    public void networkCheckFollowsTheDeviceGoingOffline() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(NetworkUtils.canNetworking(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.canNetworking(context));
    }

    /** A video cached in an earlier run, whose stored info went with that run, keeps the server's type. */
    @Test
    public void videoCachedInAnEarlierRunIsServedWithItsType() throws Exception {
        HttpServer origin = startOrigin();
        try {
            String url = "http://127.0.0.1:" + origin.getAddress().getPort() + "/earlier.mp4";
            VideoCacheManager cache = VideoCacheManager.getInstance();
            readAll(new URL(cache.getPlayerPath(url)).openStream());
            for (int i = 0; i < 500 && !cache.isCached(url); i++) {
                Thread.sleep(10);
            }
            assertTrue(cache.isCached(url));
            SourceStorageFactory.createDefault().remove(SourceInfo.parseUrl(url));

            java.net.URLConnection connection = new URL(cache.getPlayerPath(url)).openConnection();
            assertEquals("video/mp4", connection.getContentType());
            connection.getInputStream().close();
        } finally {
            origin.stop(0);
        }
    }

    /** A cache file that held bytes and was written to, cut to nothing, reports and keeps no bytes. */
    @Test
    public void cacheFileCutToNothingStaysEmpty() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cut.mp4");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[100]);
        out.close();
        BufferedCacheFile cache = new BufferedCacheFile(file, "rw");
        cache.writeByteAt((byte) 1, 5);
        cache.setLength(0);
        assertEquals(0, cache.length());
        cache.close();
        assertEquals(0, file.length());
    }

    /** A seek before the cached part of a video: the new slice ends where the cached part starts. */
    @Test
    public void sliceBeforeTheCachedPartEndsWhereThatPartStarts() throws Exception {
        HttpServer origin = startOrigin();
        try {
            String url = "http://127.0.0.1:" + origin.getAddress().getPort() + "/slices.mp4";
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "slices.mp4");
            FileCache cache = new FileCache(file, new CacheDispatcher(), new HttpUrlSource(RuntimeEnvironment.getApplication(), url), false);
            cache.getSlice(100000);
            assertEquals(100000, cache.getSlice(0).getLimit().get());
        } finally {
            origin.stop(0);
        }
    }
}
