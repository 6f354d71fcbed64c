package com.elvevik.koudai.common;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.security.MessageDigest;

/**
 * 文件名与存储路径：地址取 MD5 作文件名，图片存到存储卡的“口袋购物”目录。
 */
public class FileNameUtil {
	public static String getFileName(String url) {
		return encode(url);
	}

	/** 字符串的 MD5（十六进制） */
	public static String encode(String text) {
		if (text == null) text = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] digest = md.digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return String.valueOf(text.hashCode());
		}
	}

	public static String getSdCardPath() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String getSavePath() {
		return getSdCardPath() + File.separator + "口袋购物";
	}

	public static byte[] toBytes(Bitmap bitmap) {
		if (bitmap == null) return null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}
}
