package com.elvevik.koudai.fragment;

/** 特卖惠的一个分类（参数 param：CategoryItem，showType，productId）里的宝贝 */
public class PromotionListFragment extends ProductListFragment {
	@Override
	protected String getPath() {
		return "promotion/products";
	}
}
