package com.renvozo.openad.ads.game;

import android.app.Activity;
import android.content.Intent;

import com.renvozo.mtgamemiddlewaresdk.ui.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
