package com.renvozo.library.revival.base.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.renvozo.library.revival.base.R;
import com.renvozo.webview.core.CommonWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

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
