package com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher;

import com.renvozo.openad.ads.reward.module.videocache.library.extend.dispatcher.bean.RouteInfo;

/**
 * Chooses another route for a video URL whose server refused the last one.
 */
public interface DispatchListener {
    RouteInfo redispatch(RouteInfo lastRoute, int responseCode);
}
