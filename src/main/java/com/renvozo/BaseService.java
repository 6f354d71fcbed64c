package com.renvozo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;

/**
 * Base of the download services: shows a download's progress in the notification bar.
 */
public abstract class BaseService extends Service {

	/**
	 * Shows (or replaces) notification notificationId: the file's name, its percent done and the
	 * speed; a tap sends contentIntent. Returns it, with the progress view as its contentView.
	 */
	public static Notification showProgressNotification(Context context, NotificationManager manager, String fileName,
			PendingIntent contentIntent, int notificationId, int progress, float speed) {
		Notification.Builder builder = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.stat_sys_download)
				.setContentTitle(fileName)
				.setContentText(progress + "%  " + speed + " KB/s")
				.setProgress(100, progress, false)
				.setOngoing(progress < 100)
				.setContentIntent(contentIntent);
		Notification notification = builder.build();
		notification.contentView = builder.createContentView();
		manager.notify(notificationId, notification);
		return notification;
	}
}
