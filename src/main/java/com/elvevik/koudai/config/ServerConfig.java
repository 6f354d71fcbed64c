package com.elvevik.koudai.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.elvevik.koudai.R;
import com.elvevik.koudai.util.ToastUtil;

/**
 * 商城服务器地址。默认值是字符串资源 kd_data_server / kd_update_server，
 * 调试页（或测试）写入默认设置 "data_server" / "update_server" 后以设置为准。
 */
public class ServerConfig {
	/** 数据服务器（以 / 结尾） */
	public static String dataServer;
	/** 升级服务器 */
	public static String updateServer;
	/** 分享链接用的数据服务器地址 */
	public static String serverUrl;
	public static String baseUrl;
	public static String BASE_URL;

	static {
		if (ToastUtil.getAppContext() != null) load(ToastUtil.getAppContext());
	}

	public static void load(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String data = prefs.getString("data_server", "");
		String update = prefs.getString("update_server", "");
		dataServer = TextUtils.isEmpty(data) ? context.getString(R.string.kd_data_server) : data;
		updateServer = TextUtils.isEmpty(update) ? context.getString(R.string.kd_update_server) : update;
		serverUrl = baseUrl = BASE_URL = dataServer;
	}

	public static String getDataServer() {
		if (dataServer == null && ToastUtil.getAppContext() != null) load(ToastUtil.getAppContext());
		return dataServer;
	}
}
