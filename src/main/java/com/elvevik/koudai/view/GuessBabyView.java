package com.elvevik.koudai.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.image.ImageCache;
import com.elvevik.koudai.request.GuessBaby;

/** 页面底部浮出的“猜你喜欢”宝贝，点击打开宝贝详情 */
public class GuessBabyView extends LinearLayout implements View.OnClickListener {
	private final GuessBaby guessBaby;

	public GuessBabyView(Context context, GuessBaby guessBaby) {
		super(context);
		this.guessBaby = guessBaby;
		LayoutInflater.from(context).inflate(R.layout.kd_guess_find_item, this, true);
		((TextView) findViewById(R.id.guess_title)).setText(guessBaby.title);
		((TextView) findViewById(R.id.guess_desc)).setText(guessBaby.price);
		ImageCache.load("picwall", guessBaby.imageUrl, (ImageView) findViewById(R.id.guess_image));
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent().setClassName(getContext(), "com.elvevik.koudai.activity.BabyDetailActivity");
		intent.putExtra("babyid", guessBaby.id);
		getContext().startActivity(intent);
		setVisibility(View.GONE);
	}
}
