package com.renvozo.libmtsns.framwork.util;

import android.content.Context;
import android.graphics.Bitmap;

public class ShareUtil {

    public static String getCurrentPackage(Context context) {
        return context.getPackageName();
    }

    public static boolean isBitmapValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }
}
