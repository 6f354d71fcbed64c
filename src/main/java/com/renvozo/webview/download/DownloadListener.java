package com.renvozo.webview.download;

/**
 * 下载开始的回调
 */
public interface DownloadListener {
    /**
     * @param url      下载地址
     * @param savePath 下载文件的保存路径
     */
    void onDownloadStart(String url, String savePath);
}
