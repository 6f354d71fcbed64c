/*
 * Modal dialog that hosts a banner view filled with the reward ad info. The constructor configures
 * the window, inflates the layout and then wires the banner. When the banner reports that the
 * reward finished, the dialog closes and the hosting activity is finished. The closable flag is
 * handed to the banner as a read/write switch, and because back presses and outside taps are
 * disabled, the banner callback is the only way out shown here.
 */
package com.renvozo.openad.ads.reward.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.renvozo.openad.ads.reward.contract.Switchable;
import com.renvozo.openad.ads.reward.model.RewardAdInfo;
import com.renvozo.openad.common.util.ActivityUtils;
import com.renvozo.openad.data.ResourceIds;

/**
 * 激励视频关闭时的弹窗
 */
public class RewardVideoCloseDialog extends Dialog {

    private boolean closable = false;
    private RewardVideoBannerView bannerView;
    private RewardAdInfo rewardData;
    private Context context;

    public RewardVideoCloseDialog(@NonNull Context context, RewardAdInfo rewardData, boolean closable) {
        super(context);
        // Runs before setContentView because requestFeature is rejected once content has been
        // added.
        initWindow();
        setContentView(ResourceIds.layout.mtb_dialog_reward_video_close);
        this.closable = closable;
        initViews(context);
        initListeners();
        bindData(rewardData);
    }

    private void initWindow() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    private void initViews(Context context) {
        // Kept for dismiss, which checks this context before closing.
        this.context = context;
        bannerView = (RewardVideoBannerView) findViewById(ResourceIds.id.layout_reward_video_banner);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    private void initListeners() {
        bannerView.setRewardVideoFinish(new RewardVideoBannerView.RewardFinishListener() {
            @Override
            public void onRewardFinish() {
                dismiss();
                // The activity is looked up from the dialog's own context; if none is found, only
                // the dialog closes.
                if (ActivityUtils.getActivity(RewardVideoCloseDialog.this.getContext()) != null) {
                    ActivityUtils.getActivity(RewardVideoCloseDialog.this.getContext()).finish();
                }
            }
        });
        // The banner can read and overwrite closable through this switch, so the constructor
        // argument is only the starting value.
        bannerView.setDownloadClickedListener(new Switchable() {

            @Override
            public boolean isSwitched() {
                return closable;
            }

            @Override
            public void setSwitched(boolean value) {
                closable = value;
            }
        });
    }

    private void bindData(RewardAdInfo rewardData) {
        bannerView.updateView(rewardData);
    }

    @Override
    public void dismiss() {
        // Skips closing when ActivityUtils reports the stored context as invalid or when the
        // dialog is not showing, so a repeated call or a call after the activity ends does
        // nothing.
        if (ActivityUtils.isContextValid(context) && isShowing()) {
            super.dismiss();
        }
    }
}
