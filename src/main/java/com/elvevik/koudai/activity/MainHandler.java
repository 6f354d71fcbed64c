package com.elvevik.koudai.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elvevik.koudai.request.RequestError;

import java.lang.ref.WeakReference;

/**
 * 把请求的返回交给页面：what 是请求号，obj 是结果或 RequestError，data 里的 "path" 交给 onRequestPath。
 */
class MainHandler extends Handler {
	private final WeakReference<BaseActivity> activityRef;

	MainHandler(BaseActivity activity) {
		super(Looper.getMainLooper());
		activityRef = new WeakReference<BaseActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		BaseActivity activity = activityRef.get();
		if (activity == null || activity.isFinishing()) return;
		String path = msg.peekData() == null ? null : msg.peekData().getString("path");
		if (path != null) activity.onRequestPath(msg.what, path);
		if (msg.obj instanceof RequestError) {
			activity.onRequestError(msg.what, (RequestError) msg.obj);
		} else {
			activity.onRequestResult(msg.what, msg.obj);
		}
	}
}
