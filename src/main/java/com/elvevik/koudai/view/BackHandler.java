package com.elvevik.koudai.view;

/** 先让页面（或其中的 Fragment）处理返回键；处理了返回 true */
public interface BackHandler {
	boolean handleBackPress();
}
