package com.elvevik.koudai.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elvevik.koudai.util.ToastUtil;

import java.net.URLEncoder;
import java.util.IdentityHashMap;
import java.util.Map;

/** 同 NetUtil，另有拼接查询串与网络类型 */
public class NetUtils extends NetUtil {
	public static Map<String, String> getCommonParams(Context context) {
		return getCommonParams(context, false);
	}

	/** 公共参数在前、特殊参数在后，拼成 "a=1&b=2"（值经 URL 编码） */
	public static String buildQuery(Map<String, String> common, IdentityHashMap<String, String> special) {
		StringBuilder sb = new StringBuilder();
		for (Map<String, String> params : new Map[] { common, special }) {
			if (params == null) continue;
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (e.getValue() == null) continue;
				if (sb.length() > 0) sb.append('&');
				try {
					sb.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
				} catch (Exception ex) {
				}
			}
		}
		return sb.toString();
	}

	/** 0 为 WiFi，1 为移动网络，-1 为没有网络 */
	public static int getNetworkType() {
		Context context = ToastUtil.getAppContext();
		ConnectivityManager cm = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) return -1;
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 0 : 1;
	}
}
