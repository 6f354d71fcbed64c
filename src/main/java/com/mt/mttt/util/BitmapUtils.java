package com.mt.mttt.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes pictures within bounds, scales them and frees them.
 */
public class BitmapUtils {

    /**
     * Decodes the file with the smallest power-of-two sample size that fits it in maxWidth x maxHeight.
     */
    public static Bitmap decodeFile(String path, int maxWidth, int maxHeight, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inPreferredConfig = config;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * With keepRatio the picture fits inside width x height; without it, it fills them exactly.
     */
    public static Bitmap scale(Bitmap bitmap, float width, float height, boolean keepRatio) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        if (keepRatio) {
            float ratio = Math.min(width / bitmap.getWidth(), height / bitmap.getHeight());
            width = bitmap.getWidth() * ratio;
            height = bitmap.getHeight() * ratio;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) width), Math.max(1, (int) height), true);
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
