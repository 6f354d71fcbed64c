package com.renvozo.widget.wheel.adapters;

import android.content.Context;

/**
 * Wheel items from an array, each shown by its toString.
 */
public class ArrayItemAdapter<T> extends WheelTextAdapter {

    private final T[] items;

    public ArrayItemAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        return index >= 0 && index < items.length ? String.valueOf(items[index]) : null;
    }
}
