package com.renvozo.webview.mtscript;

/**
 * 宿主执行 JS 时的事件监听
 */
public interface ScriptEventListener {
}
