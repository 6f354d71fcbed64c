package com.elvevik.koudai.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 购买页：在网页里打开宝贝的购买地址（"buyurl"），可带指定的 userAgent */
public class TaoBaoBuyActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		String userAgent = getIntent().getStringExtra("userAgent");
		if (!TextUtils.isEmpty(userAgent)) webView.getSettings().setUserAgentString(userAgent);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("buyurl"));
	}
}
