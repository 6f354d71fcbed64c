package com.elvevik.koudai.action;

import android.content.Context;

import com.elvevik.koudai.stat.EventTracker;

/** 记录宝贝详情页的操作，交给 EventTracker */
public class ActionLogger {
	public static void log(Context context, ActionEvent event) {
		EventTracker.track(context, event);
	}
}
