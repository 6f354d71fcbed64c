/*
 * Plugs the toutiao SDK into the app's ad scheduler through IAdn. init starts the SDK with the app
 * id. load3rdTemplateAd checks the request, stores the callback, priority config and report
 * listener, and picks a loader by ad kind. It passes itself in, so the loader reports back through
 * on3rdSdkSucc or on3rdSdkFail. scheduleState gates those results: only state 2, set at load,
 * reaches onSuccess or onFailed. cancel sets 4 and onTimeout sets 3, so late results are
 * discarded. Success, failure, cancel and timeout all end in release.
 */
package com.renvozo.openad.toutiaolib;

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

public class Toutiao implements IAdn {

    /**
     * Stored per load and cleared by release, so each outcome reaches it at most once per
     * load3rdTemplateAd call.
     */
    private IAdnCallback callback;
    private PriorityConfig priorityConfig;
    private OnMonitEventListener reportListener;

    /**
     * Set to 2 by load3rdTemplateAd, 3 by onTimeout and 4 by cancel. release does not reset it, so
     * it keeps its last value between loads.
     */
    @ScheduleInfoImpl.ScheduleState private int scheduleState;
    /**
     * Selects the loader (1, 3, 6 or 11) and gates which kinds onSuccess passes on. release resets
     * it to 1.
     */
    @BaseAdResponseBean.AdKind private int adKind;

    @Override
    public int init(AdInitParams adInitParams) {
        // Returns 0 when there are no params or the app id is empty, and the SDK is not started.
        if (null == adInitParams || TextUtils.isEmpty(adInitParams.getAppid())) {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork] [toutiao] init failed. AdRequestParams  or  appid is null.");
            }

            return 0;
        }

        new ToutiaoAdLoader().init(adInitParams.getAppid(), adInitParams.getApplicationContext());
        // fixed code returned once the SDK init has been started
        return 3005001;
    }

    @Override
    public void load3rdTemplateAd(AdRequestParams params, IAdnCallback callback) {
        if (LogUtils.isEnabled) {
            LogUtils.d("  [AdNetwork]" + " [toutiao] load3rdTemplateAd .");
        }
        // Stored before validation so that onFailed can report a bad request to this caller.
        this.callback = callback;
        if (null == params || TextUtils.isEmpty(params.getAdPosId())) {

            if (LogUtils.isEnabled) {
                LogUtils.d("  [AdNetwork]" + " [toutiao]  priority not usable.sdkName: requestParams not right.");
            }
            // A bad request is reported with code -2105 and a null config. scheduleState is left
            // as it was.
            onFailed(null, new MeituAdException(-2105, " requestParam bean not right."));
            return;
        }
        PriorityConfig priorityConfig1 = params.getPriorityConfig();
        if (null == priorityConfig1) {
            if (LogUtils.isEnabled) {
                LogUtils.d("  [AdNetwork]" + " [toutiao]  priority not usable.sdkName: requestParams not right.");
            }
            onFailed(null, new MeituAdException(-2105, " requestParam bean not right."));
            return;
        }
        // State 2 must be set before a loader starts, because on3rdSdkSucc and on3rdSdkFail
        // discard results in any other state.
        scheduleState = 2;
        priorityConfig = priorityConfig1;
        OnMonitEventListener reportListener = params.getNormalLinkMonitor();
        this.reportListener = reportListener;
        adKind = params.getAdKind();
        switch (adKind) {
            case 1:
                new ToutiaoAdLoader().loadSplash(params, Toutiao.this);
                break;
            case 3:
                new ToutiaoAdLoader().loadBanner(params, Toutiao.this);
                break;
            case 6:
                new ToutiaoAdLoader().loadInfoFlow(params, Toutiao.this);
                break;
            case 11:
                new ToutiaoAdLoader().loadRewardVideo(params, Toutiao.this);
                break;
            // For any other kind, no loader runs and neither callback is called for this request.
            default:
                break;
        }
    }

    @Override
    public void loadNativeAd(AdRequestParams adRequestParams, CustomAdListener customAdListener) {

    }

    @Override
    public void cancel(int cancelReason, String msg) {
        if (LogUtils.isEnabled) {
            LogUtils.d("  [AdNetwork]" + " [toutiao]  cancel." + "code：" + cancelReason + ",msg:" + msg + ",scheduleState:" + scheduleState);
        }
        // State 4 makes a result that arrives after cancel be discarded. A late success is
        // destroyed rather than delivered.
        scheduleState = 4;
        if (null != reportListener) {
            reportListener.onLoad3rdSdk(cancelReason, msg, "toutiao");
        }
        release();
    }

    @Override
    public void on3rdSdkSucc(IAdnData iAdnData) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork]" + " [toutiao]  succ. on3rdSdkSucc " + " invoked." + "scheduleState:" + scheduleState);
        }
        // A success that comes after cancel or timeout is destroyed, so the loaded ad is not left
        // unused. A late failure is simply ignored.
        if (scheduleState == 2) {
            onSuccess(priorityConfig, iAdnData);
        } else {
            if (LogUtils.isEnabled) {
                LogUtils.d(" [AdNetwork]" + " [toutiao]  succ. on3rdSdkSucc " + " schduleState not right,will call destroy:" + scheduleState);
            }
            if (null != iAdnData) {
                iAdnData.destroy();
            }
        }
    }

    @Override
    public void on3rdSdkFail(MeituAdException e) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork]" + " [toutiao]  failed. on3rdSdkFail " + " invoked." + "scheduleState:" + scheduleState);
        }
        if (scheduleState == 2) {
            onFailed(priorityConfig, e);
        }
    }

    @Override
    public void onSuccess(PriorityConfig priorityConfig, IAdnData iAdnData) {

        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork]" + " [toutiao]  succ. onSuccess " + " invoked." + "(null == mAdnCallback):" + (null == callback));
        }
        // The 200 report goes out only when a callback exists. After release, a repeat call finds
        // callback null and delivers nothing.
        if (null != callback) {
            switch (adKind) {
                case 1:
                case 3:
                case 6:
                case 11:
                    callback.onLoad3rdSucc(priorityConfig, iAdnData);
                    break;
                default:
                    break;
            }
            if (null != reportListener) {
                reportListener.onLoad3rdSdk(200, "", "toutiao");
            }
        }
        release();
    }

    @Override
    public void onFailed(PriorityConfig priorityConfig, MeituAdException e) {
        if (LogUtils.isEnabled) {
            LogUtils.d(" [AdNetwork]" + " [toutiao]" + " failed. onFailed " + " invoked." + "(null == mAdnCallback):" + (null == callback));
        }
        if (null != callback) {
            callback.onError(priorityConfig, e);
        }
        if (null != reportListener) {
            // The message stays empty when no exception is given, so the 300 report always has a
            // non-null message.
            String msg = "";
            if (null != e) {
                msg = e.getErrorMessage();
            }
            reportListener.onLoad3rdSdk(300, msg, "toutiao");
        }
        release();
    }

    @Override
    public void onTimeout() {
        if (LogUtils.isEnabled) {
            LogUtils.d("  [AdNetwork]" + " [toutiao]  priority not usable.sdkName: requestParams not right.");
        }
        // State 3 makes any result that arrives after the timeout be dropped by on3rdSdkSucc and
        // on3rdSdkFail.
        scheduleState = 3;
        if (null != reportListener) {
            reportListener.onLoad3rdSdk(400, "timeout", "toutiao");
        }
        release();
    }

    @Override
    public OnMonitEventListener getReportBean() {
        return reportListener;
    }


    private void release() {
        if (LogUtils.isEnabled) {
            LogUtils.d("  [AdNetwork]" + " [toutiao]  release.");
        }
        // scheduleState is not touched here; only the next load3rdTemplateAd changes it back to 2.
        callback = null;
        priorityConfig = null;
        reportListener = null;
        adKind = 1;
    }
}
