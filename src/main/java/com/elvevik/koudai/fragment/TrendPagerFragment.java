package com.elvevik.koudai.fragment;

import com.elvevik.koudai.request.CategoryResult;
import com.elvevik.koudai.request.TrendTabItem;

import java.util.HashMap;
import java.util.Map;

/**
 * 潮流的一个 Tab（参数 param：TrendTabItem）里的宝贝。第一页按域名留在 cache 里，
 * 翻回这个 Tab 时不再请求；页面关闭时清掉。
 */
public class TrendPagerFragment extends ProductListFragment {
	public static Map<String, CategoryResult> cache;

	private String domainName() {
		return ((TrendTabItem) getArguments().getSerializable("param")).domainName;
	}

	@Override
	protected String getPath() {
		return "trend/products";
	}

	@Override
	protected void load(int page) {
		CategoryResult cached = cache == null || page != 0 ? null : cache.get(domainName());
		if (cached == null) {
			super.load(page);
		} else {
			adapter.clear();
			adapter.addItems(cached.items);
			loadingView.setVisibility(android.view.View.GONE);
		}
	}

	@Override
	protected void onResult(CategoryResult result) {
		if (cache == null) cache = new HashMap<String, CategoryResult>();
		if (!cache.containsKey(domainName())) cache.put(domainName(), result);
	}
}
