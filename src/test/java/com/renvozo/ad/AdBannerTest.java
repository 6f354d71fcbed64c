package com.renvozo.ad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import static com.mt.mttt.decopic.CropActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The banner picks an ad this version may show from the ad list, loads its image from the ad
 * server (here on 127.0.0.1) into the rotating view, and a tap opens the ad's landing page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // AdUtils loads the native image library: see AdLandingPageTest
public class AdBannerTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void testModeFetchesFromTheBannersOwnArea() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AdBannerView first = new AdBannerView(activity, new FrameLayout(activity), 3, null);
        new AdBannerView(activity, new FrameLayout(activity), 4, null);
        first.setTestMode(true);
        assertEquals("http://ad.example/ad/androidxx_test.json", first.getJsonUrl());
    }

    @Test
    public void bannerShowsAnAllowedAdAndATapOpensItsPage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] image = png.toByteArray();
        final List<String> fetched = new ArrayList<String>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            fetched.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Ad 2 is only for versions from 99999 on, so ad 1 is the one shown.
        AdInfo2 list = new AdInfo2();
        list.name = "{\"index\":{\"info\":["
                + "{\"id\":1,\"type\":1,\"title\":\"Frames\",\"version\":0,\"action\":1,\"imgurl\":\"" + base + "/img/frames.png\","
                + "\"linkurl\":\"" + base + "/frames\",\"weight\":5,\"aftershowweight\":1},"
                + "{\"id\":2,\"type\":1,\"title\":\"Future\",\"version\":99999,\"action\":1,\"imgurl\":\"" + base + "/img/future.png\","
                + "\"linkurl\":\"" + base + "/future\",\"weight\":50,\"aftershowweight\":1}]}}";
        AdManager.setAdJson(list);

        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout slot = new FrameLayout(activity);
        activity.setContentView(slot);
        AdBannerView banner = new AdBannerView(activity, slot, 3, null);
        final AdView view = banner.getAdView();
        AdManager manager = new AdManager(banner);
        final List<AdInfo> received = new ArrayList<AdInfo>();
        manager.setCallback(new AdReceiveListenerImpl(activity) {
            @Override
            public void onAdReceived(AdInfo adInfo) {
                super.onAdReceived(adInfo);
                received.add(adInfo);
            }
        });
        manager.requestAd(true);
        await(() -> !received.isEmpty());
        assertEquals(1, received.get(0).id);
        assertEquals("[/img/frames.png]", fetched.toString());
        assertEquals(1, view.getChildCount());

        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(base + "/frames", ((AdInfo) page.getSerializableExtra("mtAd")).linkUrl);
    }
}
