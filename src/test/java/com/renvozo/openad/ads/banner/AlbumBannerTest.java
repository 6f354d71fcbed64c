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

import adserver.LocalAdServer;

/** The album's banner: the app's slot goes to the ad server of the app's setting, toutiao fills it, and the banner shows in the album. */
@RunWith(RobolectricTestRunner.class)
public class AlbumBannerTest {
    private LocalAdServer server;

    @After
    public void stopServer() {
        System.clearProperty("mttt.ad_server_url");
        SdkSettings.getInstance(RuntimeEnvironment.getApplication()).setAdServerUrl("");
        server.stop();
    }

    @Test
    public void albumShowsTheToutiaoBanner() throws Exception {
        // the app points the ad SDK at the server of its setting, which answers from the app's slot table
        server = new LocalAdServer();
        System.setProperty("mttt.ad_server_url", server.getUrl());
        FreshProcess.reset();
        MtttApplication.getInstance().initSdk();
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
