package com.elvevik.koudai.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Messenger;
import android.text.TextUtils;
import android.widget.Toast;

import com.elvevik.koudai.account.UserInfo;
import com.elvevik.koudai.activity.AuthorityActivity;
import com.elvevik.koudai.activity.LoginShareInfo;
import com.elvevik.koudai.activity.ShareActivity;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.util.ToastUtil;

import org.json.JSONObject;

/**
 * 账号与分享：第三方登录走 AuthorityActivity，微博与 QQ 空间分享走 ShareActivity，微信分享交给微信。
 * 登录用户存在设置 "user_info"（JSON）里。
 */
public class ShareHelper {
	public static AccountInfo getAccountInfo(Context context, String type) {
		return new AccountInfo(context, type);
	}

	public static AccountInfo getAccount(Context context, String type) {
		return getAccountInfo(context, type);
	}

	public static UserInfo getUserInfo(Context context) {
		return readUserInfo(context, new UserInfo());
	}

	protected static <T extends UserInfo> T readUserInfo(Context context, T into) {
		String json = PreferenceUtil2.getString(context, "user_info");
		if (!TextUtils.isEmpty(json)) {
			try {
				into.fill(new JSONObject(json));
			} catch (Exception e) {
			}
		}
		return into;
	}

	public static void saveUserInfo(Context context, UserInfo info) {
		try {
			PreferenceUtil2.putString(context, "user_info", info.toJson().toString());
		} catch (Exception e) {
		}
	}

	/** 打开分享页，登录方式为 info.platform */
	public static void share(Context context, LoginShareInfo info) {
		Intent intent = new Intent(context, ShareActivity.class);
		intent.putExtra("shareInfo", info);
		intent.putExtra("loginType", info.platform);
		context.startActivity(intent);
	}

	/** 先登录 info.platform；结果以 what 发给 messenger（可为 null） */
	public static void requestLogin(Context context, LoginShareInfo info, Messenger messenger, int what) {
		Intent intent = new Intent(context, AuthorityActivity.class);
		intent.putExtra("loginType", info.platform);
		intent.putExtra("data", info);
		intent.putExtra("messageType", what);
		if (messenger != null) intent.putExtra("handler", messenger);
		context.startActivity(intent);
	}

	public static void share(Context context, ShareInfo info, String id) {
		shareToWeixin(context, info, id);
	}

	public static void shareToWeixin(Context context, ShareInfo info, String id) {
		sendToWeixin(context, info.title, TextUtils.isEmpty(info.description) ? info.content : info.description,
				TextUtils.isEmpty(info.url) ? info.jumpUrl : info.url);
	}

	/** 把标题、说明与链接交给微信；没装微信时提示 */
	static void sendToWeixin(Context context, String title, String text, String url) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.setPackage("com.tencent.mm");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, (text == null ? "" : text + " ") + (url == null ? "" : url));
		send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(send);
		} catch (ActivityNotFoundException e) {
			ToastUtil.makeText(context, "没有安装微信", Toast.LENGTH_SHORT).show();
		}
	}
}
