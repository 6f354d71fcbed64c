package com.elvevik.koudai.activity;

import com.elvevik.koudai.fragment.BabyClusterFragment;
import com.elvevik.koudai.request.CategoryResult;

/** 簇页里的宝贝列表：簇的信息到了就更新页面的收藏按钮 */
public class ClusterFragmentHost extends BabyClusterFragment {
	private BabyClusterActivity activity;

	public ClusterFragmentHost() {
	}

	ClusterFragmentHost(BabyClusterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onResult(CategoryResult result) {
		if (activity != null) activity.updateFavoriteState(result);
	}
}
