/*
 * A rounded overlay that shows a skip countdown and forwards close-icon taps to a CloseListener.
 * The constructor inflates the layout before binding the click, because the listener goes on the
 * inflated close icon. The CloseListener can be set or replaced at any time, and taps made while
 * none is set are ignored.
 */
package com.renvozo.openad.ads.reward.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvozo.openad.common.util.DeviceUtils;
import com.renvozo.openad.common.util.ShapeUtils;
import com.renvozo.openad.data.R;

public class CountDownCloseView extends FrameLayout {

    private TextView countDownText;
    private ImageView closeIcon;

    private CloseListener closeListener;

    public CountDownCloseView(Context context) {
        this(context, null);
    }

    public CountDownCloseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
        bindClickListener();
    }

    private void initViews() {
        inflate(getContext(), R.layout.mtb_count_down_close_view, this);
        countDownText = findViewById(R.id.text_count_down);
        closeIcon = findViewById(R.id.image_close);
        int color = getContext().getResources().getColor(R.color.mtb_count_down_close_color);
        // Gives the view's own background 13dp rounded corners in the countdown color.
        ShapeUtils.setCornerBackground(this, DeviceUtils.dpToPx(13.0F), color, 0, 0);
    }

    private void bindClickListener() {
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != closeListener) {
                    closeListener.onClose();
                }
            }
        });
    }

    public void setOnCloseRewardListener(CloseListener closeRewardListener) {
        closeListener = closeRewardListener;
    }

    /**
     * Also makes the view visible. Integer division truncates: 4999 ms shows 4 and 999 ms shows 0.
     */
    public void updateCountDown(int mills){
        setVisibility(VISIBLE);
        countDownText.setText(getResources()
                .getString(R.string.openad_reward_skip, mills / 1000));
    }

    public interface CloseListener {
        void onClose();
    }
}
