package com.elvevik.koudai.popup;

import android.widget.ListAdapter;

/** 给“更多”弹出菜单提供各项的视图 */
public interface MorePopupCallback extends ListAdapter {
}
