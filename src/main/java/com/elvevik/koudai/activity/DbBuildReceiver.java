package com.elvevik.koudai.activity;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.elvevik.koudai.R;

/** 好店分组的宫格：columnCount 列的模板，放进页面的 R.id.gridView */
class DbBuildReceiver extends PullTemplate {
	DbBuildReceiver(Activity activity, Context context, int columnCount) {
		super(activity, context, columnCount);
		((ViewGroup) activity.findViewById(R.id.gridView)).addView(getView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	public String getTemplateName() {
		return "shop_group";
	}
}
