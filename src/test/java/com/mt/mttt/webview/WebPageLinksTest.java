package com.mt.mttt.webview;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.mt.mttt.R;
import com.mt.mttt.idphoto.IDPhotoEntranceActivity;
import com.mt.mttt.idphoto.IDPhotoH5Activity;
import com.renvozo.webview.core.CommonWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page screens keep the web view's own client: web links stay in the page, page commands
 * and the ID-photo page's camera command reach their scripts, and other schemes go to the app that
 * opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageLinksTest {

    @Test
    public void linksOfThePage() {
        IDPhotoH5Activity activity = Robolectric.setupActivity(IDPhotoH5Activity.class);
        CommonWebView webView = activity.findViewById(R.id.common_webview);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(webView, "https://page.example/next"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A page command goes to its script (which asks the page for its parameters), not out.
        assertTrue(client.shouldOverrideUrlLoading(webView, "mtcommand://openPhotoLibrary?handler=1"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(webView, "geo:0,0?q=photo"));
        Intent external = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals("geo", external.getData().getScheme());

        assertTrue(client.shouldOverrideUrlLoading(webView, "myxjlab://camera"));
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(IDPhotoEntranceActivity.class.getName(), camera.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
