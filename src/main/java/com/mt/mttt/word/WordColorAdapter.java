/*
 * Supplies image-only rows to a wheel: the base adapter inflates or reuses a word_color_item row,
 * and this class puts the drawable at that position of the array given to setColors into the row's
 * image view.
 */
package com.mt.mttt.word;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mt.mttt.R;
import com.mt.mttt.wheel.adapters.WheelAdapter;

public class WordColorAdapter extends WheelAdapter {
	
	private int colors[];
	
	protected WordColorAdapter(Context context) {
		super(context, R.layout.word_color_item, 0);
	}
	
	public void setColors(int colors[]) {
		this.colors = colors;
	}
	
	@Override
	public int getItemCount() {
        return colors.length;
    }
    
	@Override
    protected CharSequence getItemText(int index) {
        // Rows carry no text, only the swatch image set in getItemView.
        return null;
    }
	
	@Override
	public View getItemView(int index, View cachedView, ViewGroup parent) {
		// setColors must have run before the wheel asks for items, since both getItemCount and
		// this method read the array directly.
		View view = super.getItemView(index, cachedView, parent);
		ImageView imgv = (ImageView) view.findViewById(R.id.imgv_color_item);
		imgv.setImageResource(colors[index]);
		return view;
	}
}
