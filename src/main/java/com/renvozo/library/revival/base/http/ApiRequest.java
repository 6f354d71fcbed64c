/*
 * Describes one API call as base URL, path, optional query, params, headers, tag and callback, and
 * hands itself to the shared HttpManager, which reads these getters to build the request and run
 * it either blocking or on OkHttp's queue.
 */
package com.renvozo.library.revival.base.http;

import com.renvozo.network.http.callback.HttpCallback;

import java.util.Map;

/**
 * 调用API请求接口.
 */
public abstract class ApiRequest<CALLBACK extends HttpCallback> {
    /**
     * @return 基础host.
     */
    public abstract String getBaseUrl();

    public String buildUrl() {
        String suffix = getPath();
        String query = getQuery();
        // The query is appended with no separator, so path "/apps" and query "?id=3" give
        // "/apps?id=3"; a null query leaves only the path.
        if (query == null) {
            return suffix;
        } else {
            return suffix + query;
        }
    }

    public abstract String getPath();

    public String getQuery() {
        return null;
    }

    public abstract Map<String, String> getParams();

    public abstract Map<String, String> getHeaders();

    /**
     * @return （可选）请求标识, 用于取消请求.
     */
    public Object getTag() {
        // Each request object is its own tag by default.
        return this;
    }

    /**
     * @return （可选）响应解析及结果回调, 若"空", 无回调, 与内部实现相关.
     */
    public abstract CALLBACK getCallback();

    /**
     * 同步执行请求.
     */
    public void execute() {
        HttpManager.getInstance().execute(this);
    }

    /**
     * 异步执行请求.
     */
    public void enqueue() {
        HttpManager.getInstance().enqueue(this);
    }
}
