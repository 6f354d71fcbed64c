package com.renvozo.webview.core;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Links that a page opens in the common web view: mtcommand:// commands go to their scripts, outside schemes to the system. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebViewClientTest {

    @Test
    public void openappCommandOpensTheAppSchemeOncePerInterval() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonWebView webView = new CommonWebView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String command = "mtcommand://openapp?scheme=" + android.net.Uri.encode("demo://open/7");

        assertTrue(client.shouldOverrideUrlLoading(webView, command));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("demo://open/7", opened.getDataString());

        // A repeat within the command's interval is swallowed.
        assertTrue(client.shouldOverrideUrlLoading(webView, command));
        assertNull(shadowOf(activity).getNextStartedActivity());
        SystemClock.sleep(TimeUnit.SECONDS.toMillis(1));
        assertTrue(client.shouldOverrideUrlLoading(webView, command));
        assertEquals("demo://open/7", shadowOf(activity).getNextStartedActivity().getDataString());

        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
        assertEquals("tel:10086", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.com/page"));
    }
}
