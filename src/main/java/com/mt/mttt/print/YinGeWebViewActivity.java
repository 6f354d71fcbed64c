/*
 * A web view activity for the print page that hands the page's open-album command to a native
 * multi-photo picker and posts the chosen images back into the page. start() launches it with the
 * page URL in an intent extra. onCreate() registers the activity as the web view's command script
 * listener, which routes the album command to interceptAlbum(). interceptAlbum() opens the picker
 * and sends the result back through a javascript: URL. onDestroy() clears the extra host white
 * list set on CommonWebView. The other bridge callbacks show nothing and return null or false.
 */
package com.mt.mttt.print;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.renvozo.printer.script.OpenPhotoLibraryScript;
import com.renvozo.webview.callback.WebViewBridge;
import com.renvozo.webview.core.CommonWebView;
import com.renvozo.webview.mtscript.MTCommandOpenAlbumScript;
import com.renvozo.webview.mtscript.ProxyRequest;
import com.renvozo.webview.mtscript.ScriptEventListener;
import com.renvozo.webview.utils.GsonUtils;
import com.mt.mttt.webview.CommonWebViewActivity;

import org.json.JSONObject;

import java.util.HashMap;

import kotlin.Unit;

public class YinGeWebViewActivity extends CommonWebViewActivity implements WebViewBridge {

	public static void start(@NonNull Context context, @NonNull String url) {
		Intent intent = new Intent(context, YinGeWebViewActivity.class);
		// The page URL goes into the intent under this extra key.
		intent.putExtra("common_webview_link_url", url);
		// Starting an activity from a non-Activity context, such as the application context, needs
		// FLAG_ACTIVITY_NEW_TASK, or Android rejects the call.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come after super.onCreate, which sets up webView; registering here is what lets the
		// page's album command reach interceptAlbum.
		webView.setMTCommandScriptListener(this);
	}

	@Override
	public void onDestroy() {
		// Resets the class-wide extra host white list when this page goes away, before the base
		// class tears down the web view.
		CommonWebView.setExtraHostWhiteList(null);
		super.onDestroy();
	}

	/**
	 * The print page picks its photos in the multi-photo album (at most data's max_size, else 9);
	 * the chosen paths go back to the page's openPhotoLibrary command as one list.
	 */
	@Override
	public boolean interceptAlbum(Activity activity, String data) {
		// The handler code is read now, while this album command is the latest one, and kept in a
		// final local for the picker callback, which runs later.
		final String handler = MTCommandOpenAlbumScript.getLastHandlerCode();
		new OpenPhotoLibraryScript(images -> {
			// The picker can finish after the web view is gone, so the reply is only sent while
			// webView is still set.
			if (webView != null) {
				// Calls the page's MTJs.postMessage with the saved handler and the images as Gson
				// JSON, so the page can match the reply to its request.
				webView.loadUrl("javascript:MTJs.postMessage({handler: " + handler + ", data: " + GsonUtils.getGson().toJson(images) + "});");
			}
			return Unit.INSTANCE;
		}).open(activity, new JSONObject(GsonUtils.getGson().fromJson(data, HashMap.class)).optInt("max_size", 9));
		return true;
	}

	@Override
	public void showConfirm(Context context, String message, String notice, LifecycleCallback callback) {
	}

	@Override
	public void showPrompt(Context context, String message, String defaultValue, String okText, String cancelText, DialogCallback callback) {
	}

	@Override
	public void showDialog(Context context, String message, String okText, int requestCode, DialogCallback callback) {
	}

	@Override
	public String invokeScript(Context context, String scriptAction, HashMap<String, String> params, ProxyRequest proxyRequest) {
		return null;
	}

	@Override
	public String invokeScriptWithHeaders(Context context, String scriptAction, HashMap<String, String> params, HashMap<String, String> headers, ProxyRequest proxyRequest) {
		return null;
	}

	@Override
	public void loadUrl(Context context, String url, HashMap<String, String> headers) {
	}

	@Override
	public void callJs(Context context, boolean sync, String data, String url, ScriptEventListener listener) {
	}

	@Override
	public boolean isSchemeSupported(Context context, String scheme) {
		return false;
	}

	@Override
	public void setCookieEnabled(Context context, boolean enable) {
	}

	@Override
	public void setLoadImages(Context context, boolean enable) {
	}

	@Override
	public boolean canOpen(Context context, String openUrl) {
		return false;
	}

	@Override
	public void setLoading(boolean flag) {
	}

	@Override
	public boolean needsBackgroundPrepare() {
		return false;
	}

	@Override
	public String buildShareData(boolean b) {
		return null;
	}
}
