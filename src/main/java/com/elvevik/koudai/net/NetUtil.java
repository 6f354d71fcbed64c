package com.elvevik.koudai.net;

import android.content.Context;
import android.util.Base64;

import com.elvevik.koudai.util.ToastUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** 网页页提交给服务器的公共参数与加密请求体（encryType=1：AES，密钥取前 16 字节，Base64） */
public class NetUtil {
	/** 公共参数（ToastUtil.getCommonParams 的各项）；withUser 为 true 时加上登录令牌 */
	public static Map<String, String> getCommonParams(Context context, boolean withUser) {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : ToastUtil.getCommonParams(context).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) params.put(pair.substring(0, eq), pair.substring(eq + 1));
		}
		if (withUser) {
			String token = com.elvevik.koudai.share.ShareHelper.getUserInfo(context).token;
			if (token != null) params.put("token", token);
		}
		return params;
	}

	public static String toJson(Map map) {
		return new JSONObject(map).toString();
	}

	public static String encrypt(byte[] data, String key) throws Exception {
		byte[] keyBytes = new byte[16];
		byte[] given = key.getBytes("UTF-8");
		System.arraycopy(given, 0, keyBytes, 0, Math.min(given.length, 16));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
		return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
	}
}
