package com.renvozo.openad.ads.reward.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that takes every tap itself, so a tap anywhere on it is one click of the
 * layout and never reaches its children.
 */
public class InterceptClickRelativeLayout extends RelativeLayout {
    public InterceptClickRelativeLayout(Context context) {
        super(context);
    }

    public InterceptClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return hasOnClickListeners() || super.onInterceptTouchEvent(ev);
    }
}
