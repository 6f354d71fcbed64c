package com.renvozo.library.analytics.cloudcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.TextUtils;

import com.mt.mttt.FreshProcess;
import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.event.EventUploadTest;
import com.renvozo.library.analytics.event.EventUploader;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.storage.PrefKey;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.security.KeyPairGenerator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The cloud control that analytics fetches at start sets how many stored events make the next
 * upload within a minute of the last one (20 without it).
 */
// Analytics starts once per process, so this test runs in a sandbox of its own (a package with no
// classes is named only to give it a configuration of its own).
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renvozo.library.analytics.cloudcontrol.control")
public class CloudControlTest {
    private HttpServer server;
    private final AtomicInteger uploads = new AtomicInteger();

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void fetchedControlSetsTheBatchThatStartsAnUpload() throws Exception {
        FreshProcess.reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/control", exchange -> {
            byte[] answer = "{\"interval\":{\"20\":5}}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.createContext("/plain", exchange -> {
            EventUploadTest.readAll(exchange.getRequestBody());
            uploads.incrementAndGet();
            exchange.sendResponseHeaders(200, 1);
            exchange.getResponseBody().write('T');
            exchange.close();
        });
        server.start();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        Application app = EventUploadTest.startAnalytics("http://127.0.0.1:" + server.getAddress().getPort(),
                generator.generateKeyPair().getPublic());

        long deadline = System.currentTimeMillis() + 20000;
        while (TextUtils.isEmpty(TeemoContext.getInstance().getStateManager().get(PrefKey.CLOUD_CONTROL))) {
            assertTrue("no cloud control", System.currentTimeMillis() < deadline);
            Thread.sleep(100);
        }
        // What start stored goes up at once (no upload came before it); after that, this probe
        // waits for a batch, unless it went up with what start stored.
        Analytics.trackEvent("first_probe", "source", "test");
        settle();
        int sent = uploads.get();

        // One event short of the batch of 5 stays stored; the fifth starts the upload.
        long stored = EventStoreManager.countEntries(app, "event_persistent=0", null);
        assertTrue(stored < 4);
        for (long i = stored; i < 4; i++) {
            Analytics.trackEvent("batch_probe", "source", "test");
        }
        settle();
        assertEquals(sent, uploads.get());
        assertEquals(4, EventStoreManager.countEntries(app, "event_persistent=0", null));
        Analytics.trackEvent("batch_probe", "source", "test");
        waitUntilSent(app, "batch_probe");
        assertTrue(uploads.get() > sent);
    }

    // A sandbox of its own again, so that analytics starts afresh for this case.
    @Test
    @Config(instrumentedPackages = "com.renvozo.library.analytics.cloudcontrol.error")
    public void anErrorReplyIsNotStoredAsTheControl() throws Exception {
        FreshProcess.reset();
        final CountDownLatch asked = new CountDownLatch(1);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/control", exchange -> {
            byte[] answer = "{\"error\":\"busy\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(503, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
            asked.countDown();
        });
        server.start();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        EventUploadTest.startAnalytics("http://127.0.0.1:" + server.getAddress().getPort(),
                generator.generateKeyPair().getPublic());

        assertTrue("no control request", asked.await(20, TimeUnit.SECONDS));
        long deadline = System.currentTimeMillis() + 20000;
        while (requesterRunning()) {
            assertTrue("control request running", System.currentTimeMillis() < deadline);
            Thread.sleep(100);
        }
        assertTrue(TextUtils.isEmpty(TeemoContext.getInstance().getStateManager().get(PrefKey.CLOUD_CONTROL)));
    }

    private static boolean requesterRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("Teemo-CloudControlRequester".equals(thread.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns once the analytics worker has stored what was tracked, its idle pass has decided
     * on an upload, and no upload is running.
     */
    private static void settle() throws InterruptedException {
        final CountDownLatch idle = new CountDownLatch(1);
        ComponentRegistry.register(() -> {
            idle.countDown();
            return false;
        });
        ComponentRegistry.getExecutor().execute(() -> {
        });
        assertTrue("worker busy", idle.await(20, TimeUnit.SECONDS));
        long deadline = System.currentTimeMillis() + 20000;
        while (uploadRunning()) {
            assertTrue("upload running", System.currentTimeMillis() < deadline);
            Thread.sleep(100);
        }
    }

    private static boolean uploadRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (EventUploader.class.equals(thread.getClass().getEnclosingClass())) {
                return true;
            }
        }
        return false;
    }

    private static void waitUntilSent(Application app, String event) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (EventStoreManager.countEntries(app, "event_id=?", new String[]{event}) > 0) {
            assertTrue(event + " not sent", System.currentTimeMillis() < deadline);
            Thread.sleep(100);
        }
    }
}
