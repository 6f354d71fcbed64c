package com.elvevik.koudai.fragment;

/** 排行榜的一个 Tab（参数 param：TopTabItem）里的宝贝 */
public class TopPagerFragment extends ProductListFragment {
	@Override
	protected String getPath() {
		return "top/products";
	}
}
