package com.elvevik.koudai.util;

/**
 * 宝贝详情页使用的设置读写，与 PreferenceUtil2 同一份存储。
 */
public class PrefUtil extends PreferenceUtil2 {
	public static boolean writeFile(String dirPath, String fileName, byte[] data) {
		return saveFile(dirPath, fileName, data);
	}
}
