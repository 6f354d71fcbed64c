package com.elvevik.koudai.activity;

import android.app.Activity;
import android.content.Context;

import com.elvevik.koudai.channel.ChannelAddListener;

import java.util.List;

/** 取消收藏宝贝，之后发本地广播 com.android.action.del_fav_product（"id"） */
class UncollectAction extends CollectAction {
	UncollectAction(Context context, ChannelAddListener listener, Activity activity, String reqId) {
		super(context, listener, activity, reqId);
	}

	boolean uncollect(List<String> ids) {
		for (String id : ids) {
			if (removeChannel(product(id))) announce("com.android.action.del_fav_product", id);
		}
		return true;
	}
}
