package com.elvevik.koudai.util;

import android.content.Context;
import android.widget.Toast;

/** 提示与屏幕尺寸 */
public class CommonUtil {
	public static Toast makeToast(Context context, String text, int duration) {
		return ToastUtil.makeText(context, text, duration);
	}

	public static int getScreenWidth(Context context) {
		return ToastUtil.getScreenWidth(context);
	}
}
