package com.renvozo.library.analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mt.mttt.FreshProcess;
import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        Application app = EventUploadTest.startAnalytics("http://127.0.0.1:" + server.getAddress().getPort(),
                generator.generateKeyPair().getPublic());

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
