package com.renvozo.scheme;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;

import com.mt.mttt.util.AdUtils;
import com.mt.mttt.webview.CommonWebViewActivity;
import com.renvozo.scheme.download.DownloadHelper;
import com.renvozo.scheme.download.DownloadListener2;
import com.renvozo.scheme.scripts.MTCommandOpenWebViewScript;
import com.renvozo.scheme.scripts.OpenAppPushHandler;
import com.renvozo.schemetransfer.SchemeHandler;
import com.renvozo.schemetransfer.SchemeRegistry2;
import com.renvozo.schemetransfer.SchemeRequest;
import com.renvozo.schemetransfer.SchemeTransferActivity;
import com.renvozo.schemetransfer.interceptor.SchemeInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** mtcommand:// commands through SchemeManager, and mtec:// links through the scheme transfer. */
@RunWith(RobolectricTestRunner.class)
public class SchemeManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void openAppOpensTheInstalledAppsSchemeElseTheMarket() {
        install("com.example.other");
        assertTrue(SchemeManager.getInstance().open(app, "mtcommand://openapp?package=com.example.other&scheme=other%3A%2F%2Fhome"));
        assertEquals(Uri.parse("other://home"), shadowOf(app).getNextStartedActivity().getData());

        assertTrue(SchemeManager.getInstance().open(app, "mtcommand://openapp?package=com.example.missing"));
        assertEquals("market://details?id=com.example.missing", shadowOf(app).getNextStartedActivity().getDataString());

        assertFalse(SchemeManager.getInstance().open(app, "mtcommand://openapp"));
        assertFalse(SchemeManager.getInstance().open(app, "unknown://openapp?package=a"));
    }

    @Test
    public void aCommandRegisteredUnderTheBareSchemeNameRuns() {
        SchemeManager.getInstance().registerCommand("mtcommand", "browse", MTCommandOpenWebViewScript.class);
        assertTrue(SchemeManager.getInstance().open(app, "mtcommand://browse?type=2&url=" + Uri.encode("https://example.com/a")));
        assertEquals("https://example.com/a", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aBrowserLinkThatNoAppHandlesLeavesTheCallerRunning() {
        shadowOf(app).checkActivities(true);
        assertTrue(SchemeManager.getInstance().open(app, "mtcommand://link?type=2&url=" + Uri.encode("unhandled://page")));
    }

    @Test
    public void pushHandlerTellsInstalledFromNotInstalled() {
        OpenAppPushHandler handler = new OpenAppPushHandler.Builder(app,
                "mtcommand://openapp?package=com.example.missing&push_installed=open&push_not_installed=get").build();
        assertEquals("get", handler.parsePushContent().getMessage());
        assertTrue(handler.isPushNeeded());
        assertNull(new OpenAppPushHandler.Builder(app, "http://x").build().parsePushContent());
    }

    @Test
    public void oxygenAppOpensWhenInstalledElseItsPageElseItsApkDownloads() {
        Activity share = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(AdUtils.openOxygenApp(share));
        Intent page = shadowOf(share).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://promo.example/oxygen/2018080101.html?utm_source=my01",
                page.getStringExtra(CommonWebViewActivity.EXTRA_LINK_URL));

        install("com.renvozo.oxygen");
        ComponentName main = new ComponentName("com.renvozo.oxygen", "com.renvozo.oxygen.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        assertTrue(AdUtils.openOxygenApp(share));
        assertEquals(main, shadowOf(share).getNextStartedActivity().getComponent());

        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000); // 40 MB free
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final String[] started = new String[2];
        OpenAppPushHandler.Builder builder = new OpenAppPushHandler.Builder(share,
                "mtcommand://openapp?package=com.example.missing&url=" + Uri.encode("http://127.0.0.1:9/app/other.apk"));
        builder.setDownloadListener(new DownloadListener2() {
            @Override
            public void onDownloadStart(long requestId, String url, String destFilePath) {
                started[0] = url;
                started[1] = destFilePath;
            }
        });
        assertTrue(builder.build().execute());
        assertEquals("http://127.0.0.1:9/app/other.apk", started[0]);
        assertTrue(started[1].endsWith("/other.apk"));
        assertEquals(1, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        builder.setSilentMode(true); // a silent handler sends the user to the market instead
        assertTrue(builder.build().execute());
        assertEquals("market://details?id=com.example.missing", shadowOf(share).getNextStartedActivity().getDataString());
    }

    @Test
    public void anApkLeftInDownloadsByAnEarlierDownloadMakesWayForTheNewOne() throws Exception {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 10000, 10000, 10000); // 40 MB free
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File stale = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "again.apk");
        stale.getParentFile().mkdirs();
        assertTrue(stale.createNewFile());
        assertTrue(DownloadHelper.download(app, "http://127.0.0.1:9/app/again.apk", null));
        assertFalse(stale.exists());
    }

    @Test
    public void mtecLinksReachTheHandlerOfTheirHost() {
        final SchemeRequest[] got = new SchemeRequest[1];
        SchemeRegistry2.getInstance().registerHandler("mtgame", new SchemeHandler() {
            @Override
            public boolean processUri(boolean fromActivity, Context context, SchemeRequest request) {
                got[0] = request;
                return true;
            }
        });
        assertTrue(SchemeManager.getInstance().open(app, "mtec://mtgame/wechatgame?gameId=9"));
        assertEquals("wechatgame", got[0].host);
        assertEquals("9", got[0].uri.getQueryParameter("gameId"));

        got[0] = null;
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mtec://mtgame/wechatgame?gameId=10"));
        Robolectric.buildActivity(SchemeTransferActivity.class, link).setup();
        assertEquals("10", got[0].uri.getQueryParameter("gameId"));

        got[0] = null;
        SchemeRegistry2.getInstance().setInterceptor(new SchemeInterceptor() {
            @Override
            public boolean shouldIntercept(Uri uri) {
                return true;
            }
        });
        SchemeTransferActivity blocked = Robolectric.buildActivity(SchemeTransferActivity.class, link).setup().get();
        assertNull(got[0]);
        assertTrue(blocked.isFinishing());
        SchemeRegistry2.getInstance().setInterceptor(null);
    }
}
