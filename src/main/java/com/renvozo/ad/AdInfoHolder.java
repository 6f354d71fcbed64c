/*
 * Holds the title, content and link of one ad in static fields shared across the app; isAdReady is
 * true only when the homepage second-channel flag is set and a link is present.
 */
package com.renvozo.ad;

import android.content.res.Resources;
import android.text.TextUtils;

import com.mt.mttt.app.AppTools;
import com.mt.mttt.app.MtttApplication;

public class AdInfoHolder {
	public static String adName, adDescription, adUrl;
	public static void setFrom(AdInfo2 adInfo2) {
		// A null ad or null info returns without touching the fields, so earlier values remain
		// until clear() is called.
		if (adInfo2 == null || adInfo2.info == null) {
			return;
		}
		adName = adInfo2.info.title;
		adDescription = adInfo2.info.content;
		adUrl = adInfo2.info.link;
		
	}
	
	public static void clear() {
		adName = adDescription = adUrl = null;
	}
	
	public static boolean isAdReady() {
		Resources resources = MtttApplication.getInstance().getResources();
		
		if (!AppTools.isNeedHomepageAdSecondChannelFlag(resources)) {
			return false;
		}
		
		if (TextUtils.isEmpty(adUrl)) {
			return false;
		}
		
		return true;
	}
}
