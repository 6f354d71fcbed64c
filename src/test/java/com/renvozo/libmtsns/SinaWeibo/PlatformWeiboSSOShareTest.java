package com.renvozo.libmtsns.SinaWeibo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import com.renvozo.libmtsns.SinaWeibo.prefs.WeiboSessionStore;
import com.renvozo.libmtsns.framwork.ShareManager;
import com.renvozo.libmtsns.framwork.b.ShareResult;
import com.renvozo.libmtsns.framwork.i.ShareListener;
import com.renvozo.libmtsns.framwork.i.SharePlatform;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Weibo share through the share manager: login required, the image handed to Weibo, its answer back by result or broadcast. */
@RunWith(RobolectricTestRunner.class)
public class PlatformWeiboSSOShareTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Integer> codes = new ArrayList<>();

    private PlatformWeiboSSOShare platform(Activity activity) {
        PlatformWeiboSSOShare platform = (PlatformWeiboSSOShare) ShareManager.getPlatform(activity, PlatformWeiboSSOShare.class);
        platform.setListener(new ShareListener() {
            @Override
            public void onResult(SharePlatform p, int type, ShareResult result, Object... args) {
                codes.add(result.getCode());
            }
        });
        return platform;
    }

    private static PlatformWeiboSSOShare.TextImageRequest request() {
        PlatformWeiboSSOShare.TextImageRequest request = new PlatformWeiboSSOShare.TextImageRequest();
        request.imagePath = "/sdcard/.weixinTemp/1.jpg";
        request.description = "made with the app";
        return request;
    }

    @Test
    public void shareNeedsLoginThenGoesToWeiboAndReportsItsAnswer() {
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(app.getPackageManager()).installPackage(weibo);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlatformWeiboSSOShare platform = platform(activity);

        platform.share(request());
        assertEquals("[-1003]", codes.toString());

        Oauth2AccessToken token = new Oauth2AccessToken("tok", "3600");
        WeiboSessionStore.saveToken(app, token, "42");
        codes.clear();
        platform.share(request());
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.sina.weibo", sent.getPackage());
        assertEquals("made with the app", sent.getStringExtra(Intent.EXTRA_TEXT));

        platform.onActivityResult(PlatformWeiboSSOShare.REQUEST_CODE_SHARE, Activity.RESULT_OK, new Intent().putExtra("errCode", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[-1001, 0]", codes.toString());

        // Weibo's answer through WeiboBaseActivity reaches the platform as a broadcast.
        codes.clear();
        Robolectric.buildActivity(WeiboBaseActivity.class, new Intent().putExtra("errCode", 2)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[-1011]", codes.toString());
        ShareManager.release(activity);
    }

    @Test
    public void webpageShareHandsItsLinkToWeibo() {
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(app.getPackageManager()).installPackage(weibo);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeiboSessionStore.saveToken(app, new Oauth2AccessToken("tok", "3600"), "42");
        PlatformWeiboSSOShare.WebpageRequest request = new PlatformWeiboSSOShare.WebpageRequest();
        request.webpageUrl = "http://example.com/page";
        request.pageTitle = "A page";
        request.thumbnail = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        platform(activity).share(request);
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("http://example.com/page", sent.getStringExtra(Intent.EXTRA_TEXT));
        ShareManager.release(activity);
    }

    @Test
    public void missingWeiboIsReportedWhenNoToastIsWanted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeiboSessionStore.saveToken(app, new Oauth2AccessToken("tok", "3600"), "42");
        PlatformWeiboSSOShare.TextImageRequest request = request();
        request.showToast = false;
        platform(activity).share(request);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[-1006]", codes.toString());
        assertTrue(shadowOf(activity).getNextStartedActivityForResult() == null);
        ShareManager.release(activity);
    }
}
