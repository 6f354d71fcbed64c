package com.renvozo.openad.ads.reward.module.videocache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvozo.openad.ads.reward.module.videocache.library.CacheListener;
import com.renvozo.openad.ads.reward.module.videocache.library.DownloadProgress;
import com.renvozo.openad.data.AdContextHolder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/** The reward video's cache: a video preloaded through the local proxy is then played from the cache. */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheTest {

    @Test
    public void preloadedVideoIsServedFromTheCache() throws Exception {
        AdContextHolder.getInstance().init(RuntimeEnvironment.getApplication(), "key");
        final byte[] video = new byte[300 * 1024];
        for (int i = 0; i < video.length; i++) {
            video[i] = (byte) (i * 31);
        }
        final AtomicInteger originHits = new AtomicInteger();
        HttpServer origin = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        origin.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                originHits.incrementAndGet();
                exchange.sendResponseHeaders(200, video.length);
                OutputStream out = exchange.getResponseBody();
                out.write(video);
                out.close();
            }
        });
        origin.start();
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
            assertEquals(video.length, done[0].getFile().length());

            String playUrl = cache.getPlayerPath(url);
            assertTrue(playUrl, playUrl.startsWith("http://127.0.0.1:"));
            InputStream in = new URL(playUrl).openStream();
            ByteArrayOutputStream played = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                played.write(buffer, 0, n);
            }
            in.close();
            assertArrayEquals(video, played.toByteArray());
            assertEquals(1, originHits.get());
        } finally {
            origin.stop(0);
        }
    }
}
