package com.elvevik.koudai.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.elvevik.koudai.g.RefreshableFragment;

/** 再点一次选中标签的标记：刷新当前页 */
class LoadUserTask implements View.OnClickListener {
	private final PagerTabActivity activity;

	LoadUserTask(PagerTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Fragment fragment = activity.getCurrentFragment();
		if (fragment instanceof RefreshableFragment) ((RefreshableFragment) fragment).refresh();
	}
}
