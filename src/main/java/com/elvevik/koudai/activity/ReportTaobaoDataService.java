/*
 * Runs in the background to import the user's saved shops, saved products and cart from remote
 * pages into the app's synced items. onStart resets to the first step and page and posts the first
 * URL as message 101 to a ReportHandler on its own background thread. A WebView created in code,
 * with JavaScript enabled, exposes a JsBridge under the name "handler", and runTransferScript asks
 * each page to pass its body HTML back through it. processStep parses each page, syncs the item
 * ids and advances page by page. It moves to the next type when a page yields nothing, reads only
 * one cart page, and stops the service after the last type.
 */
package com.elvevik.koudai.activity;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvevik.koudai.logging.Logger;
import com.elvevik.koudai.logging.LoggerFactory;
import com.elvevik.koudai.parser.ImportDataQuery;
import com.elvevik.koudai.util.ConfigCache;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.util.SyncUtil;
import com.elvevik.koudai.util.ToastUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ReportTaobaoDataService extends Service {

	WebView webView;
	private Looper looper;
	private ReportHandler handler;
	private static final Logger log = LoggerFactory.getDefaultLogger();
	/**
	 * Step order is shops, then products, then cart. Index i here pairs with tabTypes[i] for
	 * parsing.
	 */
	private static String[] collectTypes = new String[] { "shopCollect", "productCollect", "buyCartURL" };
	private static int[] tabTypes = new int[] { 0, 1, 2 };
	/**
	 * Indexes both collectTypes and tabTypes; pageIndex counts from 1 within the current step.
	 */
	private int currentStep = 0;
	private int pageIndex = 1;
	private WebViewClient webViewClient = new ReportWebViewClient(this);

	/**
	 * Picks the pattern for the type and replaces every "!!" with the page number. For example,
	 * page 3 turns "...-!!" into "...-3". The built-in cart pattern has no "!!", so its URL does
	 * not change with the page. Only the three collect types are mapped.
	 */
	private String buildUrl(String type, int pageIndex) {
		String url = null;
		if ("productCollect".equals(type)) {
			url = getProductUrl();
		} else if ("shopCollect".equals(type)) {
			url = getShopUrl();
		} else if ("buyCartURL".equals(type)) {
			url = getCartUrl();
		}
		return url.replaceAll("!!", pageIndex + "");
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// ReportHandler runs on this background-priority thread, and onDestroy quits its looper.
		HandlerThread thread = new HandlerThread("report_taobao", Process.THREAD_PRIORITY_BACKGROUND);
		thread.start();
	
		looper = thread.getLooper();
		handler = new ReportHandler(this, looper);

		webView = new WebView(this);
		webView.setWebViewClient(webViewClient);
		webView.getSettings().setJavaScriptEnabled(true);
		JsBridge jsBridge = new JsBridge(this);
		webView.addJavascriptInterface(jsBridge, "handler");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		looper.quit();
		webView.removeAllViews();
		webView.destroy();
		webView = null;
		handler = null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent != null) {
			currentStep = 0;
			pageIndex = 1;
			String url = buildUrl(collectTypes[currentStep], pageIndex);
			Message msg = handler.obtainMessage(101);
			msg.obj = url;
			handler.sendMessage(msg);
			log.debug("start to report taobao data");
		}
	}

	/**
	 * Stops the service and, when SyncUtil.canSync() allows it, sets should_import_taobao to true.
	 */
	private void finishImport() {
		stopSelf();
		if (SyncUtil.canSync()) {
			PreferenceUtil2.putBoolean(this, "should_import_taobao", true);
		}
		log.debug("import complete");
	}

	/**
	 * Example with one page's HTML per call: shops pages 1 and 2 have items and page 3 is empty,
	 * so the next load is products page 1. If that page is empty, the next is cart page 1. If the
	 * cart has items, currentStep reaches 3 and the import finishes. If the cart is empty, the
	 * import finishes at once.
	 */
	final void processStep(String html) {
		// Handles a call that arrives after all three steps are done.
		if (currentStep == tabTypes.length) {
			finishImport();
		} else {
			List items = ImportDataQuery.parse(tabTypes[currentStep], html);
			if (items == null || items.size() == 0) {
				if (currentStep == collectTypes.length - 1) {
					finishImport();
					return;
				} else {
					currentStep++;
					pageIndex = 1;
				}
			} else {
				syncImported(tabTypes[currentStep], items);
				pageIndex++;
				// 购物车只加载一页
				if (pageIndex > 1 && collectTypes[currentStep].equals("buyCartURL")) {
					currentStep++;
					pageIndex = 1;
				}
				// Reached only when the cart step has moved currentStep past the last type.
				if (currentStep == collectTypes.length) {
					finishImport();
					return;
				}
			}
			String url = buildUrl(collectTypes[currentStep], pageIndex);
			Message msg = handler.obtainMessage(101);
			msg.obj = url;
			handler.sendMessage(msg);
		}
	}

	/**
	 * Hands a non-empty URL to the shared TaskExecutor as a LoadUrlTask; an empty URL is only
	 * logged.
	 */
	final void startLoad(String url) {
		if (!TextUtils.isEmpty(url)) {
			com.elvevik.koudai.daemon.TaskExecutor.execute(new LoadUrlTask(this, url));
		}
		log.debug("start to load url：" + url);
	}

	/**
	 * Collects each item's itemId and syncs them. Tab type 0 (shops) is passed to syncItems as 1,
	 * and products and cart are passed as 0.
	 */
	private void syncImported(int type, List list) {
		if (list == null || list.size() == 0) {
			return;
		}
		List importedList = new ArrayList();
		for (int index = 0; index < list.size(); index++) {
			ImportData importData = (ImportData) list.get(index);
			importedList.add(importData.itemId);
		}
		SyncUtil.syncItems(type == 0 ? 1 : 0, importedList);
	}

	/**
	 * Runs script in the loaded page that calls the bridge's transferData with tabName and the
	 * body's inner HTML. Any exception from loadUrl is swallowed.
	 */
	void runTransferScript(WebView webView, String tabName) {
		if (webView != null) {
			try {
				webView.loadUrl("javascript:window.handler.transferData('" + tabName + "',document.body.innerHTML);");
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Each URL getter reads page_pattern from the import_taobao config and uses a built-in pattern
	 * when the key is empty, the object is missing, or any exception is thrown.
	 */
	private String getProductUrl() {
		try {
			JSONObject pageJSON = ConfigCache.getConfig(ToastUtil.getAppContext(), "import_taobao").optJSONObject("page_pattern");
			String url = pageJSON.optString("product");
			if (!TextUtils.isEmpty(url)) {
				return url;
			} else {
				return "http://h5.m.taobao.com/fav/index.htm#!goods/queryColGood-!!";
			}
		} catch (Exception e) {
			return "http://h5.m.taobao.com/fav/index.htm#!goods/queryColGood-!!";
		}
	}

	private String getShopUrl() {
		try {
			JSONObject pageJSON = ConfigCache.getConfig(ToastUtil.getAppContext(), "import_taobao").optJSONObject("page_pattern");
			String url = pageJSON.optString("shop");
			if (!TextUtils.isEmpty(url)) {
				return url;
			} else {
				return "http://h5.m.taobao.com/fav/index.htm?#!shop/queryColShop-!!";
			}
		} catch (Exception e) {
			return "http://h5.m.taobao.com/fav/index.htm?#!shop/queryColShop-!!";
		}

	}

	private String getCartUrl() {
		try {
			JSONObject pageJSON = ConfigCache.getConfig(ToastUtil.getAppContext(), "import_taobao").optJSONObject("page_pattern");
			String url = pageJSON.optString("cart");
			if (!TextUtils.isEmpty(url)) {
				return url;
			} else {
				return "http://h5.m.taobao.com/cart/index.htm#cart";
			}
		} catch (Exception e) {
			return "http://h5.m.taobao.com/cart/index.htm#cart";
		}
	}

}
