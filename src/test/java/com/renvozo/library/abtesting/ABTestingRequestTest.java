package com.renvozo.library.abtesting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;

import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.Priority2;
import com.renvozo.library.analytics.event.EventUploadTest;
import com.renvozo.library.analytics.sdk.content.EncryptType;
import com.renvozo.library.analytics.sdk.content.HashedItem;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.renvozo.library.analytics.sdk.storage.PrefKey;
import com.renvozo.library.analytics.sdk.thread.ComponentRegistry;
import com.renvozo.library.analytics.sdk.utils.HashUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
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
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;

import javax.crypto.Cipher;

/**
 * The A/B code request of a device whose GID is known, against a local A/B server that reads the
 * encrypted request and puts the device into one of two groups by the CRC32 of its request body.
 */
@RunWith(RobolectricTestRunner.class)
// Analytics starts once per process, so this test runs in a sandbox of its own (the broadcast
// package is instrumented only to give it a configuration of its own).
@Config(instrumentedPackages = "com.renvozo.library.abtesting.broadcast")
public class ABTestingRequestTest {
    private static final String AES_KEY = "00112233445566778899aabbccddeeff";
    private static final int[] GROUPS = {2101, 2102};

    private HttpServer server;
    private final AtomicInteger assigned = new AtomicInteger();
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ab_allot", this::allot);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Request: version(1) length(4) app key(8) key version(1) AES body; answer: length(4) status(2) AES body. */
    private void allot(HttpExchange exchange) throws java.io.IOException {
        byte[] request = EventUploadTest.readAll(exchange.getRequestBody());
        byte[] answer;
        try {
            byte[] key = hex(AES_KEY);
            String body = new String(EventUploadTest.aes(Cipher.DECRYPT_MODE, key, Arrays.copyOfRange(request, 14, request.length)), "UTF-8");
            new JSONObject(body);
            CRC32 crc = new CRC32();
            crc.update(body.getBytes("UTF-8"));
            int code = GROUPS[(int) (crc.getValue() % GROUPS.length)];
            assigned.set(code);
            requests.incrementAndGet();
            JSONObject reply = new JSONObject().put("session", 3600)
                    .put("ab_codes", new JSONArray().put(new JSONObject().put("ab_code", code)));
            byte[] cipher = EventUploadTest.aes(Cipher.ENCRYPT_MODE, key, reply.toString().getBytes("UTF-8"));
            answer = ByteBuffer.allocate(6 + cipher.length).putInt(6 + cipher.length).putShort((short) 1).put(cipher).array();
        } catch (Exception e) {
            answer = ByteBuffer.allocate(6).putInt(6).putShort((short) 203).array();
        }
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    @Test
    public void requestPutsTheDeviceIntoTheGroupTheServerAssigns() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        startWithGid(EncryptType.ORIGINAL);

        ABTestingManager.init(ABTestingManager.LoadMode.BLOCK_IN_MAIN, null);
        Analytics.requestAbTesting();
        shadowOf(Looper.getMainLooper()).idle();
        awaitWorker();

        assertEquals(1, requests.get());
        int code = assigned.get();
        int other = code == GROUPS[0] ? GROUPS[1] : GROUPS[0];
        assertTrue(ABTestingManager.isInABTesting(app, code));
        assertFalse(ABTestingManager.isInABTesting(app, other));
        assertTrue(ABTestingManager.getABTestingCode(app), ABTestingManager.getABTestingCode(app).contains(String.valueOf(code)));
    }

    // A sandbox of its own, so that analytics starts afresh with the GID to be hashed.
    @Test
    @Config(instrumentedPackages = "com.renvozo.library.abtesting.hashed")
    public void aGidToBeHashedIsSentAsItsMd5() throws Exception {
        startWithGid(EncryptType.MD5);
        byte[] request = AbTestingRequestBuilder.buildRequest();
        String body = new String(EventUploadTest.aes(Cipher.DECRYPT_MODE, hex(AES_KEY), Arrays.copyOfRange(request, 14, request.length)), "UTF-8");
        assertTrue(body, body.contains(HashUtils.md5("gid-0001")));
        assertFalse(body, body.contains("gid-0001"));
    }

    private void startWithGid(EncryptType gidHash) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EventUploadTest.writeConfig(Environment.getExternalStorageDirectory(), "http://127.0.0.1:" + server.getAddress().getPort(),
                "rsa", "teemo_ab_aes_key", AES_KEY, "teemo_ab_aes_version", "1");
        Robolectric.setupContentProvider(EventContentProvider.class, "com.mt.mttt.analytics.EventDbProvider");
        Analytics.newBuilder(RuntimeEnvironment.getApplication()).setConsoleLevel(Priority2.DEBUG).setFileLevel(Priority2.INFO)
                .setModuleLevel(HashedItem.GID, gidHash).start();
        TeemoContext.getInstance().getStateManager().put(PrefKey.GID,
                Base64.encodeToString(new JSONObject().put("Id", "gid-0001").put("Ver", 1).toString().getBytes(), Base64.DEFAULT));
    }

    private static void awaitWorker() throws InterruptedException {
        final CountDownLatch latch = new CountDownLatch(1);
        ComponentRegistry.getInstance().post(latch::countDown);
        assertTrue(latch.await(10, TimeUnit.SECONDS));
    }

    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
