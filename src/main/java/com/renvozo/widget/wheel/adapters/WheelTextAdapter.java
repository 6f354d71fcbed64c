package com.renvozo.widget.wheel.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mt.mttt.wheel.adapters.WheelAdapter;

/**
 * Wheel items that are one line of text each; configureTextView styles every row.
 */
public abstract class WheelTextAdapter extends WheelAdapter {

    private static final int DEFAULT_TEXT_COLOR = 0xFF585858;

    private int textSize = 24;

    protected WheelTextAdapter(Context context) {
        super(context, 0, 0);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public View getItem(int index, View cacheView, ViewGroup parent) {
        TextView textView = cacheView instanceof TextView ? (TextView) cacheView : new TextView(context);
        textView.setText(getItemText(index));
        configureTextView(textView);
        return textView;
    }

    protected void configureTextView(TextView textView) {
        textView.setTextColor(DEFAULT_TEXT_COLOR);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        textView.setLines(1);
        textView.setPadding(0, 8, 0, 8);
    }

    @Override
    public View getItemView(int index, View cachedView, ViewGroup parent) {
        return getItem(index, cachedView, parent);
    }
}
