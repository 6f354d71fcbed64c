package com.renvozo.openad.common.feature.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.renvozo.openad.common.feature.web.view.WebViewActivity;
import com.renvozo.openad.data.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An ad's landing page: WebUtils opens the SDK's web screen, which loads the URL in its web view. */
@RunWith(RobolectricTestRunner.class)
public class LandingPageTest {

    @Test
    public void landingUrlOpensInTheWebScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebUtils.openUrl(host, "https://landing.example/page");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = screen.findViewById(R.id.web_view);
        assertNotNull(webView);
        assertEquals("https://landing.example/page", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, screen.findViewById(R.id.web_error_page).getVisibility());

        screen.findViewById(R.id.image_close_h5).performClick();
        assertEquals(true, screen.isFinishing());
    }
}
