package com.renvozo.egretgame.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.renvozo.egretgame.data.GameRewardVideoAd;
import com.renvozo.egretgame.interact.GameAdManager;
import com.renvozo.egretgame.interact.contract.RewardCallback;

import org.egret.wx.WXObject;
import org.egret.wx.ad.BannerAd;
import org.egret.wx.ad.InterstitialAd;
import org.egret.wx.ad.RewardedVideoAd;
import org.egret.wx.api.Login;
import org.egret.wx.location.LocationTracker;
import org.egret.wx.update.UpdateManager;
import org.egret.wx.c_2;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The game host: starts the local game, hands the game's rewarded video to the ad SDK, exits. */
@RunWith(RobolectricTestRunner.class)
public class EgretGameActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Intent gameIntent(String localPath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EgretGameActivity.class);
        intent.putExtra("gameId", "g42");
        intent.putExtra("adConfigId", "slot7");
        intent.putExtra("gameLocalPath", localPath);
        return intent;
    }

    @Test
    public void rewardedVideoGoesToTheAdSdkAndBackToTheGame() throws Exception {
        final String[] loaded = new String[1];
        GameAdManager.getInstance().registerRewardCallback(new RewardCallback() {
            @Override
            public void onLoadReward(String adConfigId, GameRewardVideoAd rewardAd) {
                loaded[0] = adConfigId;
                rewardAd.loadAdSuccess();
                rewardAd.rewardResult(true);
            }

            @Override
            public void onShowReward(Activity activity, GameRewardVideoAd rewardAd) {
            }
        });
        EgretGameActivity activity = Robolectric.buildActivity(EgretGameActivity.class,
                gameIntent(folder.newFolder("game").getPath())).setup().get();
        assertFalse(activity.isFinishing());
        Field field = EgretGameActivity.class.getDeclaredField("wxGame");
        field.setAccessible(true);
        c_2 game = (c_2) field.get(activity);

        WXObject ad = game.createObject(new RewardedVideoAd.RewardedVideoAdFactory(), new JSONObject("{\"adUnitId\":\"u1\"}"));
        assertTrue(game.postEvent(ad, "load", null));

        assertEquals("slot7", loaded[0]);
        List<JSONObject> sent = game.getScriptMessages();
        assertEquals("load", sent.get(0).getString("type"));
        assertEquals("close", sent.get(1).getString("type"));
        assertTrue(sent.get(1).getJSONObject("data").getBoolean("isEnded"));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherAdsAreTakenQuietlyWxCallsWithNoHandlerFailAndExitCloses() throws Exception {
        EgretGameActivity activity = Robolectric.buildActivity(EgretGameActivity.class,
                gameIntent(folder.newFolder("game").getPath())).setup().get();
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
    public void missingGameFolderFinishes() {
        EgretGameActivity activity = Robolectric.buildActivity(EgretGameActivity.class,
                gameIntent(folder.getRoot().getPath() + "/none")).setup().get();
        assertTrue(activity.isFinishing());
    }
}
