/*
 * Single-method callback that hands a DownloadInfo result to its implementer.
 */
package com.renvozo.net.http;

import com.renvozo.net.DownloadInfo;

public interface ResultCallback {
    public void onResult(DownloadInfo downloadInfo);
}
