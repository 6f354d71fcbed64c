/*
 * Hosts the Renren login page in a JavaScript-enabled WebView. The URL comes from
 * RenrenLoginManager, and page and progress events go to the Renren web clients, which are handed
 * this activity. justLogin comes from the intent, and finishing marks that the screen is being
 * destroyed. Destroying the screen clears all WebView cookies through clearCookies, which other
 * code can also call.
 */
package com.mt.mttt.share;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.share.api.RenrenLoginManager;

public class RenrenLoginActivity extends MTActivity {
	public WebView webView;
	/**
	 * finishing is set true in onDestroy and reset to false in onResume.
	 */
	boolean justLogin = false, finishing = false;
	RenrenLoginManager loginManager;
	
	WebChromeClient chromeClient = new RenrenChromeClient(this);
	WebViewClient webViewClient = new RenrenWebViewClient(this);
	String platformName = "renren";

	/**
	 * Static, so any caller can sign out web sessions. It clears every cookie of the app's
	 * WebViews, not only Renren's.
	 */
	public static void clearCookies(Context context) {
		CookieSyncManager.createInstance(context);
		CookieManager.getInstance().removeAllCookie();
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.alert_web_share_view);

		webView = (WebView) findViewById(R.id.web_share_dialog);
		webView.requestFocus();
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(webViewClient);
		webView.getSettings().setJavaScriptEnabled(true);
		
		loginManager = RenrenLoginManager.create(this);

		// read params
		justLogin = getIntent().getBooleanExtra("justLogin", false);
        String url = loginManager.getLoginUrl();
		webView.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		// Set before the cookies are cleared, so client code running during teardown sees that the
		// screen is finishing.
		finishing = true;
		clearCookies(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back walks the WebView's history first and only leaves the screen when there is no
		// earlier page.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			handled = true;
		} else
			handled = super.onKeyDown(keyCode, event);

		return handled;
	}

	@Override
	protected void onResume() {
		super.onResume();
		finishing = false;
	}
}
