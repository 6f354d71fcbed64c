package com.renvozo.openad.ads.thirdsdk.adn.interfaces;

import com.renvozo.openad.ads.thirdsdk.bean.AdInitParams;

/**
 * One third-party ad network adapter, built by class name. init answers the adapter library's
 * version code (3005001 for this SDK) once the network's own SDK has been started.
 */
public interface IAdn {
    int init(AdInitParams adInitParams);
}
