package com.renvozo.network.http;

import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * One HTTP request: base url plus path, form parameters and headers. With a parameter map (even an
 * empty one) it is sent as a form POST, without one as a GET.
 */
public class DownloadTask implements com.renvozo.net.download.DownloadTask {
    private final String baseUrl;
    private final String path;
    private final Map<String, String> parameter;
    private final Map<String, String> headers;
    private Object tag;
    private volatile Call call;

    public DownloadTask(String baseUrl, String path, Map<String, String> parameter, Map<String, String> headers) {
        this.baseUrl = baseUrl;
        this.path = path;
        this.parameter = parameter;
        this.headers = headers;
    }

    @Override
    public String getUrl() {
        return path == null ? baseUrl : baseUrl + path;
    }

    /**
     * Identifies the task's download records; the url stands for it.
     */
    @Override
    public String getId() {
        return getUrl();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public Request buildOkHttpRequest() {
        Request.Builder builder = new Request.Builder().url(getUrl()).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (parameter != null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : parameter.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.post(form.build());
        }
        return builder.build();
    }
}
