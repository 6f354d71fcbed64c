package com.renvozo.prefs;

import android.content.Context;

/**
 * Start of the prefs module: caches the screen's density and size (ScreenInfo).
 */
public class PrefsInitializer {
    public static void init(Context context) {
        ScreenInfo.init(context);
    }
}
