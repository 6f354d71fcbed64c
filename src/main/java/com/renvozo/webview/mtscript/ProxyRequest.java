package com.renvozo.webview.mtscript;

import java.util.HashMap;

/**
 * 页面发起的代理请求, 交给宿主执行
 */
public class ProxyRequest {
    public boolean isMtProxy;
    public String url;
    public HashMap<String, String> params;
    public int timeoutInterval;
}
