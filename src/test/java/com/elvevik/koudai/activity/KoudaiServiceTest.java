package com.elvevik.koudai.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.elvevik.koudai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service centre: the help page opens in the web screen, whose page can ask to share through a JS callback. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiServiceTest {
	@Test
	public void helpPageSharesThroughJsCallback() {
		ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
		service.findViewById(R.id.help).performClick();
		Intent help = shadowOf(service).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());

		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, help).setup().get();
		WebView view = (WebView) web.findViewById(R.id.webviewshow);

		boolean handled = shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
				"koudai://callback?action=share&platform=sina&shareText=good&shareUrl=http%3A%2F%2F127.0.0.1%2Fa");
		assertTrue(handled);
		Intent share = shadowOf(web).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		LoginShareInfo info = (LoginShareInfo) share.getSerializableExtra("shareInfo");
		assertEquals("good", info.content);
		assertEquals("sina", share.getStringExtra("loginType"));
	}
}
