package com.elvevik.koudai.bind;

import android.content.Context;

/**
 * 绑定应用安装后稍后执行：上报安装。
 */
class PostInstallTask implements Runnable {
    private final BindReceiver receiver;
    private final Context context;

    PostInstallTask(BindReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        receiver.reportInstall(context);
    }
}
