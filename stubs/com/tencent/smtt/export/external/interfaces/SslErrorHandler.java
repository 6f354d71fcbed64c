/*
 * Stand-in for the X5 SslErrorHandler (com.tencent.smtt.export.external.interfaces), which no registry serves.
 * It wraps the system android.webkit.SslErrorHandler.
 */
package com.tencent.smtt.export.external.interfaces;

public class SslErrorHandler {
    private final android.webkit.SslErrorHandler system;

    public SslErrorHandler(android.webkit.SslErrorHandler system) {
        this.system = system;
    }
}
