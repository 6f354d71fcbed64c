package com.elvevik.koudai.activity;

import android.webkit.JavascriptInterface;

/** 页面脚本里的 window.handler：transferData 交回一页的正文 */
class JsBridge {
	private final ReportTaobaoDataService service;

	JsBridge(ReportTaobaoDataService service) {
		this.service = service;
	}

	@JavascriptInterface
	public void transferData(String tabName, String html) {
		service.processStep(html);
	}
}
