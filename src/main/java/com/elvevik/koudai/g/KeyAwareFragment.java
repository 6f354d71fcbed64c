package com.elvevik.koudai.g;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

/** 能先于页面处理按键的 Fragment；处理了返回 true */
public class KeyAwareFragment extends Fragment {
	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/** 统计用的页面标识 */
	public String getPageKey() {
		return getClass().getSimpleName();
	}
}
