package com.elvevik.koudai.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** 转圈加提示文字的等待框 */
public class LoadingDialog extends Dialog {
	private final TextView textView;

	public LoadingDialog(Context context) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setPadding(32, 32, 32, 32);
		layout.addView(new ProgressBar(context));
		textView = new TextView(context);
		textView.setPadding(24, 0, 0, 0);
		layout.addView(textView);
		setContentView(layout);
	}

	public void setLoadingText(String text) {
		textView.setText(text);
	}

	/** 显示提示文字的等待框 */
	public void showMessage(String text) {
		setLoadingText(text);
		show();
	}
}
