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
import com.elvevik.koudai.request.GuessShop;

/** 页面底部浮出的“猜你喜欢”店铺，点击打开店铺详情 */
public class GuessShopView extends LinearLayout implements View.OnClickListener {
	private final GuessShop guessShop;

	public GuessShopView(Context context, GuessShop guessShop) {
		super(context);
		this.guessShop = guessShop;
		LayoutInflater.from(context).inflate(R.layout.kd_guess_find_item, this, true);
		((TextView) findViewById(R.id.guess_title)).setText(guessShop.name);
		((TextView) findViewById(R.id.guess_desc)).setText("");
		ImageCache.load("shopsnap", guessShop.logoUrl, (ImageView) findViewById(R.id.guess_image));
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent().setClassName(getContext(), "com.elvevik.koudai.activity.ShopDetailNewActivity");
		intent.putExtra("subappname", guessShop.id);
		getContext().startActivity(intent);
		setVisibility(View.GONE);
	}
}
