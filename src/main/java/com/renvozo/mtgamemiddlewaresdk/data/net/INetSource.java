package com.renvozo.mtgamemiddlewaresdk.data.net;

import java.util.Map;

/**
 * Where the SDK's downloads go: OkHttp by default, or the host's own client.
 */
public interface INetSource {
    void download(String method, String url, Map<String, String> headers, Map<String, String> params, IHttpCallback callback);
}
