/*
 * Pairs the presenter and view interfaces for an app-download screen tied to a reward ad. The
 * presenter is given a RewardAdInfo through bindAdInfo, looks up a DownloadInfo for an MTApp and
 * starts downloads, while the view redraws on updateState and reports through isAttached whether
 * it is attached.
 */
package com.renvozo.openad.ads.reward.contract;

import com.renvozo.openad.ads.reward.model.RewardAdInfo;
import com.renvozo.openad.common.basemvp.view.BaseView;
import com.renvozo.openad.common.download.bean.DownloadInfo;
import com.renvozo.openad.data.bean.material.MTApp;

public class AppDownloadContract {

    public interface AppDownloadPresenter {
        DownloadInfo getDownloadInfo(MTApp app);

        void startDownload();

        void bindAdInfo(RewardAdInfo adInfo);

        void setInstallable(boolean installable);

        void release();
    }

    public interface AppDownloadView extends BaseView<AppDownloadPresenter> {
        void updateState();

        boolean isAttached();
    }
}
