package com.elvevik.koudai.util;

/** 手机被摇了一下 */
public interface ShakeEventListener {
	void onShakeEvent();
}
