package com.renvozo.pluginlib.request;

/**
 * Shared helper instance of Requests; requests are run by HttpRequestExecutor.
 */
public class HttpHelper {
}
