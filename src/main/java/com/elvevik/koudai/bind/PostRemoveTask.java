package com.elvevik.koudai.bind;

import android.content.Context;

/**
 * 绑定应用卸载后稍后执行：上报卸载，并重新创建商城的快捷方式。
 */
class PostRemoveTask implements Runnable {
    private final BindReceiver receiver;
    private final Context context;

    PostRemoveTask(BindReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        receiver.reportUninstall(context);
        BindUtil.createBindShortCut(context);
    }
}
