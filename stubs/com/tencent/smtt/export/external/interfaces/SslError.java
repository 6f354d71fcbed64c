/*
 * Stand-in for the X5 SslError (com.tencent.smtt.export.external.interfaces), which no registry serves.
 * It wraps the system android.net.http.SslError.
 */
package com.tencent.smtt.export.external.interfaces;

public class SslError {
    private final android.net.http.SslError system;

    public SslError(android.net.http.SslError system) {
        this.system = system;
    }
}
