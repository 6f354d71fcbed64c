/*
 * Stand-in for the X5 WebResourceRequest (com.tencent.smtt.export.external.interfaces), which no registry serves.
 * It wraps the system android.webkit.WebResourceRequest.
 */
package com.tencent.smtt.export.external.interfaces;

public class WebResourceRequest {
    private final android.webkit.WebResourceRequest system;

    public WebResourceRequest(android.webkit.WebResourceRequest system) {
        this.system = system;
    }
}
