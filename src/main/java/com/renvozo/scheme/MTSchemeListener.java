package com.renvozo.scheme;

import android.content.Context;

import com.renvozo.scheme.download.DownloadListener2;

import java.util.Map;

/**
 * Scheme跳转结果监听
 */
public interface MTSchemeListener extends DownloadListener2 {

    /**
     * Scheme跳转结果回调
     *
     * @param context 应用Context
     * @param result  跳转类型
     * @param params  Scheme参数
     */
    void onSchemeResult(Context context, int result, Map<String, String> params);

    /**
     * Scheme跳转回调
     *
     * @param context    应用Context
     * @param isLocal    是否本地加载
     * @param url        加载的URL
     * @param data       附加数据
     * @param newOptions WebView参数
     */
    void onSchemeAction(Context context, boolean isLocal, String url, String data, WebViewOptions newOptions);
}
