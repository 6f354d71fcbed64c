package com.renvozo.push;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the push server's current message ({"title", "content", "url", "update"}), keeps it
 * until a screen takes it, and shows it in a dialog.
 */
public class PushManager {

	public interface Callback {
		void onMessage(PushMessage message);
	}

	/** The push server, unless the setting mttt.push_url names another address. */
	private static final String pushUrl = "http://push.example/mttt/android/message.json";

	private static PushMessage pushMessage;
	private static PushMessage updateMessage;

	/** The waiting message, taken once. */
	public static synchronized PushMessage getPushMessage() {
		PushMessage message = pushMessage;
		pushMessage = null;
		return message;
	}

	/** The waiting new-version message, taken once. */
	public static synchronized PushMessage getUpdateMessage() {
		PushMessage message = updateMessage;
		updateMessage = null;
		return message;
	}

	private static synchronized void keep(PushMessage message) {
		if (message.update) {
			updateMessage = message;
		} else {
			pushMessage = message;
		}
	}

	/** Loads the message on a worker thread; the callback gets it, or null when there is none. */
	public static void fetchMessage(final Callback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				PushMessage message = null;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("mttt.push_url", pushUrl)).openConnection();
					try {
						InputStream in = connection.getInputStream();
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						byte[] buffer = new byte[4096];
						for (int n; (n = in.read(buffer)) > 0;) out.write(buffer, 0, n);
						JSONObject json = new JSONObject(out.toString("UTF-8"));
						message = new PushMessage();
						message.title = json.optString("title");
						message.content = json.optString("content");
						message.url = json.optString("url");
						message.update = json.optBoolean("update");
						keep(message);
					} finally {
						connection.disconnect();
					}
				} catch (Exception e) {
					DebugLog.logException(e);
				}
				callback.onMessage(message);
			}
		}).start();
	}

	/** The listener hears the open button (BUTTON_POSITIVE), the close button and dismissal. */
	public static void showDialog(Activity activity, PushMessage message, final DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(activity)
				.setTitle(message.title)
				.setMessage(message.content)
				.setPositiveButton(android.R.string.ok, listener)
				.setNegativeButton(android.R.string.cancel, listener)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
					}
				})
				.show();
	}
}
