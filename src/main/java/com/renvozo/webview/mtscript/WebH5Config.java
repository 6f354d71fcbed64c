/*
 * Holds capture settings; MediaFileUtils reads savePath through CommonWebView.getWebH5Config(),
 * and a non-empty value replaces the public DCIM/Camera folder for new image and video paths,
 * while title and extraParams are simple holders.
 */
package com.renvozo.webview.mtscript;

import java.util.HashMap;

/**
 * 拍照的相关配置
 */
public class WebH5Config {

    private String title;

    /**
     * 相片的保存路径
     */
    private String savePath;

    /**
     * 额外添加的参数
     */
    private HashMap<String, String> extraParams;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public HashMap<String, String> getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(HashMap<String, String> extraParams) {
        this.extraParams = extraParams;
    }
}
