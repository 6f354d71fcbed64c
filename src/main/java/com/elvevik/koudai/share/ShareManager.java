package com.elvevik.koudai.share;

import android.content.Context;
import android.os.Messenger;

import com.elvevik.koudai.activity.LoginShareInfo;
import com.elvevik.koudai.activity.ShareParams;

/** 宝贝、主题页的分享入口，交给 ShareHelper */
public class ShareManager {
	public static Account getAccount(Context context, String type) {
		AccountInfo info = ShareHelper.getAccountInfo(context, type);
		if (info.getToken() == null) return null;
		Account account = new Account();
		account.platform = info.getPlatform();
		account.name = info.getName();
		account.nickName = info.getNickName();
		account.token = info.getToken();
		return account;
	}

	private static LoginShareInfo toShareInfo(ShareParams params) {
		LoginShareInfo info = new LoginShareInfo();
		info.id = params.id;
		info.type = params.type;
		info.platform = params.channel;
		info.title = params.title;
		info.content = params.reason;
		info.path = params.path;
		return info;
	}

	public static void share(Context context, ShareParams params) {
		ShareHelper.share(context, toShareInfo(params));
	}

	/** 先登录，结果以 what 发给 messenger */
	public static void share(Context context, ShareParams params, Messenger messenger, int what) {
		ShareHelper.requestLogin(context, toShareInfo(params), messenger, what);
	}

	/** 已登录，直接分享 */
	public static void login(Context context, LoginShareInfo info) {
		ShareHelper.share(context, info);
	}

	public static void loginWithCallback(Context context, LoginShareInfo info, Messenger messenger, int what) {
		ShareHelper.requestLogin(context, info, messenger, what);
	}

	public static void share(Context context, ShareContent content, String id) {
		ShareHelper.sendToWeixin(context, content.title, content.description, content.url);
	}

	public static void shareToWeixin(Context context, WeixinShareContent content, String id) {
		ShareHelper.sendToWeixin(context, content.title, content.description, content.url);
	}
}
