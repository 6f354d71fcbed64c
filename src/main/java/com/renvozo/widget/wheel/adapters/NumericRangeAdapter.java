package com.renvozo.widget.wheel.adapters;

import android.content.Context;

/**
 * Wheel items for the whole numbers from minValue to maxValue.
 */
public class NumericRangeAdapter extends WheelTextAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericRangeAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemCount() {
        return maxValue - minValue + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return index >= 0 && index < getItemCount() ? Integer.toString(minValue + index) : null;
    }
}
