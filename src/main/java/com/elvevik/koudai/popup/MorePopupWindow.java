package com.elvevik.koudai.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

/** “更多”按钮下方弹出的菜单列表 */
public class MorePopupWindow {
	private final PopupWindow popup;
	private final ListView listView;

	public MorePopupWindow(Context context) {
		listView = new ListView(context);
		listView.setBackgroundColor(Color.DKGRAY);
		popup = new PopupWindow(listView, dp(context, 140), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setOutsideTouchable(true);
	}

	private static int dp(Context context, int v) {
		return (int) (v * context.getResources().getDisplayMetrics().density);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	public void setCallback(MorePopupCallback callback) {
		listView.setAdapter(callback);
	}

	public void showAt(View anchor) {
		popup.showAsDropDown(anchor);
	}

	public boolean isShowing() {
		return popup.isShowing();
	}

	public void dismissMenu() {
		popup.dismiss();
	}
}
