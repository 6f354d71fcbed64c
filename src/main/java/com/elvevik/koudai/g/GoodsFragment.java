package com.elvevik.koudai.g;

import com.elvevik.koudai.fragment.ProductListFragment;
import com.elvevik.koudai.request.CategoryResult;

import java.util.Map;

/** 品牌街一个分组（参数 entry_id、type）的宝贝；第一个分组带着已取到的宝贝（data） */
public class GoodsFragment extends ProductListFragment {
	private boolean initial = true;

	@Override
	protected String getPath() {
		return "brand/products";
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.remove("data");
		return params;
	}

	@Override
	protected void load(int page) {
		CategoryResult data = (CategoryResult) getArguments().getSerializable("data");
		if (initial && page == 0 && data != null) {
			initial = false;
			adapter.addItems(data.items);
			loadingView.setVisibility(android.view.View.GONE);
		} else {
			super.load(page);
		}
	}
}
