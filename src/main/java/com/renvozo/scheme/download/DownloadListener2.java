package com.renvozo.scheme.download;

/**
 * 下载监听
 */
public interface DownloadListener2 {
    /**
     * APK下载开始
     *
     * @param requestId    下载请求ID
     * @param url          下载地址
     * @param destFilePath 下载目标文件路径
     */
    void onDownloadStart(long requestId, String url, String destFilePath);
}
