package com.elvevik.koudai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.elvevik.koudai.channel.ChannelAddHelper;
import com.elvevik.koudai.channel.ChannelAddListener;
import com.elvevik.koudai.request.CategoryResult;

import java.util.List;

/**
 * 收藏宝贝：宝贝 id 记在设置 kd_favorite_products 里（连同详情页上的宝贝名称与收藏时页面的 path），
 * 之后发本地广播 com.android.action.add_fav_product（"id"）。
 */
class CollectAction extends ChannelAddHelper {
	final String reqId;
	private final Activity activity;

	CollectAction(Context context, ChannelAddListener listener, Activity activity, String reqId) {
		super(context, listener, "kd_favorite_products");
		this.reqId = reqId;
		this.activity = activity;
	}

	static CategoryResult product(String id) {
		CategoryResult product = new CategoryResult();
		product.id = id;
		return product;
	}

	void announce(String action, String id) {
		LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action).putExtra("id", id));
	}

	/** ids 为宝贝 id 的列表 */
	boolean collect(Object ids) {
		for (Object id : (List) ids) {
			CategoryResult product = product((String) id);
			if (activity instanceof BabyDetailActivity && ((BabyDetailActivity) activity).babyItem != null) {
				product.name = ((BabyDetailActivity) activity).babyItem.getName();
			}
			if (addChannel(product)) announce("com.android.action.add_fav_product", (String) id);
		}
		return true;
	}
}
