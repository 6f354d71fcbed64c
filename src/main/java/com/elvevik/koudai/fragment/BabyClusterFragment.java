package com.elvevik.koudai.fragment;

/** 簇页的宝贝：参数 guessid、guessname、refer_path */
public class BabyClusterFragment extends ProductListFragment {
	@Override
	protected String getPath() {
		return "cluster/products";
	}
}
