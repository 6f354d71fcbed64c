package com.renvozo.mtgamemiddlewaresdk.data.net.http.constants;

/**
 * Time-outs of the SDK's OkHttp client, in milliseconds.
 */
public class HttpParams {
    public static final long SOCKET_CONNECT_TIME_OUT = 15000;
    public static final long SOCKET_READ_TIME_OUT = 30000;
    public static final long SOCKET_WRITE_TIME_OUT = 30000;
}
