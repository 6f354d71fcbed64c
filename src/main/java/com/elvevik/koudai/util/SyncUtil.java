package com.elvevik.koudai.util;

import android.content.Context;

import com.elvevik.koudai.channel.ChannelAddHelper;
import com.elvevik.koudai.request.CategoryResult;
import com.elvevik.koudai.share.ShareHelper;

import java.util.List;

/**
 * 把导入的淘宝收藏并进本地收藏：type 1 为店铺（设置 kd_favorite_shops），0 为宝贝（kd_favorite_products）。
 * 登录后（有令牌）才能与服务器同步。
 */
public class SyncUtil {
	public static boolean canSync() {
		Context context = ToastUtil.getAppContext();
		return context != null && ShareHelper.getUserInfo(context).token != null;
	}

	public static void syncItems(int type, List ids) {
		Context context = ToastUtil.getAppContext();
		ChannelAddHelper store = new ChannelAddHelper(context, null, type == 1 ? "kd_favorite_shops" : "kd_favorite_products") {
		};
		for (Object id : ids) {
			CategoryResult item = new CategoryResult();
			item.id = String.valueOf(id);
			store.addChannel(item);
		}
	}
}
