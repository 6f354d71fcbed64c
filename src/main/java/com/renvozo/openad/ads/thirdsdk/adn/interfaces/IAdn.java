package com.renvozo.openad.ads.thirdsdk.adn.interfaces;

import com.renvozo.openad.ads.thirdsdk.bean.AdInitParams;
import com.renvozo.openad.ads.thirdsdk.bean.AdRequestParams;
import com.renvozo.openad.ads.thirdsdk.bean.PriorityConfig;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.analyze.OnMonitEventListener;
import com.renvozo.openad.data.callback.CustomAdListener;

/**
 * One third-party ad network adapter, built by class name. init answers the adapter library's
 * version code (3005001 for this SDK) once the network's own SDK has been started.
 */
public interface IAdn {
    int init(AdInitParams adInitParams);

    void load3rdTemplateAd(AdRequestParams params, IAdnCallback callback);

    void loadNativeAd(AdRequestParams params, CustomAdListener customAdListener);

    void cancel(int cancelReason, String msg);

    void on3rdSdkSucc(IAdnData adnData);

    void on3rdSdkFail(MeituAdException e);

    void onSuccess(PriorityConfig priorityConfig, IAdnData adnData);

    void onFailed(PriorityConfig priorityConfig, MeituAdException e);

    void onTimeout();

    OnMonitEventListener getReportBean();
}
