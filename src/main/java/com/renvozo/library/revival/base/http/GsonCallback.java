/*
 * Turns a string HTTP response into a typed result and calls at most one of three hooks. Bodies
 * with a 2xx status are parsed with Gson into the class from getDataClass and passed to onSuccess.
 * A body that Gson rejects as malformed goes to onParseError, and any other status goes to
 * onHttpError with the raw body.
 */
package com.renvozo.library.revival.base.http;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvozo.network.http.response.StringCallback;
import com.renvozo.library.revival.base.util.LogUtils2;

import java.util.List;
import java.util.Map;

/**
 * 利用gson自动解析json响应数据.
 *
 * @param <DATA> 数据类
 */
public abstract class GsonCallback<DATA> extends StringCallback {

    private Gson gson = new Gson();

    @Override
    public void onResponse(int code, Map<String, List<String>> headers, String stringData) {
        // Only 200 through 299 count as success; a 304 or a 404, for example, goes to onHttpError.
        if (code >= 200 && code < 300) {
            DATA data;
            try {
                data = gson.fromJson(stringData, getDataClass());
            } catch (JsonSyntaxException e) {
                LogUtils2.logException("data error! ", e);
                onParseError(code, headers, stringData);
                return;
            }
            onSuccess(code, headers, data);
        } else {
            LogUtils2.error("Get revival app data failed! status code=" + code);
            onHttpError(code, headers, stringData);
        }
    }

    /**
     * 返回需要解析的类对象.
     */
    protected abstract Class<DATA> getDataClass();

    /**
     * 请求成功且数据解析成功.
     */
    protected abstract void onSuccess(int code, Map<String, List<String>> headers, DATA data);

    /**
     * http请求错误.
     */
    protected abstract void onHttpError(int code, Map<String, List<String>> headers, String errorString);

    /**
     * json数据解析错误.
     *
     * @param errorString http数据
     */
    protected abstract void onParseError(int code, Map<String, List<String>> headers, String errorString);

}
