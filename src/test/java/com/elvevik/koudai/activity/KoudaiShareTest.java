package com.elvevik.koudai.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.config.ServerConfig;
import com.elvevik.koudai.server.ShopServerRule;
import com.elvevik.koudai.server.Waiter;
import com.elvevik.koudai.share.AccountInfo;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.wxapi.WXEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing: the web share page with the login's token, WeChat sharing, and WeChat's reply sending the stored report. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiShareTest {
	@Rule
	public ShopServerRule server = new ShopServerRule();

	private static ShareActivity share() {
		LoginShareInfo info = new LoginShareInfo();
		info.type = "product";
		info.id = "p1";
		info.title = "碎花";
		return Robolectric.buildActivity(ShareActivity.class,
				// The type arrives as a string of its own, as it does across processes.
				new Intent().putExtra("shareInfo", info).putExtra("loginType", new String("qq"))).setup().get();
	}

	@Test
	public void sharePageCarriesTokenAndClosesOnItsResult() {
		new AccountInfo(RuntimeEnvironment.getApplication(), "qq").setToken("T1");
		ShareActivity done = share();
		WebView web = (WebView) done.findViewById(R.id.accountweb);
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(url, url.contains("shareStart.do?token=T1&type=product&id=p1&platform=android&title=%E7%A2%8E%E8%8A%B1"));
		assertTrue(url, url.contains("&third_platform=qq"));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/success.do"));
		assertTrue(done.isFinishing());

		ShareActivity failed = share();
		web = (WebView) failed.findViewById(R.id.accountweb);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/error.do");
		assertTrue(failed.isFinishing());
		assertEquals("暂时无法分享，请稍候重试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sharePageEncodesTheContent() {
		LoginShareInfo info = new LoginShareInfo();
		info.type = "product";
		info.id = "p1";
		info.content = "夏 & 秋";
		ShareActivity page = Robolectric.buildActivity(ShareActivity.class,
				new Intent().putExtra("shareInfo", info).putExtra("loginType", "qq")).setup().get();
		String url = shadowOf((WebView) page.findViewById(R.id.accountweb)).getLastLoadedUrl();
		assertTrue(url, url.contains("&content=%E5%A4%8F+%26+%E7%A7%8B"));
	}

	@Test
	public void weixinShareLoadsTheImageThenSends() throws Exception {
		Intent intent = new Intent().putExtra("title", "好店").putExtra("content", "看看").putExtra("jump_url", "http://127.0.0.1/s1")
				.putExtra("img_url", ServerConfig.getDataServer() + "img/s1.jpg");
		final WXShareActivity wx = Robolectric.buildActivity(WXShareActivity.class, intent).setup().get();
		Waiter.until(wx::isFinishing);
		Intent send = shadowOf(wx).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("com.tencent.mm", send.getPackage());
		assertEquals("看看 http://127.0.0.1/s1", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void weixinReplySendsTheStoredReport() throws Exception {
		PreferenceUtil2.putString(RuntimeEnvironment.getApplication(), "log_report-t1",
				"[{\"action\":\"share\",\"type\":\"product\",\"id\":\"p1\",\"extra\":\"\",\"time\":5}]");
		Intent reply = new Intent().putExtra("errCode", 0).putExtra("transaction", "t1");
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get();
		assertTrue(entry.isFinishing());
		assertNull(PreferenceUtil2.getString(entry, "log_report-t1"));
		// Events tracked earlier in the process may go in the same batch.
		Waiter.until(() -> server.events.stream().anyMatch(e -> "share".equals(e.optString("action")) && "p1".equals(e.optString("id"))));
	}
}
