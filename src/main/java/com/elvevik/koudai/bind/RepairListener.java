package com.elvevik.koudai.bind;

import android.content.DialogInterface;

/** 修复：下载或安装新的客户端 */
class RepairListener implements DialogInterface.OnClickListener {
    private final LauncherActivity activity;

    RepairListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.upgradeClient();
        activity.finish();
    }
}
