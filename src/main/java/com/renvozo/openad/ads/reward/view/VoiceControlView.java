/*
 * A toggle image for the reward video's sound that starts unmuted with the mute icon, flips its
 * muted flag on each tap and reports the new state to a VolumeChangeListener.
 */
package com.renvozo.openad.ads.reward.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.renvozo.openad.data.R;

public class VoiceControlView extends AppCompatImageView {

    private boolean muted;

    private VolumeChangeListener volumeChangeListener;

    public VoiceControlView(Context context) {
        this(context, null);
    }

    public VoiceControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initImage();
        bindClick();
    }

    private void initImage() {
        setImageResource(R.mipmap.mtb_icon_reward_video_mute_voice);
    }

    private void bindClick() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the current muted flag as isOpen flips it: when muted is false it
                // becomes true, and the listener hears true.
                setVolumeOpenStatus(muted);
            }
        });
    }

    /**
     * Callers pass whether sound is open; the listener gets the resulting muted value before the
     * icon changes, and with no listener only the icon changes.
     */
    public void setVolumeOpenStatus(boolean isOpen){
        muted=!isOpen;
        if (volumeChangeListener!=null){
            volumeChangeListener.onVolumeChanged(muted);
        }
        // Muted shows the voice icon and unmuted shows the mute icon, matching the image set at
        // construction.
        setImageResource(muted ? R.mipmap.mtb_icon_reward_video_voice
                                            : R.mipmap.mtb_icon_reward_video_mute_voice);
    }

    public void setOnRewardVideoVolumeClickListener(
            VolumeChangeListener rewardVideoVolumeClickListener) {
        this.volumeChangeListener = rewardVideoVolumeClickListener;
    }

    interface VolumeChangeListener {
        void onVolumeChanged(boolean muted);
    }
}
