package com.elvevik.koudai.bind;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.elvevik.koudai.application.ElveVikApplication;
import com.elvevik.koudai.log.Logger;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.util.ApkInstaller;
import com.elvevik.koudai.util.PreferenceUtil;

import java.io.File;

/**
 * 监听绑定应用的安装、卸载广播
 *
 */
public class BindReceiver extends BroadcastReceiver{
    private static Logger logger = LoggerFactory.getLogger();

    private long randomDelay() {
        return (int)(( Math.random() *3000));
    }

    void reportInstall(Context context) {
        if (isReported("add_report")) {
            logger.debug("received app install，but reported by other");
        } else {
            PreferenceUtil.putBoolean("add_report", true);
            logger.debug("received app install");
        }

    }

    private boolean isReported(String key) {
        return false;
    }

    final void reportUninstall(Context context) {
        if (isReported("remove_report")) {
            logger.debug("received app unstall，but reported by other");
        } else {
            PreferenceUtil.putBoolean("remove_report", true);
            logger.debug("received app unstall");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String dataString = intent.getDataString();

        if (action.equals(Intent.ACTION_PACKAGE_ADDED)
                && !TextUtils.isEmpty(dataString)
                && dataString.indexOf(AppConfig.BIND_PACKAGE_NAME) != -1
                && !AppConfig.BIND_PACKAGE_NAME.equals(context.getPackageName())) {
            BindUtil.deleteBindShortCut(context);

            com.igexin.b.a_2.a().b(context);
            if (AppConfig.isBindApp()) {
                ElveVikApplication.exitApp();
            }

            new Handler().postDelayed(new PostInstallTask(this,context), randomDelay());

            logger.debug("bind app has installed");
        } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)
                && !TextUtils.isEmpty(dataString)
                && dataString.indexOf(AppConfig.BIND_PACKAGE_NAME) != -1
                && !AppConfig.BIND_PACKAGE_NAME.equals(context.getPackageName())) {
                new Handler().postDelayed(new PostRemoveTask(this,context), randomDelay());
        }
        else if(action.equals("com.elvevik.bind.install")){
            String filePath = intent.getStringExtra("filePath");
            if(!TextUtils.isEmpty(filePath)){
                File apkFile = new File(filePath);
                if(apkFile.exists()){
                    ApkInstaller.install(apkFile);
                }
            }
        }
    }
}
