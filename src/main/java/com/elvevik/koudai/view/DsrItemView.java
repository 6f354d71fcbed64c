package com.elvevik.koudai.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvevik.koudai.request.DsrItem;

/** 店铺的一项动态评分：名称、分数与比同行；mode 11 为紧凑（四项以上时）的一行 */
public class DsrItemView extends LinearLayout {
	private final TextView nameView;
	private final TextView scoreView;
	private final TextView compareView;

	public DsrItemView(Context context, DsrItem item) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		nameView = add(context, item.name);
		scoreView = add(context, item.score);
		compareView = add(context, item.compare);
	}

	private TextView add(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		addView(view);
		return view;
	}

	public void setMode(int mode) {
		setOrientation(mode == 11 ? HORIZONTAL : VERTICAL);
		compareView.setVisibility(mode == 11 ? GONE : VISIBLE);
	}
}
