package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean;

import android.text.TextUtils;

/**
 * Answer of one dispatch request: status, body text and time taken.
 */
public class HttpResponse2 {
    private int responseCode;
    private String content;
    private int costTime;
    private int errorCode;

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int getStatusCode() {
        return responseCode;
    }

    public int getCode() {
        return responseCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBody() {
        return content;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(content);
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public int getCostTime() {
        return costTime;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
