package com.elvevik.koudai.activity;

import android.content.Context;
import android.content.Intent;

import com.elvevik.koudai.favorite.DataLoader;
import com.elvevik.koudai.server.Waiter;
import com.elvevik.koudai.util.ConfigCache;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Taobao import: the headless page walks favourite shops, favourite items and the cart, and their ids become local favourites. */
@RunWith(RobolectricTestRunner.class)
public class KoudaiReportTaobaoTest {
	private static final String BASE = "http://127.0.0.1/fav/";

	@Test
	public void importWalksThePagesAndKeepsTheIds() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ConfigCache.saveConfig(app, new JSONObject().put("import_taobao", new JSONObject().put("page_pattern",
				new JSONObject().put("shop", BASE + "shop-!!").put("product", BASE + "goods-!!").put("cart", BASE + "cart"))));
		final ReportTaobaoDataService service = Robolectric.buildService(ReportTaobaoDataService.class, new Intent()).create().startCommand(0, 1).get();
		final ShadowWebView page = shadowOf(service.webView);
		JsBridge script = (JsBridge) page.getJavascriptInterface("handler");

		Waiter.until(() -> (BASE + "shop-1").equals(page.getLastLoadedUrl()));
		page.getWebViewClient().onPageFinished(service.webView, BASE + "shop-1");
		assertTrue(page.getLastLoadedUrl().startsWith("javascript:window.handler.transferData("));
		script.transferData("shopCollect", "<a href=\"shop.htm?user_id=101\">a</a><a href=\"shop.htm?shopId=102&amp;x=1\">b</a>");
		Waiter.until(() -> (BASE + "shop-2").equals(page.getLastLoadedUrl()));
		assertTrue(new DataLoader(app, null).isFavorite("101") && new DataLoader(app, null).isFavorite("102"));

		// An empty page ends a list: favourite items, then the cart (one page only).
		script.transferData("shopCollect", "<p>none</p>");
		Waiter.until(() -> (BASE + "goods-1").equals(page.getLastLoadedUrl()));
		script.transferData("productCollect", "<a href=\"item.htm?id=9\">c</a>");
		Waiter.until(() -> (BASE + "goods-2").equals(page.getLastLoadedUrl()));
		assertTrue(app.getSharedPreferences("kd_favorite_products", Context.MODE_PRIVATE).contains("9"));
		script.transferData("productCollect", "");
		Waiter.until(() -> (BASE + "cart").equals(page.getLastLoadedUrl()));
		script.transferData("buyCartURL", "<a href=\"item.htm?itemId=7\">d</a>");
		assertTrue(app.getSharedPreferences("kd_favorite_products", Context.MODE_PRIVATE).contains("7"));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
