package com.renvozo.openad.ads.banner;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mt.mttt.FreshProcess;
import com.mt.mttt.R;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.decopic.CropActivity;
import com.mt.mttt.decopic.CropActivityTest;
import com.mt.mttt.mtalbum.AlbumActivity;
import com.mt.mttt.mtalbum.MediaStoreProvider;
import com.renvozo.openad.data.support.SdkSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import adserver.LocalAdServer;

/** The album's banner: the app's slot goes to the ad server, toutiao fills it, and the banner shows in the album. */
@RunWith(RobolectricTestRunner.class)
public class AlbumBannerTest {
    private LocalAdServer server;

    @After
    public void stopServer() {
        SdkSettings.getInstance(RuntimeEnvironment.getApplication()).setAdServerUrl("");
        server.stop();
    }

    @Test
    public void albumShowsTheToutiaoBanner() throws Exception {
        FreshProcess.reset();
        MtttApplication.getInstance().initSdk();
        Map<String, String> slots = new HashMap<>();
        slots.put("YOUR_BANNER_SLOT_ID", "{\"ad_id\":\"ad-b\",\"render_type\":\"Sdk\",\"ad_kind\":\"Banner\",\"creative\":{\"sdk\":{"
                + "\"priorities\":[{\"name\":\"toutiao\",\"assoc_position_id\":\"887000003\"}],\"max_bandwith\":1,\"timeout\":3000}}}");
        server = new LocalAdServer(slots);
        SdkSettings.getInstance(RuntimeEnvironment.getApplication()).setAdServerUrl(server.getUrl());
        MediaStoreProvider.install();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class)
                .putExtra(AlbumActivity.EXTRA_IS_MULTI_SELECTED, false)
                .putExtra(AlbumActivity.EXTRA_NEXT_ACTIVITY_CLASS, CropActivity.class.getName());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        final ViewGroup container = (ViewGroup) album.findViewById(R.id.banner_container);
        CropActivityTest.await(() -> container.getChildCount() == 1);

        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals("AD 887000003", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(1, server.getRequestCount());
    }
}
