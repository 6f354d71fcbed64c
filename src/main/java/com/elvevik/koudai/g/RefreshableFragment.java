package com.elvevik.koudai.g;

/** 首页 Tab 的 Fragment：再次点击当前 Tab 时刷新 */
public abstract class RefreshableFragment extends KeyAwareFragment {
	public abstract void refresh();
}
