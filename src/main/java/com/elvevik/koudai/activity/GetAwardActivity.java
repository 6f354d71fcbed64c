/*
 * Loads an award page in a WebView with a POST request. onCreate wires the views and applies
 * shared WebSettings, then calls clearOverlay. clearOverlay has buildAwardUrl compose the full URL
 * from the "awardurl" extra plus common params. It splits that URL at the first "?" and posts the
 * query part, as UTF-8 bytes, to the address before it. ChromeClient shows the progress view until
 * loading reaches 100 and copies the page title into the header. The back key walks the web
 * history before leaving, and onDestroy hides and destroys the WebView.
 */
package com.elvevik.koudai.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.util.ToastUtil;
import com.elvevik.koudai.util.WebSettingsUtil;

import org.apache.http.util.EncodingUtils;

public class GetAwardActivity extends BaseActivity {
	private WebView web = null;
	private String awardurl_info = null;
	/**
	 * AwardHandler and PageClient get this activity at construction, while the WebView is only
	 * attached in onCreate.
	 */
	Handler awardHandler = new AwardHandler(this);
	View progressView;
	private WebViewClient webViewClient = new PageClient(this);
	private WebChromeClient webChromeClient = new ChromeClient();
	private TextView titleView;
	
	private class ChromeClient extends WebChromeClient{
		/**
		 * Any progress below 100 keeps the bar visible, and reaching 100 hides it.
		 */
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			//处理WebView进度变化
			if (newProgress == 100) {
				progressView.setVisibility(View.GONE);
			} else {
				progressView.setVisibility(View.VISIBLE);
			}
		}
		
		@Override
		public void onReceivedTitle(WebView view, String title) {
			setTitleText(title);
		}
	}


	/**
	 * 设置标题
	 */
	private void setTitleText(String str){
		LayoutParams params = (LayoutParams) titleView.getLayoutParams();
		// The title takes 70% of the screen width, e.g. 756 px on a 1080 px wide screen, and is
		// centred.
		params.width = (int) (ToastUtil.getScreenWidth(this) * 0.7);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleView.setLayoutParams(params);
		titleView.setText(str);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kd_getaward_layout);
		web = (WebView) findViewById(R.id.getawardweb);
		progressView = findViewById(R.id.load_progress);
		titleView = (TextView) findViewById(R.id.getaward_title);
		findViewById(R.id.detailback).setOnClickListener(backClickListener);
		web.setWebViewClient(webViewClient);
		web.setWebChromeClient(webChromeClient);
		WebSettings settings = web.getSettings();
		WebSettingsUtil.applySettings(this, settings);
		clearOverlay();
		// The download listener is set after the POST has started.
		web.setDownloadListener(new ButtonClick(this));
	}

	private void clearOverlay() {
		buildAwardUrl();
		// 问号前为地址，问号后作为POST参数提交
		String url = awardurl_info.substring(0, awardurl_info.indexOf("?"));
		// After buildAwardUrl the string always contains "?", so indexOf never returns -1 here;
		// the body is everything after the first "?".
		String params = awardurl_info.substring(awardurl_info.indexOf("?") + 1);
		web.postUrl(url, EncodingUtils.getBytes(params,"UTF-8"));
	}

	/**
	 * 拼接奖励页面的URL
	 */
	private void buildAwardUrl() {
		Intent intent = getIntent();
		awardurl_info = intent.getStringExtra("awardurl");
		if(!awardurl_info.startsWith("http")){
			awardurl_info = "http://" + awardurl_info;
		}
		if(awardurl_info.indexOf("?") < 0){
			awardurl_info += "?";
		}
		if(!awardurl_info.endsWith("?")){
			awardurl_info += "&";
		}
		awardurl_info += ToastUtil.getCommonParams(this);
	}


	@Override
	protected void onDestroy() {
		if(web != null){
			// The view is hidden and destroyed before super.onDestroy runs.
			web.setVisibility(View.GONE);
			web.destroy();
		}
		super.onDestroy();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only while the page has history; otherwise the base class handles it.
		if (keyCode == KeyEvent.KEYCODE_BACK && web != null && web.canGoBack()) {
			web.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
