/*
 * Pull-to-refresh header whose inflated container starts at zero height and is grown by the list
 * through setVisibleHeight. setState moves between normal, ready and refreshing. It swaps the
 * arrow and the spinner and sets the hint text. When the header enters or leaves ready, a
 * half-turn rotation plays on the arrow. The last state is kept in a field, so calling setState
 * again with the same state does nothing, and the next transition can tell which state it came
 * from.
 */
package com.elvevik.koudai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvevik.koudai.R;

/**
 * IOSListView's header
 * 
 */
public class IOSListView$IOSListViewHeader extends LinearLayout {
    /**
     * The height of this container is the header's visible height; the outer LinearLayout only
     * wraps it.
     */
    private LinearLayout container;
    private ImageView arrowView;
    private TextView hintView;
    private ProgressBar progressView;

    /**
     * The up animation turns the arrow from 0 to -180 degrees around its centre and the down
     * animation turns it back. fillAfter keeps the final angle once the animation ends.
     */
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;

    /**
     * Length of each arrow rotation, in milliseconds.
     */
    private final int rotateDuration = 180;
    /**
     * Starting at normal means a first setState(STATE_NORMAL) returns early and changes nothing.
     */
    private int state = STATE_NORMAL;

    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_REFRESHING = 2;

    public IOSListView$IOSListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public IOSListView$IOSListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // 初始情况，设置下拉刷新view高度为0
        LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, 0);
        container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.kd_ios_listview_header, null);
        addView(container, lp);
        // Aligns the container to the bottom edge of this header.
        setGravity(Gravity.BOTTOM);

        // These lookups run on this view after addView, so they search the inflated container's
        // tree.
        arrowView = (ImageView) findViewById(R.id.ios_listview_header_arrow);
        hintView = (TextView) findViewById(R.id.ios_listview_header_hint_textview);
        progressView = (ProgressBar) findViewById(R.id.ios_listview_header_progressbar);

        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(rotateDuration);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDownAnimation.setDuration(rotateDuration);
        rotateDownAnimation.setFillAfter(true);
    }

    public int getVisibleHeight() {
        // getHeight comes from the last layout pass. A height just passed to setVisibleHeight is
        // only reported after the next layout.
        return container.getHeight();
    }

    public void setState(int state) {
        // This early return also keeps the arrow animation from restarting on every move event
        // while the user holds the same state.
        if (state == this.state)
            return;

        if (state == STATE_REFRESHING) {
            // The rotation is cleared before the arrow is hidden, so a held fillAfter angle does
            // not remain on it.
            arrowView.clearAnimation();
            arrowView.setVisibility(INVISIBLE);
            progressView.setVisibility(VISIBLE);
        } else {
            arrowView.setVisibility(VISIBLE);
            progressView.setVisibility(INVISIBLE);
        }

        switch (state) {
        case STATE_NORMAL:
            // Going from ready back to normal rotates the arrow back down. Coming from refreshing,
            // the arrow's held rotation is simply cleared so it shows unrotated.
            if (this.state == STATE_READY) {
                arrowView.startAnimation(rotateDownAnimation);
            }
            if (this.state == STATE_REFRESHING) {
                arrowView.clearAnimation();
            }
            hintView.setText("下拉刷新");
            break;
        case STATE_READY:
            if (this.state != STATE_READY) {
                // Clearing first makes the up rotation start from 0 degrees instead of from any
                // angle still held.
                arrowView.clearAnimation();
                arrowView.startAnimation(rotateUpAnimation);
                hintView.setText("松开刷新数据");
            }
            break;
        case STATE_REFRESHING:
            hintView.setText("正在加载...");
            break;
        default:
        }
        this.state = state;
    }

    /**
     * 设置Header的高度
     */
    public void setVisibleHeight(int height) {
        // Negative heights are clamped: for example, current height 20 with a pull of -30 gives
        // -10, which becomes 0.
        if (height < 0)
            height = 0;
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = height;
        container.setLayoutParams(lp);
    }
}
