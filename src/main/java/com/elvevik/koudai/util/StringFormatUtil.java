package com.elvevik.koudai.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 把毫秒时间的文字写成“MM月dd日 HH:mm开始” */
public class StringFormatUtil {
	public static String format(String millis) {
		try {
			return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis))) + "开始";
		} catch (NumberFormatException e) {
			return "";
		}
	}
}
