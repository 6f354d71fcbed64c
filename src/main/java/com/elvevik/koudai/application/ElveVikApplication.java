/*
 * Application class that, after its parent's crash-handler setup, registers itself with ToastUtil
 * and BindUtil. It offers a lazily created LocalBroadcastManager, which exitApp uses to send the
 * ACTION_EXIT_APP broadcast. checkUpgrade keeps an old/new version-name pair in preferences. The
 * package name reported to callers comes from PackageUtil when that gives one.
 */
package com.elvevik.koudai.application;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.elvevik.koudai.bind.BindUtil;
import com.elvevik.koudai.util.PackageUtil;
import com.elvevik.koudai.util.PreferenceUtil2;
import com.elvevik.koudai.util.ToastUtil;

import org.json.JSONObject;

public class ElveVikApplication extends CrashApplication {
    // 本地广播管理器
    private static LocalBroadcastManager mLocalBroadcatManager = null;

    /**
     * 退出应用的 广播
     */
    public static final String ACTION_EXIT_APP = "com.elvevik.koudai.exit_app";

    /**
     * 返回本地广播管理器
     *
     * @return LocalBroadcastManager
     */
    public static LocalBroadcastManager getLocalBroadcastManager() {
        // Built from ToastUtil.getAppContext(), which onCreate sets through setApplication. Use it
        // only after that has run.
        if (null == mLocalBroadcatManager) {
            mLocalBroadcatManager = LocalBroadcastManager.getInstance(ToastUtil.getAppContext());
        }
        return mLocalBroadcatManager;
    }

    public static void setApplication(Application appliaction) {
        ToastUtil.setAppContext(appliaction);
        BindUtil.setBindConfig(appliaction);
    }
    
	/**
	 * Returns null when nothing is stored or the stored JSON can't be read or lacks a key. All
	 * errors are swallowed.
	 */
	private InstallInfo getVersionInfo() {
		InstallInfo installInfo = null;
		try {
			String installInfoStr = PreferenceUtil2.getString(getApplicationContext(),
					"app_install_info");
			if (!TextUtils.isEmpty(installInfoStr)) {
				JSONObject installInfoObj = new JSONObject(installInfoStr);
				installInfo = new InstallInfo();
				installInfo.oldVersionName = installInfoObj.getString("oldVersionName");
				installInfo.newVersionName = installInfoObj.getString("newVersionName");
			}
		} catch (Exception e) {

		}
		return installInfo;
	}
    
	private void updateVersionInfo(String oldVersionName, String newVersionName) {
		try {
			JSONObject installInfoObj = new JSONObject();
			installInfoObj.put("oldVersionName", oldVersionName);
			installInfoObj.put("newVersionName", newVersionName);
			PreferenceUtil2.putString(getApplicationContext(), "app_install_info", installInfoObj.toString());
		} catch (Exception e) {

		} 
	}
    
	/**
	 * On the first run at 2.0 it stores old=new=2.0. A later run at 2.1 stores old=2.0, new=2.1.
	 * Running 2.1 again changes nothing.
	 */
	public void checkUpgrade() {
		InstallInfo savedInstallInfo = getVersionInfo();
		String currentVersionName = ToastUtil.getVersionName(getApplicationContext());
		if (savedInstallInfo == null) {
			updateVersionInfo(currentVersionName, currentVersionName);
		} else {
			if (!currentVersionName.equals(savedInstallInfo.newVersionName)) {
				updateVersionInfo(savedInstallInfo.newVersionName, currentVersionName);
			}
		}
	}

    /**
     * 发广播 退出应用
     */
    public static void exitApp() {
        Intent intent = new Intent();
        intent.setAction(ACTION_EXIT_APP);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        getLocalBroadcastManager().sendBroadcast(intent);
    }

    @Override
    public String getPackageName() {
        // Falls back to the framework's name when PackageUtil returns null or an empty string.
        String pkgName = PackageUtil.getPackageName(this);
        if (TextUtils.isEmpty(pkgName)) {
            pkgName = super.getPackageName();
        }
        return pkgName;
    }

    @Override
    public void onCreate() {
        // Calls the parent first so the crash handler is installed before the context is shared.
        super.onCreate();
        setApplication(this);
        com.elvevik.koudai.flurry.android.a_2.a(false);
    }
}
