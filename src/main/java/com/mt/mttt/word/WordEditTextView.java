/*
 * An EditText that intercepts the back key before the input method handles it and passes it to the
 * single registered listener, so the hosting screen decides what back does while the keyboard is
 * open.
 */
package com.mt.mttt.word;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class WordEditTextView extends EditText {

	private OnBackKeyListener backKeyListener;

	public WordEditTextView(Context context) {
		this(context, null);
	}

	public WordEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Only the key-down is consumed, and only when a listener is set; otherwise the default
		// handling runs.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
				&& backKeyListener != null) {
			backKeyListener.onBackKey();
			return true;
		}
		return super.onKeyPreIme(keyCode, event);
	};

	public void setOnEditTextBackKeyListener(OnBackKeyListener listener) {
		this.backKeyListener = listener;
	}

	public interface OnBackKeyListener {
		public void onBackKey();
	}
}
