/*
 * Stand-in for the X5 WebResourceResponse (com.tencent.smtt.export.external.interfaces), which no registry serves.
 * It wraps the system android.webkit.WebResourceResponse.
 */
package com.tencent.smtt.export.external.interfaces;

public class WebResourceResponse {
    private final android.webkit.WebResourceResponse system;

    public WebResourceResponse(android.webkit.WebResourceResponse system) {
        this.system = system;
    }
}
