package com.renvozo.openad.ads.reward.module.videocache.library;

import java.util.HashMap;

/**
 * Mutable description of one preload or proxy request. PreloadScheduler reads the priority and
 * fills unset limits. PreloadSink checks the limits and the cancel flag on every chunk.
 */
public class ProxyRequest {

    public static final int PRIORITY_NORMAL = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_HIGHEST = 2;
    /**
     * 时长默认不限制
     */
    public static final int UNLIMITED = -1;
    /**
     * Marks a limit that PreloadScheduler should fill with its default.
     */
    public static final int NOT_SET = 0;
    private String url;
    private HashMap<String, String> headers;
    /**
     * Starts at NOT_SET so the scheduler supplies a size limit, while timeLimit starts at
     * UNLIMITED and the scheduler leaves it alone.
     */
    private int sizeLimit = 0;
    private int timeLimit = -1;
    private int priority = PRIORITY_NORMAL;
    /**
     * Set by cancel and never cleared; PreloadSink then stops the transfer on its next chunk.
     */
    private boolean cancelled;

    public ProxyRequest(String url) {
        setUrl(url);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public int getSizeLimit() {
        return sizeLimit;
    }

    public void setSizeLimit(int size) {
        sizeLimit = size;
    }

    public int getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }

}
