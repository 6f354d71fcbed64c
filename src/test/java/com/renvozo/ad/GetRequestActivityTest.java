package com.renvozo.ad;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.mt.mttt.R;
import com.mt.mttt.decopic.PuzzleActivity;
import com.mt.mttt.material.database.dao.MaterialEntityManager;
import com.mt.mttt.mtalbum.AlbumActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import appserver.LocalAppServer;

import static com.mt.mttt.decopic.CropActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A mttt://pintu link from an ad downloads the ad's material pack (from the stand-in server on 127.0.0.1),
 * stores it in the material database and opens the puzzle's album; a link the app doesn't know,
 * or no storage, ends the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // AdCache loads the native image library: see AdLandingPageTest
public class GetRequestActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LocalAppServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private Intent link(String uri, String zipUrl) {
        AdInfo ad = new AdInfo();
        ad.materialInfoList = new ArrayList<AdInfo.MaterialInfo>();
        ad.materialInfoList.add(ad.new MaterialInfo("11", zipUrl));
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri), app, GetRequestActivity.class).putExtra("mtAd", ad);
    }

    @Test
    public void puzzleLinkDownloadsTheAdsMaterialThenOpensThePuzzleAlbum() throws Exception {
        server = new LocalAppServer();
        server.pointSettings();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String zipUrl = server.getUrl() + "/material/theme11x.zip";
        final GetRequestActivity screen = Robolectric.buildActivity(GetRequestActivity.class,
                link("mttt://pintu?mid=11&adid=5", zipUrl)).setup().get();

        // Not on Wi-Fi: the download waits for the user's go-ahead.
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.wifi_download_tips), shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent album = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(PuzzleActivity.class.getName(), album.getStringExtra(AlbumActivity.EXTRA_NEXT_ACTIVITY_CLASS));
        MaterialEntityManager database = new MaterialEntityManager(app);
        assertTrue(database.hasMaterialsForTheme(11));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedDownloadOffersARetryThatStartsOver() throws Exception {
        server = new LocalAppServer();
        server.pointSettings();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final GetRequestActivity screen = Robolectric.buildActivity(GetRequestActivity.class,
                link("mttt://pintu?mid=11&adid=5", server.getUrl() + "/material/theme404x.zip")).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        final String retryText = screen.getString(R.string.material_download_again);
        AlertDialog retry = await(() -> {
            AlertDialog latest = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            return latest.isShowing() && retryText.equals(String.valueOf(shadowOf(latest).getMessage())) ? latest : null;
        });
        assertFalse(screen.isFinishing());

        retry.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.wifi_download_tips), String.valueOf(shadowOf(ask).getMessage()));
    }

    @Test
    public void unknownLinkOrNoStorageEndsTheScreen() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(Robolectric.buildActivity(GetRequestActivity.class, link("http://pintu", "http://127.0.0.1/x.zip"))
                .setup().get().isFinishing());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        GetRequestActivity screen = Robolectric.buildActivity(GetRequestActivity.class,
                link("mttt://tietu", "http://127.0.0.1/x.zip")).setup().get();
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.sdcard_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAdsShareTextIsStillThereAfterTheAppRestarts() {
        AdInfo ad = new AdInfo();
        ad.shareText = ad.new ShareText();
        ad.shareText.sinaText = "Made with the puzzle";
        AdCache.setAd(ad);
        // A new process starts with nothing in memory and reads the saved ad.
        AdCache.cachedAd = null;
        AdCache.cachedShareText = null;
        assertEquals("Made with the puzzle", AdCache.getShareText(AdCache.SharePlatform.SINA));
        AdCache.clearAd();
    }
}
