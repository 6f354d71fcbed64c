package com.renvozo.libmtsns.Weixin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.mt.mttt.wxapi.WXEntryActivity;
import com.renvozo.libmtsns.R;
import com.renvozo.libmtsns.Tencent.PlatformTencent;
import com.renvozo.libmtsns.framwork.ShareManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat and QQ image shares: handed to the installed app, a toast when it is missing, WeChat's answer closing its entry screen. */
@RunWith(RobolectricTestRunner.class)
public class PlatformWeixinTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private String image() throws Exception {
        File file = new File(app.getCacheDir(), "share.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file.getPath();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private PlatformWeixin.ImageRequest weixin(String missing) throws Exception {
        PlatformWeixin.ImageRequest request = new PlatformWeixin.ImageRequest();
        request.failureMessage = missing;
        request.imagePath = image();
        request.text = "made with the app";
        request.timeline = true;
        return request;
    }

    private PlatformTencent.ImageRequest qq(int target) throws Exception {
        PlatformTencent.ImageRequest request = new PlatformTencent.ImageRequest();
        request.imagePath = image();
        request.target = target;
        request.text = "made with the app";
        return request;
    }

    // As the share row (HorizontalShareView) calls them; its statistics call goes to an outside host, so it is left out here.
    @Test
    public void imageGoesToTheInstalledAppElseAToastSaysItIsMissing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlatformWeixin wechat = (PlatformWeixin) ShareManager.getPlatform(activity, PlatformWeixin.class);

        wechat.share(weixin("no WeChat"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no WeChat", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        install("com.tencent.mm");
        wechat.share(weixin("no WeChat"));
        Intent toWechat = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWechat.getPackage());
        assertEquals("made with the app", toWechat.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(1, toWechat.getIntExtra("scene", -1)); // the moments timeline
        assertTrue(new File(((Uri) toWechat.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).isFile());

        PlatformTencent tencent = (PlatformTencent) ShareManager.getPlatform(activity, PlatformTencent.class);
        install(PlatformTencent.PACKAGE_QZONE);
        tencent.share(qq(2));
        assertEquals(PlatformTencent.PACKAGE_QZONE, shadowOf(activity).getNextStartedActivity().getPackage());
        tencent.share(qq(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.share_uninstalled_qq), ShadowToast.getTextOfLatestToast());
        ShareManager.release(activity);

        // WeChat's answer comes back to the entry screen, which hands it on and closes.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class,
                new Intent().putExtra("errCode", 0).putExtra("transaction", "share1")).setup().get().isFinishing());
    }
}
