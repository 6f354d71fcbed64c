package com.elvevik.koudai.bind;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.elvevik.koudai.activity.BaseActivity;
import com.elvevik.koudai.activity.SplashActivity;
import com.elvevik.koudai.application.ElveVikApplication;
import com.elvevik.koudai.common.FileNameUtil;
import com.elvevik.koudai.util.ApkInstaller;
import com.elvevik.koudai.util.ToastUtil;
import com.elvevik.koudai.util.UpdateUtil;

import java.io.File;

public class LauncherActivity extends BaseActivity {

    @Override
    protected boolean shouldReturnToMain() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = getIntent().getStringExtra("package");
        if (TextUtils.isEmpty(packageName)) {
            finish();
        } else if (BindUtil.hasInstall(packageName)) {
            BindUtil.showShortcutInvalid(this);
            ElveVikApplication.exitApp();
        } else {
            if (!AppConfig.BIND_PACKAGE_NAME.equals(packageName)) {
                clearOverlay();
            } else {
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 提示用户修复启动问题
     */
    private void clearOverlay() {

        if (!isExternalStorageMounted()) {
            ToastUtil.makeText(this, "存储卡不可用，请检查后重试", Toast.LENGTH_SHORT).show();
            finish();
        } else {

            AlertDialog.Builder build = new AlertDialog.Builder(this);
            build.setTitle("提示");
            build.setMessage("哎哟，示例优选启动遇到问题，是否修复？");
            build.setNegativeButton("取消", new CancelListener(this));
            build.setPositiveButton("修复", new RepairListener(this));
            build.create().show();
        }
    }

    final void upgradeClient() {
        String upgradeUrl = ToastUtil.getUpgradeUrl();
        if (!TextUtils.isEmpty(upgradeUrl)) {
            boolean hasDownload = ApkInstaller.hasDownloaded(upgradeUrl);
            if (hasDownload) {
                File apkPkg = new File(UpdateUtil.DOWNLOAD_DIR, FileNameUtil.getFileName(upgradeUrl) + ".apk");
                if (apkPkg.exists()) {
                    ApkInstaller.install(apkPkg);
                }
            } else {
                UpdateUtil.download(this, upgradeUrl,"正在升级示例商城客户端...");
            }
        }
    }

    private boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
