package com.renvozo.library.analytics.gid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;

import com.mt.mttt.FreshProcess;
import com.mt.mttt.util.AnalyticsUtils;
import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.event.EventUploadTest;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.sun.net.httpserver.HttpExchange;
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
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Arrays;
import java.util.zip.CRC32;

import javax.crypto.Cipher;

/**
 * Started by the app with device ids allowed, analytics asks the GID server for the device's GID
 * and keeps it. The local server reads the sealed request (prefix, header with the RSA-sealed AES
 * key, AES body), gives the device a GID computed from its Android id and signs its answer.
 */
// Analytics starts once per process, so this test runs in a sandbox of its own (a package with no
// classes is named only to give it a configuration of its own; an instrumented class would read
// Robolectric's clock).
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renvozo.library.analytics.gid.sandbox")
public class GidRefreshTest {
    private HttpServer server;
    private KeyPair keys;
    private volatile String assigned;

    @Before
    public void startServer() throws Exception {
        FreshProcess.reset();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/refresh_gid", this::refresh);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void refresh(HttpExchange exchange) throws java.io.IOException {
        byte[] request = EventUploadTest.readAll(exchange.getRequestBody());
        byte[] answer;
        try {
            ByteBuffer prefix = ByteBuffer.wrap(request, 1, 6);
            int total = prefix.getInt();
            int headerLength = prefix.getShort();
            // header: protocol 2, app key 8, time 8, sign 16, then the RSA-sealed AES key
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            byte[] aesKey = rsa.doFinal(Arrays.copyOfRange(request, 7 + 34, 7 + headerLength));
            JSONObject body = new JSONObject(new String(EventUploadTest.aes(Cipher.DECRYPT_MODE, aesKey,
                    Arrays.copyOfRange(request, 7 + headerLength, total)), "UTF-8"));
            CRC32 crc = new CRC32();
            crc.update(body.getJSONObject("current_info").getString("android_id").getBytes("UTF-8"));
            assigned = "G" + crc.getValue();
            byte[] cipher = EventUploadTest.aes(Cipher.ENCRYPT_MODE, aesKey, new JSONObject().put("gid", assigned).toString().getBytes("UTF-8"));
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(keys.getPrivate());
            signer.update(cipher);
            byte[] sign = signer.sign();
            answer = ByteBuffer.allocate(8 + sign.length + cipher.length).putInt(8 + sign.length + cipher.length)
                    .putShort((short) (2 + sign.length)).putShort((short) 1).put(sign).put(cipher).array();
        } catch (Exception e) {
            e.printStackTrace();
            answer = ByteBuffer.allocate(8).putInt(8).putShort((short) 2).putShort((short) 203).array();
        }
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    @Test
    public void startWithDeviceIdsFetchesAndKeepsTheGid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        EventUploadTest.writeConfig(Environment.getExternalStorageDirectory(), "http://127.0.0.1:" + server.getAddress().getPort(),
                Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
        Robolectric.setupContentProvider(EventContentProvider.class, "com.mt.mttt.analytics.EventDbProvider");

        AnalyticsUtils.initAnalytics(app, "setup", true);

        long deadline = System.currentTimeMillis() + 15000;
        while (assigned == null || !assigned.equals(Analytics.getSessionId())) {
            assertTrue("no gid", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        CRC32 crc = new CRC32();
        crc.update("a1b2c3d4e5f60708".getBytes("UTF-8"));
        assertEquals("G" + crc.getValue(), Analytics.getSessionId());
        assertEquals(1, Analytics.getStatus());
    }
}
