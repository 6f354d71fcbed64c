package com.elvevik.koudai.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 一页加载完后，让页面把正文交给 JsBridge */
class ReportWebViewClient extends WebViewClient {
	private final ReportTaobaoDataService service;

	ReportWebViewClient(ReportTaobaoDataService service) {
		this.service = service;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		service.runTransferScript(view, url);
	}
}
