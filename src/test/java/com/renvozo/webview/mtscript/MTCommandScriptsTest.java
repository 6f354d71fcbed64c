package com.renvozo.webview.mtscript;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.renvozo.webview.callback.MiniProgramOpener;
import com.renvozo.webview.callback.WebViewBridge;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.download.DownloadApkHelper;
import com.renvozo.webview.utils.MediaFileUtils;
import com.mt.mttt.FreshProcess;
import com.mt.mttt.app.MtttApplication;
import com.mt.mttt.webview.CommonWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowJsPromptResult;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Commands that a page sends through MTJs, from the link to the answer the page gets back. */
@RunWith(RobolectricTestRunner.class)
public class MTCommandScriptsTest {
    private Activity activity;
    private CommonWebView webView;
    private WebViewClient client;
    /** What the host bridge was asked, in order. */
    private final List<String> asked = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a device, the public folders (DCIM, Download) lie in the external storage.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        // Each test has its own storage folders; the provider's cache of them is process-wide.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        forgetCommandTimes();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new CommonWebView(activity);
        client = shadowOf(webView).getWebViewClient();
    }

    @After
    public void tearDown() throws Exception {
        forgetCommandTimes();
    }

    /** The router's last run times are process-wide, while each test's clock starts anew. */
    public static void forgetCommandTimes() throws Exception {
        Field times = SchemeRouter.class.getDeclaredField("lastExecuteTimes");
        times.setAccessible(true);
        ((Map<?, ?>) times.get(null)).clear();
    }

    /** A host bridge: proxy requests answer with what they were given, other calls are noted. */
    private void bridge() {
        InvocationHandler handler = (proxy, method, args) -> {
            switch (method.getName()) {
                case "invokeScript":
                    return "{\"url\":\"" + args[1] + "\",\"params\":\"" + args[2] + "\"}";
                case "invokeScriptWithHeaders":
                    return "{\"url\":\"" + args[1] + "\",\"headers\":\"" + args[3] + "\"}";
                case "openWebView":
                    asked.add("openWebView " + args[2] + " " + args[3]);
                    return null;
                case "setLoading":
                    asked.add("loading " + args[0]);
                    return null;
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : null;
            }
        };
        webView.setMTCommandScriptListener((WebViewBridge) Proxy.newProxyInstance(
                WebViewBridge.class.getClassLoader(), new Class[]{WebViewBridge.class}, handler));
    }

    /** The page's answer to the script's MTJs.getParams(handler) question. */
    private void pageAnswers(String params) {
        String asking = shadowOf(webView).getLastLoadedUrl();
        String key = asking.replaceAll(".*#(\\d+)'.*", "$1");
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        chrome.onJsPrompt(webView, "https://page.example/", "MTJs:commonJsExecute#" + key, params, ShadowJsPromptResult.newInstance());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the script's background work, then gives the last script the page was given. */
    private String pageGot(String expectedStart) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String last = shadowOf(webView).getLastLoadedUrl();
            if (last != null && last.startsWith(expectedStart)) {
                return last;
            }
            Thread.sleep(20);
        }
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static String photo(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void albumAndCameraHandThePhotoBackToThePage() throws Exception {
        // On the app's web page screen, whose results go back to its web view.
        activity = Robolectric.buildActivity(CommonWebViewActivity.class).setup().get();
        webView = activity.findViewById(com.mt.mttt.R.id.common_webview);
        client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "mtcommand://openPhotoLibrary?handler=4"));
        pageAnswers("{\"width\":20,\"height\":10}");
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String picked = photo(new File(activity.getCacheDir(), "picked.png"));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picked))));
        assertEquals("javascript:MTJs.postMessage({handler: 4, data: MTJs.images[4]});", pageGot("javascript:MTJs.postMessage"));

        // The package manager names the app's file providers; Robolectric's answers none, so the found one is set.
        Field found = MediaFileUtils.class.getDeclaredField("cachedFileProviderAuthority");
        found.setAccessible(true);
        found.set(null, "com.mt.mttt.fileProvider");
        assertTrue(client.shouldOverrideUrlLoading(webView, "mtcommand://openCamera?handler=5"));
        pageAnswers("{}");
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.mt.mttt.fileProvider", output.getAuthority());
        // The camera writes its photo where it was told to.
        String taken = output.getPath().replaceFirst("^/[^/]+", Environment.getExternalStorageDirectory().getPath());
        photo(new File(taken));
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals("javascript:MTJs.postMessage({handler: 5, data: MTJs.images[5]});", pageGot("javascript:MTJs.postMessage({handler: 5"));
    }

    @Test
    public void proxyRequestsGoThroughTheHostAndTheirAnswerToThePage() throws Exception {
        bridge();
        assertTrue(client.shouldOverrideUrlLoading(webView, "mtcommand://getproxy?handler=6"));
        pageAnswers("{\"url\":\"https://api.example/list\",\"data\":\"{\\\"page\\\":2}\",\"show_loading\":true}");
        assertEquals("javascript:MTJs.postMessage({handler: 6, data: {\"url\":\"https://api.example/list?page=2\",\"params\":\"null\"}});",
                pageGot("javascript:MTJs.postMessage"));
        // The loading mark is taken down by a second post from the request's thread.
        for (int i = 0; i < 200 && asked.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("loading true", "loading false"), asked);

        assertTrue(client.shouldOverrideUrlLoading(webView, "mtcommand://postproxy?handler=7"));
        pageAnswers("{\"url\":\"https://api.example/save\",\"data\":\"{\\\"a\\\":\\\"1\\\"}\",\"headers\":\"{\\\"X-Id\\\":\\\"9\\\"}\"}");
        assertEquals("javascript:MTJs.postMessage({handler: 7, data: {\"url\":\"https://api.example/save\",\"headers\":\"{X-Id=9}\"}});",
                pageGot("javascript:MTJs.postMessage({handler: 7"));

        // Without a url the request is not made and the page hears nothing.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mtcommand://getproxy?handler=8"));
        pageAnswers("{}");
        assertTrue(pageGot("javascript:MTJs.postMessage({handler: 8").startsWith("javascript:prompt"));
    }

    @Test
    public void linkOpensThroughTheHostOrTheBrowser() throws Exception {
        bridge();
        assertTrue(client.shouldOverrideUrlLoading(webView, "mtcommand://link?url=" + Uri.encode("https://page.example/2") + "&type=1"));
        assertEquals("[openWebView https://page.example/2 {}]", asked.toString());
        assertEquals("javascript:MTJs.postMessage({handler: 0});", pageGot("javascript:MTJs.postMessage"));

        SystemClock.sleep(600); // the command's interval
        assertTrue(client.shouldOverrideUrlLoading(webView, "mtcommand://link?url=" + Uri.encode("https://page.example/3") + "&type=2"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://page.example/3", browser.getDataString());
    }

    @Test
    public void browserLinkThatNoAppOpensStillAnswersThePage() throws Exception {
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "mtcommand://link?url=" + Uri.encode("nohandler://page/1") + "&type=2"));
        assertEquals("javascript:MTJs.postMessage({handler: 0});", pageGot("javascript:MTJs.postMessage"));
    }

    @Test
    public void apkOfAMissingAppDownloadsAndOpensTheInstallerWhenDone() throws Exception {
        String apk = "http://127.0.0.1:9/apps/other.apk";
        assertTrue(client.shouldOverrideUrlLoading(webView, "mtcommand://openapp?package=com.example.other&url=" + Uri.encode(apk)));
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals(Uri.parse(apk), shadowOf(shadowOf(manager).getRequest(0)).getUri());

        // The system's broadcast reaches the manifest's receiver.
        activity.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(installer);
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("com.mt.mttt.fileProvider", installer.getData().getAuthority());
    }

    @Test
    public void failedApkDownloadOpensNoInstaller() throws Exception {
        String apk = "http://127.0.0.1:9/apps/broken.apk";
        assertTrue(client.shouldOverrideUrlLoading(webView, "mtcommand://openapp?package=com.example.other&url=" + Uri.encode(apk)));
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        shadowOf(shadowOf(manager).getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
        activity.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void failedApkDownloadWithMd5DropsItsPartialFile() throws Exception {
        String url = "http://127.0.0.1:9/apps/partial.apk";
        assertTrue(client.shouldOverrideUrlLoading(webView, "mtcommand://openapp?package=com.example.other&url="
                + Uri.encode(url) + "&md5=0123456789abcdef0123456789abcdef"));
        assertTrue(DownloadApkHelper.isDownloading(url));
        File apk = new File(DownloadApkHelper.getDownloadPath(url));
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(1);
        }
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        shadowOf(shadowOf(manager).getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
        for (int i = 0; i < 100 && DownloadApkHelper.isDownloading(url); i++) {
            Thread.sleep(50);
        }
        assertFalse(DownloadApkHelper.isDownloading(url));
        assertFalse(apk.exists());
    }

    @Test
    public void apkWithMd5DownloadsAndOnlyAMatchingFileOpensTheInstaller() throws Exception {
        byte[] body = "apk body".getBytes("UTF-8");
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        String[] urls = {"http://127.0.0.1:9/apps/good.apk", "http://127.0.0.1:9/apps/bad.apk"};
        String[] md5s = {md5, "0123456789abcdef0123456789abcdef"};
        for (int id = 0; id < 2; id++) {
            SystemClock.sleep(600); // the command's interval
            assertTrue(client.shouldOverrideUrlLoading(webView, "mtcommand://openapp?package=com.example.other&url="
                    + Uri.encode(urls[id]) + "&md5=" + md5s[id]));
            assertTrue(DownloadApkHelper.isDownloading(urls[id]));
            // The download manager fetches the file and reports it done to the helper's poll.
            File apk = new File(DownloadApkHelper.getDownloadPath(urls[id]));
            try (FileOutputStream out = new FileOutputStream(apk)) {
                out.write(body);
            }
            shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            for (int i = 0; i < 100 && DownloadApkHelper.isDownloading(urls[id]); i++) {
                Thread.sleep(50);
            }
        }
        Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getData().getPath().endsWith("/good.apk"));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(new File(DownloadApkHelper.getDownloadPath(urls[1])).exists()); // a file that fails its md5 is dropped
    }

    @Test
    public void miniProgramLinkReachesTheOpenerOfTheWebView() throws Exception {
        FreshProcess.reset();
        MtttApplication.getInstance().initSdk(); // after consent: registers the web view's scheme scripts
        for (int i = 0; i < 100 && CommonWebView.getApplication() == null; i++) {
            Thread.sleep(20);
        }
        final List<String> opened = new ArrayList<>();
        webView.setCommandScriptHandler(new MiniProgramOpener() {
            @Override
            public void openMiniProgram(Activity a, CommonWebView view, MTCommandMiniProgramScript.Model model) {
                opened.add(model.userName + " " + model.path + " " + model.type);
            }
        });
        assertTrue(client.shouldOverrideUrlLoading(webView, "mtcommand://miniprogram?userName=gh_1&path=pages%2Fa&type=2"));
        assertEquals("[gh_1 pages/a 2]", opened.toString());
    }
}
