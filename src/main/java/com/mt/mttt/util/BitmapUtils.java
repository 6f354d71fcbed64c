package com.mt.mttt.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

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
        while ((options.outWidth + sample - 1) / sample > maxWidth || (options.outHeight + sample - 1) / sample > maxHeight) {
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

    /** Scales to width x height with corners rounded by radius; recycleSource frees the given bitmap. */
    public static Bitmap a(Bitmap bitmap, int width, int height, int radius, boolean recycleSource) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
        if (recycleSource) {
            recycle(bitmap);
        }
        return out;
    }

    public static Bitmap decodeSampled(String path, int maxWidth, int maxHeight, Bitmap.Config config) {
        return decodeFile(path, maxWidth, maxHeight, config);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float width, float height, boolean keepRatio) {
        return scale(bitmap, width, height, keepRatio);
    }
}
