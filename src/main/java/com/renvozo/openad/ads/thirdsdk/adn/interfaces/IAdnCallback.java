package com.renvozo.openad.ads.thirdsdk.adn.interfaces;

import com.renvozo.openad.ads.thirdsdk.bean.PriorityConfig;
import com.renvozo.openad.data.MeituAdException;

/**
 * How an adapter reports its load to the schedule.
 */
public interface IAdnCallback {
    void onLoad3rdSucc(PriorityConfig priorityConfig, IAdnData adnData);

    void onError(PriorityConfig priorityConfig, MeituAdException exception);
}
