package com.renvozo.openad.common.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Layout helpers of the SDK's views.
 */
public class ViewUtils {
    /** Sizes a block to the screen's short side, square, so it fits in either orientation. */
    public static void adjustLayout(View view) {
        if (view == null) {
            return;
        }
        int side = DeviceUtils.getShortSide(view.getContext());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(side, side);
        } else {
            params.width = side;
            params.height = side;
        }
        view.setLayoutParams(params);
    }
}
