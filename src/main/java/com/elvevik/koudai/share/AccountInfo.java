package com.elvevik.koudai.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvevik.koudai.account.UserInfo;
import com.elvevik.koudai.config.ServerConfig;

/**
 * 一种登录方式（sina、qq、taobao）的账号：登录页地址、标题，登录后得到的昵称与令牌存在设置 kd_account_&lt;type&gt; 里。
 */
public class AccountInfo {
	private final SharedPreferences prefs;
	private final String loginType;

	public AccountInfo(Context context, String loginType) {
		this.loginType = loginType == null ? "sina" : loginType;
		this.prefs = context.getSharedPreferences("kd_account_" + this.loginType, Context.MODE_PRIVATE);
	}

	public String getLoginType() {
		return loginType;
	}

	public String getPlatform() {
		return loginType;
	}

	public String getTitle() {
		if ("qq".equals(loginType)) return "QQ登录";
		if ("taobao".equals(loginType)) return "淘宝登录";
		return "新浪微博登录";
	}

	/** 数据服务器上这种方式的登录页，登录成功后跳到 success.html?koudaitoken=..&nickname=.. */
	public String getLoginUrl() {
		return ServerConfig.getDataServer() + "login.do?type=" + loginType + "&platform=android";
	}

	public String getToken() {
		return prefs.getString("token", null);
	}

	public void setToken(String token) {
		prefs.edit().putString("token", token).apply();
	}

	public String getNickName() {
		return prefs.getString("nickname", null);
	}

	public void setNickname(String nickname) {
		prefs.edit().putString("nickname", nickname).apply();
	}

	public String getName() {
		return getNickName();
	}

	/** 登录后交给调用页面的用户：令牌与昵称 */
	public UserInfo getUserInfo() {
		UserInfo user = new UserInfo();
		user.token = getToken();
		user.name = getNickName();
		return user;
	}
}
