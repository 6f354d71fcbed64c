package com.mt.mttt.activity;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;

import com.mt.mttt.FreshProcess;
import com.mt.mttt.R;
import com.renvozo.library.abtesting.ABTestingManager;
import com.renvozo.library.analytics.event.EventUploadTest;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Agreeing to the privacy terms starts analytics and the A/B module; the A/B code request reaches
 * the local A/B server, and the device is in the group the server put it in.
 */
@RunWith(RobolectricTestRunner.class)
// The A/B module starts once per process, so this test runs in a sandbox of its own (a package with
// no classes is named only to give it a configuration of its own).
@Config(instrumentedPackages = "com.mt.mttt.activity.abtesting.sandbox")
public class AbTestingAtStartTest {
    private static final byte[] AES_KEY = new byte[16];
    private static final int GROUP = 2201;
    private HttpServer server;
    private volatile boolean answered;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    /** Request: version(1) length(4) app key(8) key version(1) AES body; answer: length(4) status(2) AES body. */
    private void allot(HttpExchange exchange) throws java.io.IOException {
        byte[] request = EventUploadTest.readAll(exchange.getRequestBody());
        byte[] answer;
        try {
            new JSONObject(new String(EventUploadTest.aes(Cipher.DECRYPT_MODE, AES_KEY, Arrays.copyOfRange(request, 14, request.length)), "UTF-8"));
            JSONObject reply = new JSONObject().put("session", 3600)
                    .put("ab_codes", new JSONArray().put(new JSONObject().put("ab_code", GROUP)));
            byte[] cipher = EventUploadTest.aes(Cipher.ENCRYPT_MODE, AES_KEY, reply.toString().getBytes("UTF-8"));
            answer = ByteBuffer.allocate(6 + cipher.length).putInt(6 + cipher.length).putShort((short) 1).put(cipher).array();
            answered = true;
        } catch (Exception e) {
            answer = ByteBuffer.allocate(6).putInt(6).putShort((short) 203).array();
        }
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    @Test
    public void consentAtStartJoinsTheGroupTheAbServerAssigns() throws Exception {
        FreshProcess.reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ab_allot", this::allot);
        server.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StringBuilder key = new StringBuilder();
        for (byte b : AES_KEY) key.append(String.format("%02x", b));
        EventUploadTest.writeConfig(Environment.getExternalStorageDirectory(), "http://127.0.0.1:" + server.getAddress().getPort(),
                "rsa", "teemo_ab_aes_key", key.toString(), "teemo_ab_aes_version", "1");

        // a device whose GID analytics keeps from an earlier run
        Application app = RuntimeEnvironment.getApplication();
        Files.write(new File(app.getDir("teemo_test", Context.MODE_PRIVATE), "TeemoPrefs.mo").toPath(), new JSONObject().put("GID",
                Base64.encodeToString(new JSONObject().put("Id", "gid-0001").put("Ver", 1).toString().getBytes(), Base64.DEFAULT)).toString().getBytes("UTF-8"));

        Robolectric.buildActivity(MtttActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_permission).performClick();
        // the codes the server returned are saved with the time of the request
        for (int i = 0; i < 300 && ABTestingManager.getLastRequestTime(app) == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(answered);
        assertTrue(ABTestingManager.isInABTesting(app, GROUP));
        assertFalse(ABTestingManager.isInABTesting(app, GROUP + 1));
    }
}
