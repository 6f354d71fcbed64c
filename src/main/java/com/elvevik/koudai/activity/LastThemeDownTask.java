package com.elvevik.koudai.activity;

/** “已是最后一个主题”提示显示一会儿后，结束这次拉动 */
class LastThemeDownTask implements Runnable {
	private final ThemeDetailActivity activity;

	LastThemeDownTask(ThemeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.setLoadMode(false);
	}
}
