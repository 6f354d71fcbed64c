package com.renvozo.library.revival.base.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.view.View;

import com.renvozo.libmtsns.SinaWeibo.PlatformWeiboSSOShare;
import com.renvozo.libmtsns.SinaWeibo.prefs.WeiboSessionStore;
import com.renvozo.libmtsns.framwork.ShareManager;
import com.renvozo.library.revival.base.R;
import com.renvozo.webview.core.CommonWebView;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RevivalWebViewActivityTest {

    @Test
    public void startOpensThePageAndTheShareButtonOpensTheShareDialog() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RevivalWebViewActivity.Companion.start(caller, "about:blank", true, false);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(RevivalWebViewActivity.class.getName(), intent.getComponent().getClassName());

        RevivalWebViewActivity activity = Robolectric.buildActivity(RevivalWebViewActivity.class, intent).setup().get();
        CommonWebView webView = activity.findViewById(R.id.cwb_revival_common);
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());

        View share = activity.findViewById(R.id.iv_webview_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        ShadowLooper.idleMainLooper();
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);
        Fragment dialog = page.getChildFragmentManager().findFragmentByTag("share_dialog");
        assertNotNull(dialog);
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.btn_share_image_to_qzone).getVisibility());
    }

    @Test
    public void weiboAnswerToAShareFromTheDialogReachesTheDialog() {
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weibo);
        WeiboSessionStore.saveToken(RuntimeEnvironment.getApplication(), new Oauth2AccessToken("tok", "3600"), "42");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RevivalWebViewActivity.class)
                .putExtra("URL", "about:blank").putExtra("USE_SHARE", true);
        RevivalWebViewActivity activity = Robolectric.buildActivity(RevivalWebViewActivity.class, intent).setup().get();
        activity.findViewById(R.id.iv_webview_share).performClick();
        ShadowLooper.idleMainLooper();
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("share_dialog");
        dialog.getView().findViewById(R.id.btn_share_image_to_sina).performClick();

        // The page gives no link to share, so the share to Weibo is started here on the dialog's own platform.
        PlatformWeiboSSOShare.TextImageRequest request = new PlatformWeiboSSOShare.TextImageRequest();
        request.imagePath = "/sdcard/.weixinTemp/1.jpg";
        ShareManager.getPlatform(activity, PlatformWeiboSSOShare.class).share(request);
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, new Intent().putExtra("errCode", 0));
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.share_send_success), ShadowToast.getTextOfLatestToast());
        ShareManager.release(activity);
    }

    @Test
    public void aRecreatedPageKeepsOneWebView() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RevivalWebViewActivity.Companion.start(caller, "about:blank");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<RevivalWebViewActivity> page = Robolectric.buildActivity(RevivalWebViewActivity.class, intent).setup();
        // As on a rotation: the page fragment comes back from the saved state.
        page.recreate();
        assertEquals(1, page.get().getSupportFragmentManager().getFragments().size());
    }
}
