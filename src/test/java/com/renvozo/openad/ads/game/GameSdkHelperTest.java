package com.renvozo.openad.ads.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.renvozo.egretgame.interact.listener.AdvertiseListener;
import com.renvozo.mtgamemiddlewaresdk.ui.PermissionActivity;
import com.renvozo.openad.data.MeituAdManager;
import com.renvozo.openad.data.bean.MTSdkInitParams;
import com.renvozo.openad.data.support.SdkSettings;

import org.egret.wx.WXObject;
import org.egret.wx.ad.RewardedVideoAd;
import org.egret.wx.c_2;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adserver.LocalAdServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The ad SDK's game hook hands a game to the mini-game middleware. */
@RunWith(RobolectricTestRunner.class)
public class GameSdkHelperTest {

    @Test
    public void launchGameOpensTheGameWithItsUrlAndNothingWithoutOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSdkHelper.launchGame(activity, false, "egret", "http://127.0.0.1:1/game/index.html", "client", "secret", "Game", "app");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/game/index.html", started.getStringExtra("gameUrl"));
        assertEquals("egret", started.getStringExtra("gamePlatform"));

        GameSdkHelper.launchGame(activity, false, "egret", "", "client", "secret", "Game", "app");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private LocalAdServer server;
    private c_2 game;
    private WXObject ad;
    private List<JSONObject> sent;

    /** Opens a game whose rewarded video slot the ad server leaves unfilled, and waits for the game's answer to a load. */
    private void loadUnfilledReward() throws Exception {
        MeituAdManager.init(new MTSdkInitParams.Builder().setContext(RuntimeEnvironment.getApplication())
                .setAppSecret("YOUR_APP_SECRET").setSdkParams(new ArrayList<>()).build());
        server = new LocalAdServer(new HashMap<String, String>());
        SdkSettings.getInstance(RuntimeEnvironment.getApplication()).setAdServerUrl(server.getUrl());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameSdkHelper.launchGame(activity, false, "egret", "http://127.0.0.1:1/game/index.html", "client", "secret", "Game", "app");
        game = new c_2(activity);
        game.a(new AdvertiseListener(activity, game, "game-reward"));
        ad = game.createObject(new RewardedVideoAd.RewardedVideoAdFactory(), new JSONObject("{\"adUnitId\":\"u1\"}"));
        game.postEvent(ad, "load", null);
        sent = game.getScriptMessages();
        for (int i = 0; i < 500 && sent.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @After
    public void stopServer() {
        if (server != null) {
            SdkSettings.getInstance(RuntimeEnvironment.getApplication()).setAdServerUrl("");
            server.stop();
        }
    }

    /** A game's rewarded video whose slot the ad server leaves unfilled: the game hears error 2004. */
    @Test
    public void rewardWithoutFillReachesTheGameAsLoadFailure() throws Exception {
        loadUnfilledReward();
        assertEquals("_error", sent.get(0).getString("type"));
        assertEquals(2004, sent.get(0).getJSONObject("data").getInt("errCode"));
        assertEquals(1, server.getRequestCount());
    }

    /** The game asks to show the rewarded video whose load failed: it hears the close, without a reward. */
    @Test
    public void showingAFailedRewardClosesItWithoutReward() throws Exception {
        loadUnfilledReward();
        game.postEvent(ad, "show", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, sent.size());
        assertEquals("close", sent.get(1).getString("type"));
        assertEquals(false, sent.get(1).getJSONObject("data").getBoolean("isEnded"));
    }
}
