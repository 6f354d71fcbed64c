/*
 * Callback pair for a network request: the response stream, or the failure.
 */
package com.renvozo.mtgamemiddlewaresdk.data.net;

import java.io.IOException;
import java.io.InputStream;

public interface IHttpCallback {

    void onResponse(InputStream response) throws IOException;

    void onFailure(Exception exception);
}
