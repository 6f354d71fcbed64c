package com.elvevik.koudai.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvevik.koudai.R;
import com.elvevik.koudai.image.ImageCache;
import com.elvevik.koudai.request.ShopInfo;

/** 店铺页顶部：图标、店名、说明、收藏数与收藏按钮（id collect，点击交给页面） */
public class ShopHeaderView extends LinearLayout {
	private final TextView favoriteText;

	public ShopHeaderView(Context context, ShopInfo shop) {
		super(context);
		inflate(context, R.layout.kd_shop_header, this);
		ImageCache.loadImage("shopsnap", shop.logoUrl, (ImageView) findViewById(R.id.logo));
		((TextView) findViewById(R.id.name)).setText(shop.name);
		((TextView) findViewById(R.id.description)).setText(shop.description);
		favoriteText = (TextView) findViewById(R.id.favorite_info);
		favoriteText.setText(shop.getFavoriteInfo());
		if (context instanceof View.OnClickListener) {
			findViewById(R.id.collect).setOnClickListener((View.OnClickListener) context);
		}
	}

	public void updateFavoriteInfo(String info) {
		favoriteText.setText(info);
	}
}
