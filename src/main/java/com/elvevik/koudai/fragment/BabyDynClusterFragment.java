package com.elvevik.koudai.fragment;

import com.elvevik.koudai.activity.BabyDynClusterActivity;
import com.elvevik.koudai.request.CategoryResult;

/** 动态簇的宝贝：参数 guessid（簇）、column_id、guessname、refer_path；标题随返回的簇名 */
public class BabyDynClusterFragment extends ProductListFragment {
	@Override
	protected String getPath() {
		return "cluster/dynamic";
	}

	@Override
	protected void onResult(CategoryResult result) {
		if (getActivity() instanceof BabyDynClusterActivity) {
			((BabyDynClusterActivity) getActivity()).setTitle(result.name);
		}
	}
}
