package com.elvevik.koudai.activity;

import android.view.View;

/** 标题栏返回按钮：关闭当前页面 */
class BackClickListenerImpl implements View.OnClickListener {
	private final BaseActivity activity;

	BackClickListenerImpl(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
