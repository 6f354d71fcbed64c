package com.elvevik.koudai.activity;

/** 首页创建后执行：注册红点广播，按启动的 Intent 切到对应 Tab */
class TabInitTask implements Runnable {
	private final MainTabsActivity activity;

	TabInitTask(MainTabsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.registerTabReceiver();
		activity.handleIntent(activity.getIntent());
	}
}
