package com.elvevik.koudai.activity;

import android.os.Handler;
import android.os.Looper;

/** 在主线程里让导入服务的网页加载一页 */
class LoadUrlTask implements Runnable {
	private final ReportTaobaoDataService service;
	private final String url;

	LoadUrlTask(ReportTaobaoDataService service, String url) {
		this.service = service;
		this.url = url;
	}

	@Override
	public void run() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (service.webView != null) service.webView.loadUrl(url);
			}
		});
	}
}
