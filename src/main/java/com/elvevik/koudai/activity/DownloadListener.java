package com.elvevik.koudai.activity;

/** 同 ButtonClick（网页页的下载链接交给浏览器） */
class DownloadListener extends ButtonClick {
	DownloadListener(WebViewActivity activity) {
		super(activity);
	}
}
