/*
 * Contract for choosing the url a video request uses: dispatch builds a RequestInfo for a
 * requested file, and checkProgress and getTopQualityIndex report download progress and failures
 * back by index.
 */
package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.connection.ConnectionFactory;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.c.playstats.CacheLogger;
import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.FileBean;
import com.renvozo.openad.ads.reward.module.videocache.library.request.RequestInfo;

public interface Dispatcher {

    RequestInfo dispatch(ConnectionFactory connectionFactory, CacheLogger stats, FileBean userFilterFileBean);

    boolean checkProgress(RequestInfo requestInfo, int Index, long progress);

    int getTopQualityIndex(RequestInfo requestInfo, int Index);
}
