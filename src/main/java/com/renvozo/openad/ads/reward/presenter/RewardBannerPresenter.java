/*
 * Turns a tap on the reward banner into the action the ad's target type asks for, and builds
 * download descriptions for app ads. bindAdInfo must run before startDownload, which reads the
 * target from rewardModel: 1 opens a web page, 2 asks the view to start its download widget, and 3
 * or 4 try a deep link through the tracking URL. openFallback covers a link that cannot resolve or
 * that throws. While a view is attached, every tap, whatever its target, is reported to the
 * interaction listener and the analytics object. getDownloadInfo packs an app's name, package,
 * decoded URL and version into a DownloadInfo.
 */
package com.renvozo.openad.ads.reward.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.renvozo.openad.ads.reward.RewardVideoManager;
import com.renvozo.openad.ads.reward.contract.AppDownloadContract;
import com.renvozo.openad.ads.reward.model.RewardAdInfo;
import com.renvozo.openad.common.basemvp.presenter.BasePresenter;
import com.renvozo.openad.common.download.bean.DownloadInfo;
import com.renvozo.openad.common.feature.web.WebUtils;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.bean.material.MTApp;

import java.net.URLDecoder;

public class RewardBannerPresenter extends BasePresenter<AppDownloadContract.AppDownloadView>
        implements AppDownloadContract.AppDownloadPresenter {

    private static final String TAG = "RewardVideoBannerView";
    private static final boolean DEBUG = LogUtils.isEnabled;

    private RewardAdInfo rewardModel;

    public RewardBannerPresenter() {
    }

    @Override
    public void bindAdInfo(RewardAdInfo adInfo) {
        if (DEBUG) {
            LogUtils.i(TAG, "initData:mAdRewardModel[" + adInfo + "]");
        }
        rewardModel = adInfo;
    }

    @Override
    public void startDownload() {
        if (isViewAttached()) {
            // Runs only with an attached view; other target values perform no action but are still
            // reported as clicks below.
            switch (rewardModel.getAdTarget()) {
                case 1:
                    openWebPage();
                    break;
                case 2:
                    showDownloadView();
                    break;
                case 3:
                case 4:
                    try {
                        String fullUrl = rewardModel.getTrackingUrl();
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse(fullUrl));
                        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is
                        // not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // resolveActivity returns null when no installed app handles the link,
                        // which sends the tap to the fallback instead of a failed launch.
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            LogUtils.d(" can resolve. deeplink open.");
                            getContext().startActivity(intent);
                            if (rewardModel.getAnalyzeInfo() != null) {
                                rewardModel.getAnalyzeInfo().onDeeplinkOpened("");
                            }
                        } else {
                            LogUtils.d(" can not  resolve. will choose  dp.");
                            openFallback();
                        }
                    } catch (Exception e) {
                        // A malformed URL or a failed launch also falls back.
                        e.printStackTrace();
                        LogUtils.d(" can not  resolve. deeplink  exception occored.");
                        openFallback();
                    }
                    break;
            }
            if (RewardVideoManager.getInstance().getInteractionListener() != null) {
                RewardVideoManager.getInstance().getInteractionListener().onRewardVideoClicked();
            }
            if (rewardModel != null && rewardModel.getAnalyzeInfo() != null) {
                rewardModel.getAnalyzeInfo().onClicked("");
            }
        }
    }

    private void openFallback() {
        // Target 3 falls back to the web page and target 4 to the download; any other target does
        // nothing.
        if (rewardModel.getAdTarget() == 3) {
            // deeplink 无法打开时走原链路
            openWebPage();
        } else if (rewardModel.getAdTarget() == 4) {
            showDownloadView();
        }
    }

    private void openWebPage() {
        try {
            Context context = getContext();
            // Unwraps a themed wrapper to reach the Activity beneath, since WebUtils.openUrl takes
            // an Activity; a context that is still not an Activity throws ClassCastException,
            // which the catch below absorbs.
            if (context instanceof ContextThemeWrapper &&
                    !(context instanceof Activity)) {
                context = ((ContextThemeWrapper) context)
                        .getBaseContext();
            }
            WebUtils.openUrl((Activity) context, rewardModel.getDownloadUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDownloadView() {
        try {
            // The view decides how to start the download; exceptions are caught so a tap does not
            // crash the page.
            if (view != null && view.getContext() != null) {
                view.updateState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setInstallable(boolean installable) {
        if (view != null) {
            view.isAttached();
        }
    }

    private String refreshView() {
        if (view != null) {
            view.isAttached();
        }
        return "";
    }

    @Override
    public void release() {
    }

    /**
     * Holds the last DownloadInfo built, or null after a failed build.
     */
    private DownloadInfo downloadInfo;

    /**
     * Returns null for a null app. If building fails, null is returned.
     * Debug builds throw an Error instead. An empty version string becomes 0.
     */
    @Override
    public DownloadInfo getDownloadInfo(MTApp app) {
        if (app == null) {
            return null;
        }
        try {
            String adName = app.getAppName();
            String adPkg = app.getAppPackage();
            String adVersionCode = String.valueOf(app.getAppVersion());
            String downloadUrl = app.getDownloadUrl();
            // A null or empty URL is decoded as the empty string; URLDecoder.decode rejects
            // malformed percent escapes with IllegalArgumentException, which the catch below
            // handles.
            downloadUrl = URLDecoder.decode(TextUtils.isEmpty(downloadUrl) ? "" : downloadUrl);

            // A version that is not a valid int makes Integer.valueOf throw NumberFormatException,
            // which sends the build to the catch.
            downloadInfo = new DownloadInfo(adName, adPkg, downloadUrl,
                    Integer.valueOf(TextUtils.isEmpty(adVersionCode) ? "0" : adVersionCode),
                    null);
        } catch (Exception e) {
            e.printStackTrace();
            downloadInfo = null;
            if (DEBUG) {
                throw new Error("LinkInstruction  param  invalide, please check it again.");
            }
        }
        return downloadInfo;
    }

}
