package com.elvevik.koudai.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvevik.koudai.activity.ShopDetailNewActivity;
import com.elvevik.koudai.model.AttributeValue;
import com.elvevik.koudai.request.ShopProducts;
import com.elvevik.koudai.view.BackHandler;

import java.util.List;
import java.util.Map;

/**
 * 店铺的宝贝（参数 products、shopID、refer、tabIndex：0 全部，1 新品，2 热卖）。上方是店铺分类，
 * 选了分类就按分类向服务器取这家店的宝贝；返回键先取消所选分类。
 */
public class ShopProductsFragment extends ProductListFragment implements BackHandler, View.OnClickListener {
	private boolean initial = true;

	private AttributeValue selected() {
		ShopDetailNewActivity activity = (ShopDetailNewActivity) getActivity();
		return activity == null || activity.getShopInfo() == null ? null : activity.getShopInfo().getSelectedCategory();
	}

	@Override
	protected String getPath() {
		return "shop/products";
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		params.remove("products");
		AttributeValue category = selected();
		if (category != null) params.put("category", category.getValue());
		return params;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = super.onCreateView(inflater, container, savedInstanceState);
		ShopProducts products = (ShopProducts) getArguments().getSerializable("products");
		LinearLayout bar = new LinearLayout(getActivity());
		for (AttributeValue category : products.categories) {
			TextView chip = new TextView(getActivity());
			chip.setPadding(24, 16, 24, 16);
			chip.setText(category.getName());
			chip.setTag(category);
			chip.setOnClickListener(this);
			bar.addView(chip);
		}
		HorizontalScrollView scroll = new HorizontalScrollView(getActivity());
		scroll.addView(bar);
		listView.addHeaderView(scroll);
		return root;
	}

	@Override
	protected void load(int page) {
		if (initial && page == 0) {
			initial = false;
			ShopProducts products = (ShopProducts) getArguments().getSerializable("products");
			int tab = getArguments().getInt("tabIndex", 0);
			List list = tab == 1 ? products.newProducts : tab == 2 ? products.hotProducts : products.products;
			adapter.addItems(list);
			loadingView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
			if (adapter.getCount() == 0) loadingView.showNoData();
		} else {
			super.load(page);
		}
	}

	public void refresh() {
		load(0);
	}

	@Override
	public void onClick(View v) {
		((ShopDetailNewActivity) getActivity()).onCategorySelected((AttributeValue) v.getTag());
	}

	@Override
	public boolean handleBackPress() {
		if (selected() == null) return false;
		((ShopDetailNewActivity) getActivity()).onCategorySelected(null);
		return true;
	}
}
