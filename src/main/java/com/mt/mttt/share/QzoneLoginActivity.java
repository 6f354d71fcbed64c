/*
 * Hosts the Qzone login page in a JavaScript-enabled WebView. The URL comes from
 * QzoneLoginManager, and page and progress events go to the Qzone web clients, which are handed
 * this activity and its flags. The justLogin and needSaveUser options come from the intent extras
 * named by the two static keys. Leaving the screen for good wipes the WebView cookies.
 */
package com.mt.mttt.share;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.share.api.QzoneLoginManager;
import com.mt.mttt.share.api.ShareUser;

public class QzoneLoginActivity extends MTActivity {

	/**
	 * Extra keys a caller puts in the intent; they are public static but not final.
	 */
	public static String EXTRA_JUST_LOGIN = "justLogin";
	public static String EXTRA_NEED_SAVE_USER = "needSaveUser";
	
	final Activity activity = this;
	public WebView webView;
	boolean justLogin = false;
	boolean needSaveUser = false;
	/**
	 * paused follows onPause and onResume, and loginFinished is reset to false on every resume.
	 */
	boolean paused = false;
	boolean loadedPage = false;
	String loginUrl = null;
	boolean loginFinished = false;
	QzoneLoginManager loginManager;
	ShareUser cookieStore = new ShareUser();

	/**
	 * Created during field initialisation, before onCreate, so they are ready when the WebView is
	 * set up.
	 */
	WebChromeClient chromeClient = new QzoneChromeClient(this);
	WebViewClient webViewClient = new QzoneWebViewClient(this);

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_PROGRESS);

		setContentView(R.layout.alert_web_share_view);
		//-- read params
		justLogin = getIntent().getBooleanExtra(EXTRA_JUST_LOGIN, false);
		needSaveUser = getIntent().getBooleanExtra(EXTRA_NEED_SAVE_USER, false);

		webView = (WebView) findViewById(R.id.web_share_dialog);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.requestFocus();
		webView.setWebChromeClient(chromeClient);
		webView.setWebViewClient(webViewClient);
		
		loginManager = QzoneLoginManager.create(this);
		String url = loginManager.getLoginUrl();
        webView.loadUrl(url);
        
	}

	@Override
	protected void onDestroy() {
		// clear cookie
		CookieSyncManager.createInstance(getApplicationContext());
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.removeAllCookie();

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
	protected void onPause() {
		paused = true;
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		loginFinished = false;
	}
}
