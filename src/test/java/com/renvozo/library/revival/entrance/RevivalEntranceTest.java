package com.renvozo.library.revival.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.mt.mttt.FreshProcess;
import com.mt.mttt.app.MtttApplication;
import com.renvozo.library.revival.RevivalOptions;
import com.renvozo.library.revival.RevivalSdk;
import com.renvozo.library.revival.RevivalSdkTest;
import com.renvozo.library.revival.RevivalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The entrance shows the space's ads in a banner that rotates through them; a click opens the
 * ad's mtcommand:// link and reports the click to the promotion server.
 */
@RunWith(RobolectricTestRunner.class)
public class RevivalEntranceTest {
    private RevivalServer server;

    @Before
    public void startApp() throws Exception {
        FreshProcess.reset();
        server = new RevivalServer();
        System.setProperty("revival.base_url", server.url());
        MtttApplication app = (MtttApplication) RuntimeEnvironment.getApplication();
        app.initSdk();
        RevivalSdk.getInstance().init(app, new RevivalOptions.Builder().setEnabled(true)
                .setFromAppId("1").setChannelId("setup").build());
    }

    @After
    public void stopServer() {
        System.clearProperty("revival.base_url");
        server.stop();
    }

    @Test
    public void bannerShowsRotatesAndReportsAClick() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<View> layouts = new ArrayList<>();
        final List<String> results = new ArrayList<>();
        final List<String> clicks = new ArrayList<>();
        RevivalEntrance entrance = new RevivalEntrance(activity, "home");
        entrance.setDataCallback((space, success, hasAd, view, id) -> layouts.add(view));
        entrance.setDefaultUICallback((space, code, adId, a, b) -> results.add(code + ":" + adId));
        entrance.setClickCallback((view, space, adId) -> clicks.add(space + ":" + adId));

        assertFalse(entrance.show());
        RevivalSdkTest.waitFor(() -> results.contains("0:201"));
        MtRevivalLayout layout = (MtRevivalLayout) layouts.get(0);
        activity.setContentView(layout);

        ImageView banner = (ImageView) layout.getChildAt(0);
        banner.performClick();
        assertEquals("[home:201]", clicks.toString());
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.camera", market.getDataString());
        // The camera app isn't installed: a download-type click (2) whose link was handled (1).
        RevivalSdkTest.waitFor(() -> server.reports.contains("201:2:1"));

        // Shown again, the banner moves on; the clicked ad was marked to leave the rotation.
        assertTrue(entrance.show());
        RevivalSdkTest.waitFor(() -> results.contains("0:203"));
        assertTrue(entrance.show());
        RevivalSdkTest.waitFor(() -> results.lastIndexOf("0:203") > results.indexOf("0:203"));
        assertEquals("[0:201, 0:203, 0:203]", results.toString());
        assertEquals(1, server.listRequests.get());
    }
}
