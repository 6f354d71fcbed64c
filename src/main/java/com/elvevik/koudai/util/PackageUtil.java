package com.elvevik.koudai.util;

import android.content.Context;

import com.elvevik.koudai.bind.InstallConfigConstants;

/**
 * 包名：安装配置里的宿主包名。取不到时返回 null，由调用方回退到系统包名。
 */
public class PackageUtil {
	public static String getPackageName(Context context) {
		if (context == null) return null;
		return new InstallConfigConstants().HOST_PACKAGE_NAME;
	}
}
