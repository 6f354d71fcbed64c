package com.elvevik.koudai.activity;

import com.elvevik.koudai.image.ImageLoader;

/** 宝贝详情关掉一会儿后，放掉内存里的大图 */
class FinishDelayTask implements Runnable {
	private final BabyDetailActivity activity;

	FinishDelayTask(BabyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		ImageLoader.clearMemory();
	}
}
