package com.elvevik.koudai.activity;

/** 同 TabSwitchRunnable（postSelectTab 用） */
class SaveUserTask extends TabSwitchRunnable {
	SaveUserTask(PagerTabActivity activity, int index) {
		super(activity, index);
	}
}
