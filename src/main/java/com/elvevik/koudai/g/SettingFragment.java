package com.elvevik.koudai.g;

/** 设置 */
public class SettingFragment extends EntryListFragment {
	@Override
	protected String getTitle() {
		return "设置";
	}

	@Override
	protected void addEntries() {
		addEntry("我的账号", "MainAccountActivity");
		addEntry("服务与帮助", "ServiceActivity");
		addEntry("关于", "AboutActivity");
	}
}
