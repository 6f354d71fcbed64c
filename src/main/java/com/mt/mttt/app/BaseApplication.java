package com.mt.mttt.app;

import android.app.Application;
import android.text.TextUtils;

import com.elvevik.koudai.application.ElveVikApplication;
import com.elvevik.koudai.util.PackageUtil;

public class BaseApplication extends Application {

	private static BaseApplication instance = null;

	/**
	 * 获取Application对象
	 */
	public static Application getInstance() {
		return instance;
	}
	
	@Override
	public String getPackageName() {
		// Falls back to the platform package name when PackageUtil gives null or an empty string.
		String packageName = PackageUtil.getPackageName(this);
		if(TextUtils.isEmpty(packageName)){
			packageName = super.getPackageName();
		}
	    return packageName;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Both steps run before AppInitializer.init, so init code can already reach the
		// application through ElveVikApplication and getInstance().
		ElveVikApplication.setApplication(this);
		instance = this;
		AppInitializer.init();
	}

}
