/*
 * A banner or close-page card for a reward ad that renders the ad's image and texts and routes
 * taps to RewardBannerPresenter. The isClosePage attribute is read before inflation and picks both
 * the layout and the click wiring. In banner form the whole root is the click target, while the
 * close-page form has a close icon and a download widget. For targets 2 and 4 it sets up the
 * system download widget and passes the download's outcome to a VolumeListener. A rewardClicked
 * flag, taken from a Switchable, is saved and restored in a Bundle alongside the superclass state.
 */
package com.renvozo.openad.ads.reward.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvozo.openad.ads.reward.contract.AppDownloadContract;
import com.renvozo.openad.ads.reward.contract.Switchable;
import com.renvozo.openad.ads.reward.model.RewardAdInfo;
import com.renvozo.openad.ads.reward.module.player.control.VolumeListener;
import com.renvozo.openad.ads.reward.presenter.RewardBannerPresenter;
import com.renvozo.openad.common.basemvp.view.AbsMvpFrameLayout;
import com.renvozo.openad.common.download.bean.DownloadInfo;
import com.renvozo.openad.common.download.listener.DownloadListener2;
import com.renvozo.openad.common.download.widget.SystemDownloadWidget;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.toast.ToastUtils;
import com.renvozo.openad.data.MeituAdManager;
import com.renvozo.openad.data.R;

public class RewardVideoBannerView
        extends AbsMvpFrameLayout<RewardBannerPresenter, AppDownloadContract.AppDownloadPresenter>
        implements AppDownloadContract.AppDownloadView {

    private static final String TAG = "RewardVideoBannerView";
    private static final boolean DEBUG = LogUtils.isEnabled;

    private InterceptClickRelativeLayout interceptLayout;
    private ImageView closeImage;
    private ImageView logoImage;
    private TextView titleText;
    private TextView descriptionText;
    private Button jumpButton;
    private SystemDownloadWidget downloadWidget;

    /**
     * Fixed at construction from the XML attribute and decides which views exist, so closeImage
     * stays null in banner mode and interceptLayout stays null in close-page mode.
     */
    private boolean isClosePage;

    /**
     * Shared by the banner and download-widget taps; a tap within 500 ms of the last accepted tap
     * is dropped.
     */
    private long lastClickTime = 0;
    private RewardFinishListener finishListener;
    private Switchable downloadClickListener;
    private VolumeListener dialogShowListener;
    private boolean rewardClicked = false;

    public RewardVideoBannerView(Context context) {
        this(context, null);
    }

    public RewardVideoBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes must be read first, because initViews and bindClicks branch on isClosePage.
        readAttributes(context, attrs);
        initViews(context);
        bindClicks();
    }

    public void readAttributes(Context context, AttributeSet attr) {
        if (attr != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attr,
                    R.styleable.mtb_RewardVideoBannerAdvertiseView);
            isClosePage =
                    typedArray.getBoolean(R.styleable.mtb_RewardVideoBannerAdvertiseView_isClosePage,
                            false);
            typedArray.recycle();
        }
    }

    private void initViews(Context context) {
        if (isClosePage) {
            inflate(context, R.layout.mtb_layout_reward_video_close_advertise, this);
            closeImage = findViewById(R.id.image_close);
        } else {
            inflate(context, R.layout.mtb_layout_reward_video_banner_advertise, this);
            interceptLayout = findViewById(R.id.root_view);
        }

        logoImage = findViewById(R.id.image_advertise_logo);
        titleText = findViewById(R.id.text_title);
        titleText.setIncludeFontPadding(false);
        descriptionText = findViewById(R.id.text_description);
        jumpButton = findViewById(R.id.button_jump);
        downloadWidget = findViewById(R.id.systemDownloadText);
    }

    private void bindClicks() {
        if (!isClosePage) {
            interceptLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: taps at 1000 ms and 1300 ms start one download, since the timestamp
                    // updates only on accepted taps.
                    if (System.currentTimeMillis() - lastClickTime < 500) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    presenter.startDownload();
                }
            });
        } else {
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing calls presenter.release before telling the finish listener.
                    presenter.release();
                    if (finishListener != null) {
                        finishListener.onRewardFinish();
                    }
                }
            });
            downloadWidget.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (System.currentTimeMillis() - lastClickTime < 500) {
                        return;
                    }
                    lastClickTime = System.currentTimeMillis();
                    presenter.startDownload();
                    downloadWidget.onClickDownload();
                }
            });
        }
        jumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.startDownload();
            }
        });
    }

    /**
     * Called by the presenter for download targets: swaps the jump button for the download widget
     * and starts the widget's download, but only when a download widget was found in the layout.
     */
    @Override
    public void updateState() {
        if (downloadWidget != null) {
            downloadWidget.setVisibility(VISIBLE);
            jumpButton.setVisibility(GONE);
            downloadWidget.onClickDownload();
        }
    }

    public void setDownloadClickedListener(Switchable downloadClickListener) {
        this.downloadClickListener = downloadClickListener;
        if (this.downloadClickListener != null) {
            // Copies the switch state once at registration; it is then only saved and restored
            // with the view state.
            rewardClicked = this.downloadClickListener.isSwitched();
        }
    }

    public void setDialogShowOrNotListener(VolumeListener dialogShowListener){
        this.dialogShowListener=dialogShowListener;
    }

    public void updateView(RewardAdInfo adRewardModel) {
        if (DEBUG) {
            LogUtils.i(TAG, "updateView:adRewardModel[" + adRewardModel + "]");
        }
        // The presenter is bound even to a null model, so later taps see the same null.
        presenter.bindAdInfo(adRewardModel);
        if (adRewardModel == null) {
            return;
        }

        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getContext())
                .load(adRewardModel.getDescription())
                .apply(options)
                .into(logoImage);
        titleText.setText(adRewardModel.getIconUrl());
        descriptionText.setText(adRewardModel.getLandingUrl());

        // Targets 2 and 4 both prepare the download widget because target 4 falls back to
        // downloading when its deep link fails; 2 shows the widget directly, while 4 shows the
        // jump button first.
        if (adRewardModel.getAdTarget() == 2 || adRewardModel.getAdTarget() == 4) {
            DownloadInfo downloadInfo = presenter.getDownloadInfo(adRewardModel.getApp());
            downloadWidget.setup(downloadInfo);
            setDownloadCallback(adRewardModel);//注册下载状态
            downloadWidget.setText(adRewardModel.getDeepLinkUrl());
            jumpButton.setText(adRewardModel.getDeepLinkUrl());
            downloadWidget.setup(downloadInfo);
            if (adRewardModel.getAdTarget() == 2) {
                jumpButton.setVisibility(GONE);
                downloadWidget.setVisibility(VISIBLE);
            } else {
                jumpButton.setVisibility(VISIBLE);
                downloadWidget.setVisibility(GONE);
            }
        } else {
            jumpButton.setText(adRewardModel.getDeepLinkUrl());
            jumpButton.setVisibility(VISIBLE);
            downloadWidget.setVisibility(GONE);
        }
    }

    private void setDownloadCallback(final RewardAdInfo adRewardModel){
        // Requires the model's app to be non-null for its download URL. Only success, failure and
        // finish react; start, pause and cancel are ignored.
        downloadWidget.startDownload(adRewardModel.getApp().getDownloadUrl(), new DownloadListener2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess() {
                //下载成功
                downloadWidget.setText(R.string.openad_reward_download_succ);
            }

            @Override
            public void onFailure() {
                //下载失败，还原默认文案
                ToastUtils.makeText(MeituAdManager.getApplicationContext(),
                        R.string.openad_reward_download_failure, Toast.LENGTH_SHORT).show();
                downloadWidget.setText(adRewardModel.getDeepLinkUrl());
            }

            @Override
            public void onFinish(boolean success) {
                if (dialogShowListener!=null){
                    // Passes on the finish outcome whether or not the download succeeded.
                    dialogShowListener.updateVolume(success);
                }
            }
        });
    }

    public void setRewardVideoFinish(RewardFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface RewardFinishListener {
        public void onRewardFinish();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the superclass state under its own key so onRestoreInstanceState can unwrap it;
        // the keys must match on both sides.
        Bundle parcel = new Bundle();
        parcel.putParcelable("save_instance_super_state", super.onSaveInstanceState());
        parcel.putBoolean("reward_banner_clicked", rewardClicked);
        return parcel;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle was not produced by onSaveInstanceState here and goes
        // straight to the superclass.
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }

        Bundle bundle = (Bundle) state;
        Parcelable superParcel = bundle.getParcelable("save_instance_super_state");
        super.onRestoreInstanceState(superParcel);

        if (DEBUG) {
            LogUtils.d(TAG, "[RewardPlayer] onRestoreInstanceState. bundle == null :" + (bundle == null));
        }
        if (bundle != null) {
            rewardClicked = bundle.getBoolean("reward_banner_clicked");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean isAttached() {
        return isAttachedToWindow();
    }
}
