package com.renvozo.mtgamemiddlewaresdk.data.net;

import java.io.InputStream;

public interface IHttpCallback {

    void onResponse(InputStream response);

    void onFailure(Exception exception);
}
