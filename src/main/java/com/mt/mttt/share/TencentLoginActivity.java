/*
 * Login screen that loads an authorization URL in a WebView with JavaScript enabled. Page events
 * are handled by separate client, chrome-client, thread and handler objects that are given this
 * activity. onCreate shows a progress dialog, reads the "justLogin" flag and starts loading.
 * dismissProgressDialog and isPaused let those helpers close the dialog and check whether the
 * screen is paused. Back steps through the WebView's history before it leaves the screen.
 */
package com.mt.mttt.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mt.mttt.R;
import com.mt.mttt.activity.MTActivity;
import com.mt.mttt.share.common.ShareUser;
import com.mt.mttt.share.common.TencentConfig;

public class TencentLoginActivity extends MTActivity {

	TencentConfig shareManager;

	final Activity activity = this;
	boolean isJustLogin = false;
	boolean isPaused = false;
    ProgressDialog progressDialog;
    public WebView webView;
    ShareUser loginHelper = null;
	String webViewTag = "webview";
	
	WebViewClient webViewClient = new TencentWebViewClient(this);

    /**
     * Requested in onCreate before setContentView, because window features must be requested
     * before content is added.
     */
    protected final int progressFeature = Window.FEATURE_PROGRESS;
    protected final int errorCode = -2;

    private void setupProgressDialog() {
        progressDialog.setTitle(resources.getString(R.string.loading_please_wait));
        progressDialog.setMessage(resources.getString(R.string.main_activity_tips));
        progressDialog.setIndeterminate(true);
    }

    /**
     * Created along with the activity, but not started anywhere in this class.
     */
    Thread loadThread = new TencentLoadThread(this);

    final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    Handler loadHandler = new TencentLoadHandler(this);

    WebChromeClient chromeClient = new TencentChromeClient(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(progressFeature);
		setContentView(R.layout.qzone_tencent_login_activity);
		
		webView = (WebView) findViewById(R.id.share_to_qzone_weibo_login_web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocus();
	    webView.setWebChromeClient(chromeClient);
	    webView.setWebViewClient(webViewClient);
		
		Intent sourceIntent = getIntent();
		isJustLogin = sourceIntent.getBooleanExtra("justLogin", false);	

        progressDialog = new ProgressDialog(this);

        // On first creation isPaused is still false, so the dialog shows. It appears before
        // setupProgressDialog gives it a title and message.
        if (!isPaused && progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        loginHelper = new ShareUser();
        shareManager = TencentConfig.getInstance(getApplicationContext());
        webView.loadUrl( shareManager.getAuthorizeUrl());

        setupProgressDialog();

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the WebView has history, back navigates within the login pages and consumes the
		// key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
    @Override
    protected void onPause() {
        isPaused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }
}
