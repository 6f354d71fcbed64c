package com.renvozo.openad.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.MeituAdManager;
import com.renvozo.openad.data.bean.MTSdkInitParams;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.bean.adn.Initial;
import com.renvozo.openad.data.callback.BannerAdListener;
import com.renvozo.openad.data.callback.InfoFlowAdListener;
import com.renvozo.openad.data.callback.RewardVideoAdListener;
import com.renvozo.openad.data.core.infoflow.InfoFlowAdData;
import com.renvozo.openad.data.core.reward.RewardVideoAdData;
import com.renvozo.openad.data.callback.SplashAdListener;
import com.renvozo.openad.data.core.banner.BannerAdData;
import com.renvozo.openad.data.core.splash.SplashAdData;
import com.renvozo.openad.data.support.SdkSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import java.util.HashMap;
import java.util.Map;

import adserver.LocalAdServer;

/** The app's ad loads through MeituAdManager.getMtAdTemplate(), down to the network stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdTemplateLoadTest {
    private LocalAdServer server;
    private final Object[] result = new Object[1];

    /** The SDK's start as MtttApplication.initAds makes it: toutiao and gdt with their app ids. */
    @Before
    public void initAds() {
        SdkSettings settings = SdkSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.setThirdSdkOpen("toutiao", true);
        settings.setThirdSdkOpen("gdt", true);
        ArrayList<Initial> sdks = new ArrayList<>();
        sdks.add(new Initial("toutiao", "YOUR_TOUTIAO_APP_ID", ""));
        sdks.add(new Initial("gdt", "YOUR_GDT_APP_ID", ""));
        MeituAdManager.init(new MTSdkInitParams.Builder().setContext(RuntimeEnvironment.getApplication())
                .setAppSecret("YOUR_APP_SECRET").setSdkParams(sdks).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        SdkSettings.getInstance(RuntimeEnvironment.getApplication()).setAdServerUrl("");
        if (server != null) {
            server.stop();
        }
    }

    private void awaitResult() throws InterruptedException {
        for (int i = 0; i < 500 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SplashAdListener splashListener() {
        return new SplashAdListener() {
            @Override
            public void onSuccess(SplashAdData splashAdData) {
                result[0] = splashAdData;
            }

            @Override
            public void onAdLoadFailed(MeituAdException e) {
                result[0] = e;
            }
        };
    }

    private void serve(Map<String, String> slots) throws Exception {
        server = new LocalAdServer(slots);
        SdkSettings.getInstance(RuntimeEnvironment.getApplication()).setAdServerUrl(server.getUrl());
    }

    /** A local tracking server that keeps the path and query of each request it gets in hits. */
    private static HttpServer startTracker(final List<String> hits) throws java.io.IOException {
        HttpServer tracker = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        tracker.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                hits.add(exchange.getRequestURI().toString());
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            }
        });
        tracker.start();
        return tracker;
    }

    private static String impression(String kind, String network, String positionId) {
        return "{\"ad_id\":\"ad-1\",\"render_type\":\"Sdk\",\"ad_kind\":\"" + kind + "\",\"creative\":{\"sdk\":{"
                + "\"priorities\":[{\"name\":\"" + network + "\",\"assoc_position_id\":\"" + positionId + "\"}],"
                + "\"max_bandwith\":1,\"timeout\":3000}}}";
    }

    /** The splash of the app's start: the bundled bid schedules toutiao, whose ad view fills the container. */
    @Test
    public void splashLoadsFromTheBundledBidThroughToutiao() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        shadowOf(Looper.getMainLooper()).idle();

        MeituAdManager.getMtAdTemplate().loadSplash(new MtAdSlot.Builder("splash").build(), splashListener(), 3000, activity, container);
        awaitResult();

        assertTrue(String.valueOf(result[0]), result[0] instanceof SplashAdData);
        assertEquals(1, container.getChildCount());
        assertEquals("AD 887000001", ((TextView) container.getChildAt(0)).getText().toString());
    }

    /** The share screen's banner (the app's slot table) goes to the gdt stand-in, whose banner view comes back to the app. */
    @Test
    public void bannerLoadsFromTheAdServerThroughGdt() throws Exception {
        serve(LocalAdServer.appSlots());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final BannerAdData[] banner = new BannerAdData[1];
        MtAdSlot slot = new MtAdSlot.Builder("LMP12257").materialSize(new com.renvozo.openad.data.bean.adn.ImageSize(690, 388)).build();
        MeituAdManager.getMtAdTemplate().loadBanner(slot, activity, new BannerAdListener() {
            @Override
            public void onSuccess(BannerAdData bannerAdData) {
                banner[0] = bannerAdData;
                result[0] = bannerAdData;
            }

            @Override
            public void onAdLoadFailed(MeituAdException e) {
                result[0] = e;
            }
        });
        awaitResult();

        assertNotNull(String.valueOf(result[0]), banner[0]);
        assertEquals(1, server.getRequestCount());
    }

    /** The template's checks: no fill gives 2004, another ad kind -2008, a switched-off SDK -11. */
    @Test
    public void splashRejectsUnfilledWrongKindAndSwitchedOff() throws Exception {
        Map<String, String> slots = new HashMap<>();
        slots.put("banner-slot", impression("Banner", "toutiao", "1"));
        serve(slots);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        MeituAdManager.getMtAdTemplate().loadSplash(new MtAdSlot.Builder("unknown").build(), splashListener(), 3000, activity, new FrameLayout(activity));
        awaitResult();
        assertEquals(2004, ((MeituAdException) result[0]).getErrorCode());

        result[0] = null;
        MeituAdManager.getMtAdTemplate().loadSplash(new MtAdSlot.Builder("banner-slot").build(), splashListener(), 3000, activity, new FrameLayout(activity));
        awaitResult();
        assertEquals(-2008, ((MeituAdException) result[0]).getErrorCode());

        result[0] = null;
        SdkSettings.getInstance(activity).setSdkSwitchOn(false);
        try {
            MeituAdManager.getMtAdTemplate().loadSplash(new MtAdSlot.Builder("banner-slot").build(), splashListener(), 3000, activity, new FrameLayout(activity));
            awaitResult();
            assertEquals(-11, ((MeituAdException) result[0]).getErrorCode());
            assertEquals(2, server.getRequestCount());
        } finally {
            SdkSettings.getInstance(activity).setSdkSwitchOn(true);
        }
    }

    /** A bid answer that is no SdkBidResponse, or an HTTP error, fails the load instead of scheduling. */
    @Test
    public void garbledOrFailedBidFailsTheLoad() throws Exception {
        final int[] status = {200};
        HttpServer bidServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        bidServer.createContext("/bid", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                byte[] truncated = {0x0A, 0x7F, 0x01};
                exchange.sendResponseHeaders(status[0], truncated.length);
                exchange.getResponseBody().write(truncated);
                exchange.close();
            }
        });
        bidServer.start();
        try {
            SdkSettings.getInstance(RuntimeEnvironment.getApplication()).setAdServerUrl("http://127.0.0.1:" + bidServer.getAddress().getPort());
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            MeituAdManager.getMtAdTemplate().loadSplash(new MtAdSlot.Builder("splash").build(), splashListener(), 3000, activity, new FrameLayout(activity));
            awaitResult();
            assertTrue(String.valueOf(result[0]), result[0] instanceof MeituAdException
                    && result[0].toString().contains("InvalidProtocolBufferException"));

            status[0] = 500;
            result[0] = null;
            MeituAdManager.getMtAdTemplate().loadSplash(new MtAdSlot.Builder("splash").build(), splashListener(), 3000, activity, new FrameLayout(activity));
            awaitResult();
            assertEquals(500, ((MeituAdException) result[0]).getErrorCode());
        } finally {
            bidServer.stop(0);
        }
    }

    /** A network of the bid without position id is skipped: with none left the schedule fails with -2102. */
    @Test
    public void splashFailsWhenNoNetworkOfTheBidIsUsable() throws Exception {
        Map<String, String> slots = new HashMap<>();
        slots.put("empty-position", impression("Splash", "gdt", ""));
        serve(slots);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        MeituAdManager.getMtAdTemplate().loadSplash(new MtAdSlot.Builder("empty-position").build(), splashListener(), 3000, activity, new FrameLayout(activity));
        awaitResult();

        assertEquals(-2102, ((MeituAdException) result[0]).getErrorCode());
    }

    /** An info-flow ad of the server is rendered by each network's stand-in (toutiao, gdt) and handed to the app. */
    @Test
    public void infoFlowLoadsAndRendersThroughEachNetwork() throws Exception {
        Map<String, String> slots = new HashMap<>();
        slots.put("feed-toutiao", impression("InfoFlow", "toutiao", "887000006"));
        slots.put("feed-gdt", impression("InfoFlow", "gdt", "9000000006"));
        serve(slots);
        for (String network : new String[]{"toutiao", "gdt"}) {
            result[0] = null;
            loadAndRenderInfoFlow(network);
        }
    }

    private InfoFlowAdData loadInfoFlow(String slotId) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MeituAdManager.getMtAdTemplate().loadInfoFlow(new MtAdSlot.Builder(slotId).build(), activity, new InfoFlowAdListener() {
            @Override
            public void onSuccess(InfoFlowAdData infoFlowAdData) {
                result[0] = infoFlowAdData;
            }

            @Override
            public void onAdLoadFailed(MeituAdException e) {
                result[0] = e;
            }
        });
        awaitResult();
        return (InfoFlowAdData) result[0];
    }

    private void loadAndRenderInfoFlow(String network) throws Exception {
        final List<String> events = new ArrayList<>();
        InfoFlowAdData ad = loadInfoFlow("feed-" + network);
        ad.setInfoFlowInteractionListener(new InfoFlowAdData.InfoFlowInteractionListener() {
            @Override
            public void onShow(android.view.View adView) {
                events.add("show");
            }

            @Override
            public void onClick(android.view.View adView) {
                events.add("click");
            }

            @Override
            public void renderSucc(android.view.View view) {
                events.add("rendered " + ((TextView) (view instanceof TextView ? view : ((android.view.ViewGroup) view).getChildAt(0))).getText());
            }

            @Override
            public void renderFail(android.view.View view, String msg, int code) {
                events.add("render failed");
            }

            @Override
            public void onClose(android.view.View view) {
                events.add("close");
            }
        });
        ad.render(ad.getInfoFlowView());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(network + events, events.contains("rendered AD " + (network.equals("gdt") ? "9000000006" : "887000006")));
    }

    /** A toutiao info-flow ad rendered twice (a list row bound again) reports its exposure once. */
    @Test
    public void infoFlowShownTwiceReportsOneExposure() throws Exception {
        final List<String> hits = new CopyOnWriteArrayList<>();
        HttpServer tracker = startTracker(hits);
        try {
            String show = "http://127.0.0.1:" + tracker.getAddress().getPort() + "/show?t=__TS__";
            Map<String, String> slots = new HashMap<>();
            slots.put("feed-toutiao", impression("InfoFlow", "toutiao", "887000006").replace("\"creative\":{",
                    "\"creative\":{\"monitor\":{\"native\":{\"show_url\":[\"" + show + "\"]}},"));
            serve(slots);
            InfoFlowAdData ad = loadInfoFlow("feed-toutiao");
            ad.render(ad.getInfoFlowView());
            ad.render(ad.getInfoFlowView());
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < 200 && hits.isEmpty(); i++) {
                Thread.sleep(10);
            }
            Thread.sleep(500);
            assertEquals(hits.toString(), 1, hits.size());
        } finally {
            tracker.stop(0);
        }
    }

    /** A reward video of each network (gdt, toutiao): loaded, shown, and the app hears the reward and the close. */
    @Test
    public void rewardVideoOfEachNetworkRewardsTheApp() throws Exception {
        Map<String, String> slots = new HashMap<>();
        slots.put("reward-gdt", impression("Reward", "gdt", "9000000011"));
        slots.put("reward-toutiao", impression("Reward", "toutiao", "887000011"));
        serve(slots);
        for (String network : new String[]{"gdt", "toutiao"}) {
            result[0] = null;
            showNetworkReward(network);
        }
    }

    private void showNetworkReward(String network) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MeituAdManager.getMtAdTemplate().loadReward(new MtAdSlot.Builder("reward-" + network).build(), activity, new RewardVideoAdListener() {
            @Override
            public void onAdLoad(RewardVideoAdData rewardVideoAdData) {
                result[0] = rewardVideoAdData;
            }

            @Override
            public void onAdLoadFailed(MeituAdException e) {
                result[0] = e;
            }
        });
        awaitResult();
        RewardVideoAdData ad = (RewardVideoAdData) result[0];
        final List<String> events = new ArrayList<>();
        ad.setRewardAdInteractionListener(new RecordingRewardListener(events));
        ad.showRewardVideoAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(network + events, events.contains("reward"));
        assertTrue(events.toString(), events.contains("close"));
    }

    /** Tracking: the network that filled is reported to the bid's fill URL, with the encrypted environment. */
    @Test
    public void filledSplashIsReportedToTheFillUrl() throws Exception {
        final List<String> hits = new CopyOnWriteArrayList<>();
        HttpServer tracker = startTracker(hits);
        try {
            String fill = "http://127.0.0.1:" + tracker.getAddress().getPort() + "/fill?t=__TS__";
            Map<String, String> slots = new HashMap<>();
            slots.put("tracked", impression("Splash", "toutiao", "887000001").replace("\"creative\":{",
                    "\"creative\":{\"monitor\":{\"native\":{\"fill_url\":[\"" + fill + "\"]}},"));
            serve(slots);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            MeituAdManager.getMtAdTemplate().loadSplash(new MtAdSlot.Builder("tracked").build(), splashListener(), 3000, activity, new FrameLayout(activity));
            awaitResult();
            assertTrue(String.valueOf(result[0]), result[0] instanceof SplashAdData);
            for (int i = 0; i < 200 && hits.isEmpty(); i++) {
                Thread.sleep(10);
            }
            assertEquals(hits.toString(), 1, hits.size());
            assertTrue(hits.get(0), hits.get(0).startsWith("/fill?t=") && !hits.get(0).split("&e=")[0].contains("__") && hits.get(0).contains("&e="));
        } finally {
            tracker.stop(0);
        }
    }
}
