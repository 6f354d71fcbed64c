/*
 * A FrameLayout subclass with no added behavior; the one-argument constructor passes null
 * attributes.
 */
package com.mt.mttt.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PuzzleFrameLayout extends FrameLayout {

	public PuzzleFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PuzzleFrameLayout(Context context) {
		this(context, null);
	}
}
