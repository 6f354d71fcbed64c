package com.mt.mttt.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.mt.mttt.FreshProcess;
import com.mt.mttt.R;
import com.mt.mttt.util.AppSettings;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's privacy-version check: a newer policy on the server asks for consent again. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyVersionTest {
    private HttpServer server;
    private volatile String reply;

    @Before
    public void startServer() throws Exception {
        FreshProcess.reset();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/privacy", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] body = reply.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream os = exchange.getResponseBody();
                os.write(body);
                os.close();
            }
        });
        server.start();
        System.setProperty("mttt.privacy_version_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/privacy");
    }

    @After
    public void stopServer() {
        System.clearProperty("mttt.privacy_version_url");
        server.stop(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static void openHomeUntilVersion(int version) throws InterruptedException {
        Robolectric.buildActivity(RootActivityNew.class).setup();
        for (int i = 0; i < 300 && AppSettings.getPrivacyUpdateNumber() != version; i++) {
            Thread.sleep(10);
        }
        assertEquals(version, AppSettings.getPrivacyUpdateNumber());
    }

    private static Dialog consentDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_agree_permission) != null ? dialog : null;
    }

    @Test
    public void newerPolicyAsksConsentAgainOnNextStart() throws Exception {
        Robolectric.buildActivity(MtttActivity.class).setup();
        idle();
        consentDialog().findViewById(R.id.tv_agree_permission).performClick();
        idle();

        reply = "{\"code\":100000,\"data\":{\"version\":3}}";
        openHomeUntilVersion(3);
        assertFalse("the first version seen is stored, not an update", AppSettings.isPrivacyUpdate());

        reply = "{\"code\":100001,\"data\":{\"version\":9}}";
        Robolectric.buildActivity(RootActivityNew.class).setup();
        Thread.sleep(300);
        assertEquals("another code leaves the stored version", 3, AppSettings.getPrivacyUpdateNumber());

        reply = "{\"code\":100000,\"data\":{\"version\":4}}";
        openHomeUntilVersion(4);
        assertTrue(AppSettings.isPrivacyUpdate());

        Activity start = Robolectric.buildActivity(MtttActivity.class).setup().get();
        idle();
        Dialog dialog = consentDialog();
        assertNotNull("consent is asked again after a policy update", dialog);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_privacy).getVisibility());
        assertFalse(start.isFinishing());
    }
}
