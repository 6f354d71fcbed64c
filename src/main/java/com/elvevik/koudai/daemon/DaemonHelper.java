package com.elvevik.koudai.daemon;

import com.elvevik.koudai.request.PendingRequest;
import com.elvevik.koudai.util.ConfigCache;
import com.elvevik.koudai.util.ToastUtil;

import org.json.JSONObject;

/** 后台刷新服务器下发的配置（getConfig.do），存进 ConfigCache */
public class DaemonHelper {
	public static void refresh() {
		new PendingRequest(ToastUtil.getAppContext(), null, null) {
			@Override
			protected String getPath() {
				return "getConfig.do";
			}

			@Override
			protected Object parse(JSONObject data) {
				ConfigCache.saveConfig(context, data);
				return data;
			}
		}.send();
	}
}
