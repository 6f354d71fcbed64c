package com.elvevik.koudai.util;

import android.view.ViewGroup;
import android.widget.TextView;

/** 店铺评分或服务标记的显示：商城（type 1）显示分数，其他把“|”分隔的各项逐个列出 */
public class ShopScoreUtil {
	public static void showScore(int type, String score, ViewGroup parent) {
		parent.removeAllViews();
		if (score == null || score.length() == 0) return;
		String[] parts = type == 1 ? new String[] { "评分 " + score } : score.split("\\|");
		for (String part : parts) {
			TextView view = new TextView(parent.getContext());
			view.setText(part);
			view.setPadding(0, 0, 12, 0);
			parent.addView(view);
		}
	}
}
