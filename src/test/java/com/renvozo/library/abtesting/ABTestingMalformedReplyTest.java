package com.renvozo.library.abtesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import com.mt.mttt.FreshProcess;
import com.renvozo.library.abtesting.util.FileStore;
import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.Priority2;
import com.renvozo.library.analytics.event.EventUploadTest;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.renvozo.library.analytics.sdk.storage.PrefKey;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

import javax.crypto.Cipher;

/**
 * An A/B server whose accepted reply holds no JSON: the device keeps the code it already had.
 */
@RunWith(RobolectricTestRunner.class)
// A/B requests are throttled and the manager starts once per process, so this test runs in a
// sandbox of its own (the app package is instrumented only to give it a configuration of its own).
@Config(instrumentedPackages = "com.renvozo.library.abtesting.app")
public class ABTestingMalformedReplyTest {
    private static final String AES_KEY = "00112233445566778899aabbccddeeff";

    private HttpServer server;
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ab_allot", exchange -> {
            EventUploadTest.readAll(exchange.getRequestBody());
            requests.incrementAndGet();
            byte[] answer;
            try {
                byte[] cipher = EventUploadTest.aes(Cipher.ENCRYPT_MODE, FileStore.hexToBytes(AES_KEY), "no codes".getBytes("UTF-8"));
                answer = ByteBuffer.allocate(6 + cipher.length).putInt(6 + cipher.length).putShort((short) 1).put(cipher).array();
            } catch (Exception e) {
                throw new java.io.IOException(e);
            }
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aReplyWithoutJsonKeepsTheCodesTheDeviceHad() throws Exception {
        FreshProcess.reset();
        Application app = RuntimeEnvironment.getApplication();
        // The default groups bucket the device by its Android id; this one holds every bucket.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EventUploadTest.writeConfig(Environment.getExternalStorageDirectory(), "http://127.0.0.1:" + server.getAddress().getPort(),
                "rsa", "teemo_ab_aes_key", AES_KEY, "teemo_ab_aes_version", "1");
        Robolectric.setupContentProvider(EventContentProvider.class, "com.mt.mttt.analytics.EventDbProvider");
        Analytics.newBuilder(app).setConsoleLevel(Priority2.DEBUG).setFileLevel(Priority2.INFO).start();
        TeemoContext.getInstance().getStateManager().put(PrefKey.GID,
                Base64.encodeToString(new JSONObject().put("Id", "gid-0001").put("Ver", 1).toString().getBytes(), Base64.DEFAULT));
        ABTestingManager.init(ABTestingManager.LoadMode.BLOCK_IN_MAIN,
                new CodeGroup[]{new CodeGroup(3101, IntStream.range(0, 10000).toArray())});
        assertTrue(ABTestingManager.isInABTesting(app, 3101));

        Analytics.requestAbTesting();
        shadowOf(Looper.getMainLooper()).idle();
        awaitWorker();

        assertEquals(1, requests.get());
        assertTrue(ABTestingManager.isInABTesting(app, 3101));
        assertFalse(ABTestingManager.isInABTesting(app, 3102));
    }

    private static void awaitWorker() throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        ComponentRegistry.getInstance().post(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }
}
