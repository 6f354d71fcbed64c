package com.mt.mttt.print;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.renvozo.webview.core.CommonWebView;
import com.mt.mttt.webview.CommonWebViewActivity;

public class YinGeWebViewActivity extends CommonWebViewActivity {

	public static void start(@NonNull Context context, @NonNull String url) {
		Intent intent = new Intent(context, YinGeWebViewActivity.class);
		intent.putExtra("common_webview_link_url", url);
		// startActivity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, otherwise the
		// platform throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Resets the extra host white list on CommonWebView as this screen closes, before the base
	 * class tears the web view down.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		CommonWebView.setExtraHostWhiteList(null);
		super.onDestroy();
	}
}
