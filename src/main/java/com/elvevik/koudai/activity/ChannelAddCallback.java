package com.elvevik.koudai.activity;

import android.content.Context;

import com.elvevik.koudai.channel.ChannelAddHelper;
import com.elvevik.koudai.channel.ChannelAddListener;
import com.elvevik.koudai.request.CategoryResult;

/** 簇页添加、删除频道之后更新页面上的簇信息 */
class ChannelAddCallback extends ChannelAddHelper {
	private final BabyClusterActivity activity;

	ChannelAddCallback(BabyClusterActivity activity, Context context, ChannelAddListener listener) {
		super(context, listener);
		this.activity = activity;
	}

	@Override
	protected void onChannelChanged(CategoryResult channel) {
		activity.clusterInfo = channel;
	}
}
