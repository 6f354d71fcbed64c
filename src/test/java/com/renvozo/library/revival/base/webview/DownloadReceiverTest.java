package com.renvozo.library.revival.base.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.renvozo.library.revival.base.R;
import com.renvozo.webview.core.CommonWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * An APK that the revival page starts to download is offered for install, through the revival
 * file provider, once the download manager reports it done; other downloads are left alone.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadReceiverTest {

    @Test
    public void finishedPageDownloadOpensTheInstaller() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Public folders under the external storage root, as on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The last flag is the one that lets the page download APKs.
        RevivalWebViewActivity.Companion.start(caller, "about:blank", false, true);
        RevivalWebViewActivity page = Robolectric.buildActivity(RevivalWebViewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        CommonWebView webView = page.findViewById(R.id.cwb_revival_common);

        // The page's download link.
        shadowOf(webView).getDownloadListener().onDownloadStart("http://127.0.0.1:9/apps/camera.apk", "", "",
                "application/vnd.android.package-archive", 1024);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long pageDownload = finish(downloads);
        // A download of another module, finished too.
        long other = downloads.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:9/other.apk"))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "other.apk"));
        finish(downloads);

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, other));
        ShadowLooper.idleMainLooper();
        assertNull(installer(app));

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, pageDownload));
        ShadowLooper.idleMainLooper();
        Intent install = installer(app);
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath(), install.getData().getPath().endsWith("/camera.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Marks the last enqueued download successful and returns its id. */
    private static long finish(DownloadManager downloads) {
        long id = -1;
        for (long i = 0; i < 10; i++) {
            if (shadowOf(downloads).getRequest(i) != null) {
                id = i;
            }
        }
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        return id;
    }

    /** The install screen started through the revival APK provider, if any. */
    private static Intent installer(Application app) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getData() != null && "com.mt.mttt.revival.apk.provider".equals(intent.getData().getAuthority())) {
                return intent;
            }
        }
        return null;
    }
}
