package com.elvevik.koudai.g;

/** 分类与搜索 */
public class CategoryFragment extends EntryListFragment {
	@Override
	protected String getTitle() {
		return "搜索";
	}

	@Override
	protected void addEntries() {
		addEntry("搜索宝贝和店铺", "SearchNewActivity");
	}
}
