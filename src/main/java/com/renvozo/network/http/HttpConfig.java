package com.renvozo.network.http;

import okhttp3.Dns;

/**
 * Client settings: timeouts in milliseconds, an optional DNS and whether every certificate the
 * platform trusts is accepted.
 */
public class HttpConfig {
    private final int connectTimeout;
    private final int readTimeout;
    private final int writeTimeout;
    private final Dns dns;
    private final boolean trustAllCertificates;

    public HttpConfig(int connectTimeout, int readTimeout, int writeTimeout, Dns dns, boolean trustAllCertificates) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.dns = dns;
        this.trustAllCertificates = trustAllCertificates;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public Dns getDns() {
        return dns;
    }

    public boolean isTrustAllCertificates() {
        return trustAllCertificates;
    }
}
