package com.renvozo.egretgame.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvozo.egretgame.data.GameRewardVideoAd;
import com.renvozo.egretgame.interact.GameAdManager;
import com.renvozo.egretgame.interact.contract.RewardCallback;
import com.renvozo.mtgamemiddlewaresdk.ui.PermissionActivity;
import com.renvozo.mtgamemiddlewaresdk.ui.WelcomeActivity;
import com.renvozo.openad.ads.game.GameSdkHelper;
import com.sun.net.httpserver.HttpServer;

import org.egret.wx.WXObject;
import org.egret.wx.ad.BannerAd;
import org.egret.wx.ad.InterstitialAd;
import org.egret.wx.ad.RewardedVideoAd;
import org.egret.wx.api.Login;
import org.egret.wx.location.LocationTracker;
import org.egret.wx.update.UpdateManager;
import org.egret.wx.c_2;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game host: starts the game downloaded from a local server, hands the game's rewarded video to the ad SDK, exits. */
@RunWith(RobolectricTestRunner.class)
public class EgretGameActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = exchange.getRequestURI().getPath().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("mtgame.runtime_url", base + "/egret/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** The ad SDK's game hook launches the game; the middleware downloads it and opens the host, which shows it. */
    private EgretGameActivity launchDownloadedGame() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameSdkHelper.launchGame(host, false, "egret", base + "/games/g42.zip", "client", "secret", "Game", "g42");
        Activity permission = Robolectric.buildActivity(PermissionActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, shadowOf(permission).getNextStartedActivity()).setup().get();
        Intent toGame = null;
        for (int i = 0; i < 200 && toGame == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            toGame = shadowOf(welcome).getNextStartedActivity();
        }
        EgretGameActivity game = Robolectric.buildActivity(EgretGameActivity.class, toGame).setup().get();
        assertFalse(game.isFinishing());
        ViewGroup content = game.findViewById(android.R.id.content);
        assertEquals("g42", ((TextView) content.getChildAt(0)).getText().toString());
        return game;
    }

    @Test
    public void rewardedVideoGoesToTheAdSdkAndBackToTheGame() throws Exception {
        EgretGameActivity activity = launchDownloadedGame();
        final Activity[] loaded = new Activity[1];
        GameAdManager.getInstance().registerRewardCallback(new RewardCallback() {
            @Override
            public void onLoadReward(String adConfigId, GameRewardVideoAd rewardAd) {
                loaded[0] = rewardAd.getActivityWeakReference().get();
                rewardAd.loadAdSuccess();
                rewardAd.rewardResult(true);
            }

            @Override
            public void onShowReward(Activity activity, GameRewardVideoAd rewardAd) {
            }
        });
        Field field = EgretGameActivity.class.getDeclaredField("wxGame");
        field.setAccessible(true);
        c_2 game = (c_2) field.get(activity);

        WXObject ad = game.createObject(new RewardedVideoAd.RewardedVideoAdFactory(), new JSONObject("{\"adUnitId\":\"u1\"}"));
        assertTrue(game.postEvent(ad, "load", null));

        assertSame(activity, loaded[0]);
        List<JSONObject> sent = game.getScriptMessages();
        assertEquals("load", sent.get(0).getString("type"));
        assertEquals("close", sent.get(1).getString("type"));
        assertTrue(sent.get(1).getJSONObject("data").getBoolean("isEnded"));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherAdsAreTakenQuietlyWxCallsWithNoHandlerFailAndExitCloses() throws Exception {
        EgretGameActivity activity = launchDownloadedGame();
        Field field = EgretGameActivity.class.getDeclaredField("wxGame");
        field.setAccessible(true);
        c_2 game = (c_2) field.get(activity);
        List<JSONObject> sent = game.getScriptMessages();

        // Banner and interstitial ads are taken by the ad listener and shown by no one: no error reaches the game.
        WXObject banner = game.createObject(new BannerAd.BannerAdFactory(),
                new JSONObject("{\"adUnitId\":\"b1\",\"style\":{\"left\":0,\"top\":0,\"width\":300,\"height\":50}}"));
        assertTrue(game.postEvent(banner, "show", null));
        assertTrue(game.postEvent(game.createObject(new InterstitialAd.InterstitialAdFactory(),
                new JSONObject("{\"adUnitId\":\"i1\"}")), "load", null));
        game.createObject(new UpdateManager.UpdateManagerFactory(), new JSONObject());
        assertEquals(0, sent.size());

        // The app handles no wx.* call and tracks no location: each fails back to the script.
        game.callApi(new Login(), new JSONObject("{\"timeout\":5000}"));
        game.startCall(new LocationTracker(), new JSONObject("{\"type\":\"wgs84\"}"));
        assertEquals(2, sent.size());
        assertFalse(sent.get(0).getBoolean("success"));
        assertFalse(sent.get(1).getBoolean("success"));

        game.d(); // the game exits
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingGameFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EgretGameActivity.class);
        intent.putExtra("gameLocalPath", folder.getRoot().getPath() + "/none");
        EgretGameActivity activity = Robolectric.buildActivity(EgretGameActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
