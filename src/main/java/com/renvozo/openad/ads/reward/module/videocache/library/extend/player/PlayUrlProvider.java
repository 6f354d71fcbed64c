/*
 * Contract that PlayController fulfils: it adds url resolution, stats response building, dispatch
 * listener wiring and download error state to the PlayEventListener callbacks.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.player;

import android.content.Context;

import com.renvozo.openad.ads.reward.module.videocache.library.ProxyServer;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.DispatchListener;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.stats.ResponseInfo;

public interface PlayUrlProvider extends PlayEventListener {

    int NO_INDEX = -1;

    String resolveUrl(Context context, ProxyServer server, PlayRequest url);

    ResponseInfo buildResponse(int source, boolean supportH265);

    void setDownloadListener(DispatchListener listener);

    int isAbEnabled();

    boolean isDownloadError();
}
