package com.elvevik.koudai.view;

/** 页面是否允许手势返回 */
public interface BackHandler {
	boolean isBackEnabled();
}
