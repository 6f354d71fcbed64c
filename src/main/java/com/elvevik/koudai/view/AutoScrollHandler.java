package com.elvevik.koudai.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** 广告轮播：到时间翻到下一页，再排下一次 */
class AutoScrollHandler extends Handler {
	private final AdvertiseViewPager pager;

	AutoScrollHandler(AdvertiseViewPager pager) {
		super(Looper.getMainLooper());
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		pager.showNextPage();
		pager.scheduleNextPage();
	}
}
