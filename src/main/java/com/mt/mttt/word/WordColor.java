/*
 * Pairs a drawable resource id, shown as a swatch in the color wheel, with the color int applied
 * to the text.
 */
package com.mt.mttt.word;

public class WordColor {

	private int resId;
	private int color;

	public WordColor(int resId, int color) {
		this.resId = resId;
		this.color = color;
	}

	public int getResId() {
		return resId;
	}
	
	public void setResId(int resId) {
		this.resId = resId;
	}
	
	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}
}
