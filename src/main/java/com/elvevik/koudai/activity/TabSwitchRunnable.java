package com.elvevik.koudai.activity;

/** 切到第 index 个标签 */
class TabSwitchRunnable implements Runnable {
	private final PagerTabActivity activity;
	private final int index;

	TabSwitchRunnable(PagerTabActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void run() {
		activity.tabHost.setCurrentTab(index);
		activity.viewPager.setCurrentItem(index);
	}
}
