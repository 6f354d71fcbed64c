package com.renvozo.library.analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;

import com.mt.mttt.FreshProcess;
import com.renvozo.library.analytics.Analytics;
import com.renvozo.library.analytics.Priority2;
import com.renvozo.library.analytics.bridge.SdkInitializer;
import com.renvozo.library.analytics.sdk.content.TeemoContext;
import com.renvozo.library.analytics.sdk.db.EventContentProvider;
import com.renvozo.library.analytics.sdk.db.EventStoreManager;
import com.renvozo.library.analytics.sdk.storage.PrefKey;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A tracked event is packed, sent to the stats server that AnalyticsConfig.xml names, and removed
 * from the store once the server accepts it (the monitor bridge hears the HTTP result). The local server unpacks each upload as the packer
 * builds it: frame header, request header with the RSA-sealed AES key, AES body, gzip.
 */
// Analytics starts once per process, so this test runs in a sandbox of its own (the annotation
// package is instrumented only to give it a configuration of its own).
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renvozo.library.analytics.annotation")
public class EventUploadTest {
    private HttpServer server;
    private KeyPair keys;
    private final List<String> uploads = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/plain", this::receive);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void receive(HttpExchange exchange) throws java.io.IOException {
        byte[] packet = readAll(exchange.getRequestBody());
        String reply = "F";
        try {
            ByteBuffer frame = ByteBuffer.wrap(packet);
            frame.getShort();
            int total = frame.getInt();
            int headerSize = frame.getShort();
            // request header: version 2, type 1, flag 1, index 4, app key 8, time 8, sign 16, then the RSA block
            byte[] sealedKey = Arrays.copyOfRange(packet, 8 + 40, headerSize);
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            byte[] aesKey = rsa.doFinal(sealedKey);
            byte[] body = aes(Cipher.DECRYPT_MODE, aesKey, Arrays.copyOfRange(packet, headerSize, total));
            uploads.add(new String(readAll(new GZIPInputStream(new ByteArrayInputStream(body))), "ISO-8859-1"));
            reply = "T";
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] answer = reply.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    /** Starts analytics as the app does, its settings pointing every server at base (whose RSA key is key), with a known GID. */
    public static Application startAnalytics(String base, PublicKey key) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // INTERNET is a normal permission, granted at install.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        writeConfig(Environment.getExternalStorageDirectory(), base, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP));
        Robolectric.setupContentProvider(EventContentProvider.class, "com.mt.mttt.analytics.EventDbProvider");
        Analytics.newBuilder(app).setConsoleLevel(Priority2.DEBUG).setFileLevel(Priority2.INFO).start();
        TeemoContext.getInstance().getStateManager().put(PrefKey.GID,
                Base64.encodeToString(new JSONObject().put("Id", "gid-0001").put("Ver", 1).toString().getBytes(), Base64.DEFAULT));
        return app;
    }

    @Test
    public void trackedEventReachesTheStatsServerAndLeavesTheStore() throws Exception {
        FreshProcess.reset();
        Application app = startAnalytics("http://127.0.0.1:" + server.getAddress().getPort(), keys.getPublic());
        // The monitor bridge hears each upload's HTTP result.
        final List<Integer> monitored = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                monitored.add(intent.getIntExtra("KEY_HTTP_CODE", 0));
            }
        }, new IntentFilter("com.renvozo.library.mtanalyticsmonitor.monitor_event"));
        SdkInitializer.initMonitor();

        Analytics.trackEvent("upload_probe", "source", "test");

        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline && (uploads.isEmpty()
                || EventStoreManager.countEntries(app, "event_id=?", new String[]{"upload_probe"}) > 0)) {
            Thread.sleep(100);
        }
        assertTrue("no upload", !uploads.isEmpty());
        boolean found = false;
        for (String upload : uploads) {
            found |= upload.contains("upload_probe");
        }
        assertTrue(found);
        assertEquals(0, EventStoreManager.countEntries(app, "event_id=?", new String[]{"upload_probe"}));
        ShadowLooper.idleMainLooper();
        assertTrue(monitored.toString(), monitored.contains(200));
    }

    /** Writes the AnalyticsConfig.xml settings file that points every analytics server at base; more: further name, value pairs. */
    public static void writeConfig(File dir, String base, String rsaKey, String... more) throws Exception {
        dir.mkdirs();
        String[][] items = {{"teemo_mode", "internal_test"}, {"teemo_app_key", "0123456789abcdef"},
                {"teemo_app_password", "password"}, {"teemo_rsa_key", rsaKey}, {"teemo_et_version", "1"},
                {"teemo_url_upload", base + "/plain"}, {"teemo_url_gid_refresh", base + "/refresh_gid"},
                {"teemo_url_ab", base + "/ab_allot"}, {"teemo_url_cloud_control", base + "/control"},
                {"teemo_url_emergency_cloud_control", base + "/urgent_control"}};
        StringBuilder xml = new StringBuilder("<config>");
        for (String[] item : items) {
            xml.append("<item name=\"").append(item[0]).append("\">").append(item[1]).append("</item>");
        }
        for (int i = 0; i + 1 < more.length; i += 2) {
            xml.append("<item name=\"").append(more[i]).append("\">").append(more[i + 1]).append("</item>");
        }
        FileWriter writer = new FileWriter(new File(dir, "AnalyticsConfig.xml"));
        writer.write(xml.append("</config>").toString());
        writer.close();
    }

    /** AES/CBC with a zero IV, as the analytics packets use it. */
    public static byte[] aes(int mode, byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
        return cipher.doFinal(data);
    }

    public static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
