package com.elvevik.koudai.g;

import com.elvevik.koudai.activity.BrandDetailActivity;
import com.elvevik.koudai.fragment.ProductListFragment;
import com.elvevik.koudai.m.BrandDetailData;
import com.elvevik.koudai.view.BackHandler;

import java.util.Iterator;
import java.util.Map;

/**
 * 品牌详情的宝贝（参数 brand_id、refer、first_page_sort_key）：第一页是品牌详情带来的宝贝（data），
 * 其后按页面选中的筛选值请求。
 */
public class BrandBabyFragment extends ProductListFragment implements BackHandler {
	private boolean initial = true;

	@Override
	protected String getPath() {
		return "brand/detail/products";
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.remove("data");
		params.put("sortKey", params.remove("first_page_sort_key"));
		Map keys = ((BrandDetailActivity) getActivity()).buildKeyMap();
		if (keys != null) {
			for (Iterator it = keys.entrySet().iterator(); it.hasNext(); ) {
				Map.Entry e = (Map.Entry) it.next();
				String key = (String) e.getKey();
				String old = params.get(key);
				params.put(key, old == null ? (String) e.getValue() : old + "," + e.getValue());
			}
		}
		return params;
	}

	@Override
	protected void load(int page) {
		BrandDetailData data = (BrandDetailData) getArguments().getSerializable("data");
		if (initial && page == 0 && data != null) {
			initial = false;
			adapter.addItems(data.getItems());
			loadingView.setVisibility(android.view.View.GONE);
		} else {
			super.load(page);
		}
	}

	/** 换了筛选值：从第一页重新请求 */
	public void reload() {
		initial = false;
		load(0);
	}

	@Override
	public boolean handleBackPress() {
		return false;
	}
}
