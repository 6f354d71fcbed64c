package com.renvozo.library.analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.util.Base64;

import com.mt.mttt.FreshProcess;
import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.Priority2;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.storage.PrefKey;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.net.InetSocketAddress;
import java.security.KeyPairGenerator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/** A batch the stats server refuses, and its one retry, stays stored and goes with the next batch. */
// Analytics starts once per process, so this test runs in a sandbox of its own (a package with no
// classes is named only to give it a configuration of its own).
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renvozo.library.analytics.event.retry")
public class EventRetryTest {
    private HttpServer server;
    private final Queue<String> refusals = new ConcurrentLinkedQueue<>();
    private final AtomicInteger posts = new AtomicInteger();

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void refusedBatchStaysStoredAndGoesWithTheNextBatch() throws Exception {
        FreshProcess.reset();
        refusals.add("F");
        refusals.add("F");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/plain", exchange -> {
            EventUploadTest.readAll(exchange.getRequestBody());
            String reply = refusals.isEmpty() ? "T" : refusals.poll();
            posts.incrementAndGet();
            exchange.sendResponseHeaders(200, 1);
            exchange.getResponseBody().write(reply.getBytes("UTF-8"));
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        EventUploadTest.writeConfig(Environment.getExternalStorageDirectory(), "http://127.0.0.1:" + server.getAddress().getPort(),
                Base64.encodeToString(generator.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP));
        Robolectric.setupContentProvider(EventContentProvider.class, "com.mt.mttt.analytics.EventDbProvider");
        Analytics.newBuilder(app).setConsoleLevel(Priority2.DEBUG).setFileLevel(Priority2.INFO).start();
        TeemoContext.getInstance().getStateManager().put(PrefKey.GID,
                Base64.encodeToString(new JSONObject().put("Id", "gid-0001").put("Ver", 1).toString().getBytes(), Base64.DEFAULT));

        Analytics.trackEvent("refused_probe", "source", "test");
        long deadline = System.currentTimeMillis() + 20000;
        while (posts.get() < 2) {
            assertTrue("no upload", System.currentTimeMillis() < deadline);
            Thread.sleep(100);
        }
        Thread.sleep(500);
        assertEquals(1, EventStoreManager.countEntries(app, "event_id=?", new String[]{"refused_probe"}));

        // Within a minute of the last upload, the next one waits until 20 events are stored.
        deadline = System.currentTimeMillis() + 20000;
        while (EventStoreManager.countEntries(app, "event_id=?", new String[]{"refused_probe"}) > 0) {
            assertTrue("kept event not sent", System.currentTimeMillis() < deadline);
            Analytics.trackEvent("later_probe", "source", "test");
            Thread.sleep(100);
        }
        assertTrue(posts.get() > 2);
    }
}
