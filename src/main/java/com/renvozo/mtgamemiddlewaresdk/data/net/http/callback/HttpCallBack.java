/*
 * Typed OkHttp callback: it reads the whole body as text and parses it with JsonUtil into the
 * class given to the constructor. It sends the result to onSuccess, and sends an empty body, a
 * null parse result or any exception to onFailure(String).
 */
package com.renvozo.mtgamemiddlewaresdk.data.net.http.callback;

import android.text.TextUtils;

import com.renvozo.egretgame.utils.LogUtil;
import com.renvozo.mtgamemiddlewaresdk.utils.JsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class HttpCallBack<T> implements Callback {
    /**
     * Passed in explicitly because T is erased at runtime and the parser needs the concrete class.
     */
    private Class<T> mClass;

    public abstract void onFailure(String msg);

    public abstract void onSuccess(T data);

    public HttpCallBack(Class<T> cls) {
        mClass = cls;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        onFailure(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // The HTTP status code is not checked, so a non-2xx reply with a JSON body is parsed
            // like any other.
            String content = "";
            if (response.body() != null) {
                content = response.body().string();
            }

            if (!TextUtils.isEmpty(content)) {
                if (LogUtil.isEnabled) {
                    LogUtil.d("onResponse: " + content);
                }
                // A null parse result is reported as a failure rather than passed to onSuccess.
                T t = JsonUtil.fromJson(content, mClass);
                if (t != null) {
                    onSuccess(t);
                } else {
                    onFailure("json解析数据response为空");
                }
            } else {
                onFailure("数据response为空");
            }
        } catch (Throwable t) {
            onFailure("数据response抛了异常: " + t.getMessage());
        }
    }
}
