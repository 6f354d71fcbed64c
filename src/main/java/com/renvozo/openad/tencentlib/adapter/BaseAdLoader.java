/*
 * Holds the request and IAdn shared by Tencent callback handlers, plus a validity check for the
 * request. isRequestValid needs non-null params and activity and a non-empty app id and ad
 * position id. Unlike AdLoader.preCheck, it ignores the IAdn and reports nothing.
 */
package com.renvozo.openad.tencentlib.adapter;

import android.text.TextUtils;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdn;
import com.renvozo.openad.ads.thirdsdk.bean.AdRequestParams;
import com.renvozo.openad.common.util.LogUtils;

public class BaseAdLoader {
    private static final boolean logEnabled = LogUtils.isEnabled;
    /**
     * Protected so subclasses can read them and null them on release.
     */
    protected AdRequestParams requestParams;
    protected IAdn adNetwork;

    public BaseAdLoader(AdRequestParams requestParams, IAdn adNetwork) {
        if (logEnabled) {
            LogUtils.d("TenAdLoadInteractive", "TenAdLoadInteractive() called with: requestParams = [" + requestParams + "], adNetwork = [" + adNetwork + "]");
        }
        this.requestParams = requestParams;
        this.adNetwork = adNetwork;
    }

    protected boolean isRequestValid() {
        return requestParams != null
                && requestParams.getActivity() != null
                && !TextUtils.isEmpty(requestParams.getAppid())
                && !TextUtils.isEmpty(requestParams.getAdPosId());
    }
}
