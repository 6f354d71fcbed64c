package com.elvevik.koudai.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** 导入淘宝数据的后台线程：101 为加载下一页（obj 为地址） */
class ReportHandler extends Handler {
	private final ReportTaobaoDataService service;

	ReportHandler(ReportTaobaoDataService service, Looper looper) {
		super(looper);
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 101) service.startLoad((String) msg.obj);
	}
}
