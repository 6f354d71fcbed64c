/*
 * Adapts one Tencent ad request to the IAdn contract. load3rdTemplateAd checks the request and
 * records its callback, priority config, monitor and kind, then hands off to a fresh AdLoader
 * chosen by kind. The loaders answer through on3rdSdkSucc and on3rdSdkFail, which reach onSuccess
 * or onFailed only while the schedule state is still loading. onTimeout and cancel move the state
 * on, so late results are destroyed or dropped. onSuccess, onFailed, onTimeout and cancel all end
 * in release, which clears the callback and monitor so a second outcome reaches nobody.
 */
package com.renvozo.openad.tencentlib;

import android.text.TextUtils;

import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdn;
import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdnCallback;
import com.renvozo.openad.ads.thirdsdk.adn.interfaces.IAdnData;
import com.renvozo.openad.ads.thirdsdk.bean.AdInitParams;
import com.renvozo.openad.ads.thirdsdk.bean.AdRequestParams;
import com.renvozo.openad.ads.thirdsdk.bean.BaseAdResponseBean;
import com.renvozo.openad.ads.thirdsdk.bean.PriorityConfig;
import com.renvozo.openad.ads.thirdsdk.schedule.scheduleinfo.ScheduleInfoImpl;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.analyze.OnMonitEventListener;
import com.renvozo.openad.data.callback.CustomAdListener;
import com.renvozo.openad.tencentlib.adapter.AdLoader;

public class Tencent implements IAdn {
    /**
     * Receives the final success or error. It is set on each load and cleared by release, so it is
     * null before the first load and after an outcome has been delivered.
     */
    private IAdnCallback callback;
    @ScheduleInfoImpl.ScheduleState
    private int scheduleState;// 2 while loading, 3 after timeout, 4 after cancel; ads delivered outside state 2 are destroyed.
    private PriorityConfig priorityConfig;
    private OnMonitEventListener monitorListener;
    /**
     * Kind of the current request. onSuccess forwards ads only for kinds 1, 3, 6 and 11, and
     * release resets it to 1.
     */
    @BaseAdResponseBean.AdKind
    private int adKind;

    public Tencent() {
    }

    /**
     * Drops the per-request references after an outcome. scheduleState is left as it is, so it
     * alone decides how late loader callbacks are handled.
     */
    private void release(){
        if (LogUtils.isEnabled) {
            LogUtils.d(AD_NETWORK_STR + "tencent]  release.");
        }
        callback = null;
        priorityConfig = null;
        monitorListener = null;
        adKind = 1;
    }


    @Override
    public void load3rdTemplateAd(AdRequestParams requestParams, IAdnCallback adnCallback) {
        if (LogUtils.isEnabled) {
            LogUtils.d(AD_NETWORK_STR + "tencent] load adKind :"+(null != requestParams ? requestParams.getAdKind() : null));
        }
        // Stored before validation so that the failure below can still reach the caller through
        // onFailed.
        callback = adnCallback;
        if (null == requestParams || TextUtils.isEmpty(requestParams.getAdPosId())
                || null == requestParams.getPriorityConfig()) {
            if (LogUtils.isEnabled) {
                LogUtils.d(AD_NETWORK_STR + "tencent]  priority not usable.sdkName: requestParams not right.");
            }
            // priorityConfig is passed as null because the request's own config may be the missing
            // part.
            onFailed(null, new MeituAdException(-2105, " requestParam bean not right."));
            return;
        }

        // Set before any loader starts. A loader's preCheck can call on3rdSdkFail on this thread,
        // and that call is ignored unless the state is already 2.
        scheduleState = 2;

        priorityConfig = requestParams.getPriorityConfig();
        // Must be assigned before a loader is built, because InfoFlowListener reads it through
        // getReportBean in its constructor.
        monitorListener = requestParams.getNormalLinkMonitor();
        adKind = requestParams.getAdKind();
        // Each kind gets a new AdLoader, so that loader's splash and banner null-guards never
        // block a later request. A kind not listed here starts no loader and reports no outcome.
        switch (requestParams.getAdKind()) {
            case 6:
                AdLoader infoFlowAdLoader = new AdLoader();
                infoFlowAdLoader.loadInfoFlow(requestParams, this);
                break;
            case 1:
                if (LogUtils.isEnabled) {
                    LogUtils.d(AD_NETWORK_STR + "tencent] loadSplash .canLoadSplash: "+true);
                }
                new AdLoader().loadSplash(requestParams, this);
                break;
            case 11:
                new AdLoader().loadRewardVideo(requestParams, this);
                break;
            case 3:
                AdLoader bannerLoader = new AdLoader();
                bannerLoader.loadBanner(requestParams, this);
                break;
        }
    }

    @Override
    public void loadNativeAd(AdRequestParams requestParams, CustomAdListener customAdListener) {

    }

    @Override
    public void onSuccess(PriorityConfig priorityConfig, IAdnData adnData) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent]  succ. onSuccess  invoked.(null == mAdnCallback):" + (null == callback));
        }
        // The 200 monitor event is tied to a live callback. After release both are null, so a
        // repeated success is dropped without being reported.
        if (null != callback) {
            // Only the four kinds that load3rdTemplateAd dispatches are forwarded as loaded ads.
            if(adKind == 1
                    ||adKind==3
                || adKind==6
                    || adKind==11
            ){
                callback.onLoad3rdSucc(priorityConfig, adnData);
            }
            if(null !=monitorListener){
                monitorListener.onLoad3rdSdk(200, "", "gdt");
            }

        }
        release();
    }

    @Override
    public void onFailed(PriorityConfig priorityConfig, MeituAdException e) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent] failed. onFailed  invoked.(null == mAdnCallback):" + (null == callback));
        }
        if (null != callback) {
            callback.onError(priorityConfig, e);
        }
        // The 300 event is sent even when no callback is set. Its message is empty when no
        // exception was given.
        if(null !=monitorListener){
            monitorListener.onLoad3rdSdk(300, e == null ? "" : e.getErrorMessage(), "gdt");
        }
        release();
    }

    /**
     * Prefix for log lines; callers append the network name and a closing bracket.
     */
    private static final String AD_NETWORK_STR = "  [AdNetwork] [";

    @Override
    public void on3rdSdkSucc(IAdnData adnData) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent]  succ. on3rdSdkSucc  invoked.scheduleState:" + scheduleState);
        }
        // Only a result that arrives while loading becomes a success. After a timeout or cancel,
        // the ad object is destroyed here because no callback will receive it.
        if (scheduleState == 2) {
            onSuccess(priorityConfig, adnData);
        } else {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [tencent]  succ. on3rdSdkSucc  schduleState not right,will call destroy:" + scheduleState);
            }
            if (null != adnData) {
                adnData.destroy();
            }
        }

    }

    @Override
    public void onTimeout() {
        if (LogUtils.isEnabled) {
            LogUtils.d(AD_NETWORK_STR + "tencent]  priority not usable.sdkName: requestParams not right.");
        }
        // Moving off state 2 makes later loader results be destroyed (success) or ignored
        // (failure). The caller's callback is not told of the timeout here.
        scheduleState = 3;

        if (null != monitorListener) {
            monitorListener.onLoad3rdSdk(400, "timeout", "gdt");
        }
        release();
    }

    @Override
    public void cancel(int code, String msg) {
        if (LogUtils.isEnabled) {
            LogUtils.d(AD_NETWORK_STR + "tencent]  cancel.code：" + code + ",msg:" + msg);
        }

        // The caller's code and message go to the monitor unchanged, and later loader results are
        // then destroyed or ignored.
        scheduleState = 4;
        if (null != monitorListener) {
            monitorListener.onLoad3rdSdk(code, msg, "gdt");
        }
        release();

    }

    @Override
    public void on3rdSdkFail(MeituAdException e) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork] [tencent]  failed. on3rdSdkFail  invoked.scheduleState:" + scheduleState);
        }
        // Failures after a timeout or cancel are dropped silently, since those paths have already
        // reported and released.
        if (scheduleState == 2) {
            onFailed(priorityConfig, e);
        }
    }


    /**
     * Read by InfoFlowListener when it is constructed. Returns null before a load and after
     * release.
     */
    @Override
    public OnMonitEventListener getReportBean() {
        return monitorListener;
    }

    @Override
    public int init(AdInitParams initParams) {
        // The result is 3005001 when initParams carries a non-empty app id, and 0 when the params
        // or app id are missing. Nothing else is initialised here.
        int error = 3005001;
        if (null == initParams || TextUtils.isEmpty(initParams.getAppid())) {
            error = 0;
            if (LogUtils.isEnabled) {
                LogUtils.d("init failed. AdRequestParams  or  appid is null.");
            }
        }
        return error;
    }


}
