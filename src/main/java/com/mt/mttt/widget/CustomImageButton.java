package com.mt.mttt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Image button with a normal and a pressed image; the pressed one stays while its pressed state
 * is set, as for the chosen tab.
 */
public class CustomImageButton extends ImageButton {

	private int normalImage;
	private int pressedImage;
	private boolean pressedState;

	public CustomImageButton(Context context) {
		super(context);
	}

	public CustomImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResources(int normalResId, int pressedResId) {
		normalImage = normalResId;
		pressedImage = pressedResId;
		setPressedState(pressedState);
	}

	public void setPressedState(boolean pressed) {
		pressedState = pressed;
		int image = pressed ? pressedImage : normalImage;
		if (image != 0) {
			setImageResource(image);
		}
	}
}
