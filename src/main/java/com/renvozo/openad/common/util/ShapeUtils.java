package com.renvozo.openad.common.util;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Plain shape backgrounds.
 */
public class ShapeUtils {
    /** A rounded rectangle of the colour, with a stroke when strokeWidth is above 0. */
    public static void setCornerBackground(View view, int radius, int color, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }
}
