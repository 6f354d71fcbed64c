package com.elvevik.koudai.view;

/** 页面自己处理“更多”菜单里的分享 */
public interface OnShareMenuListener extends LoadMoreListener2 {
}
