/*
 * Glide-based helpers to test the image cache and preload a URL to disk, plus decoding of a local
 * file into a Bitmap without Glide.
 */
package com.renvozo.library.revival.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Glide框架的图片加载工具类.
 */
public class ImageUtils {

    private static final String TAG = "d";

    /**
     * 判断图片是否在缓存中。
     *
     * @param resourceUrl 资源链接
     * @return 图片是否缓存
     */
    public static boolean isImageCached(Context context, String resourceUrl) {
        // Blocks the calling thread until Glide answers; onlyRetrieveFromCache turns a cache miss
        // into a failure, so any exception or a null file yields false.
        try {
            Object resource = Glide.with(context)
                    .asFile()
                    .load(resourceUrl)
                    .apply(new RequestOptions().onlyRetrieveFromCache(true))
                    .submit()
                    .get();

            if (resource != null) {
                return true;
            }
        } catch (Exception ignore) {
        }

        return false;
    }

    /**
     * 预加载图片
     *
     * @param context  上下文
     * @param url      图片连接
     * @param listener 结果回调
     */
    public static void preloadImage(final Context context, final String url,
            final RequestListener<Drawable> listener) {
        // The request is started from the main thread, and the application context keeps it from
        // following an activity's lifecycle.
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // DiskCacheStrategy.DATA keeps the fetched source data on disk; preload() fetches
                // without a view and reports success or failure to listener.
                Glide.with(context.getApplicationContext())
                        .load(url)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
                        .listener(listener)
                        .preload();
            }
        });
    }

    /**
     * 加载本地bitmap对象。
     *
     * @param path 图片路径
     * @return 本地图片
     */
    public static Bitmap loadLocalBitmap(String path) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            // Returns null when the file cannot be opened, and BitmapFactory also gives null for
            // data it cannot decode; the stream is closed in finally either way.
            return BitmapFactory.decodeStream(fis, null, new BitmapFactory.Options());
        } catch (FileNotFoundException e) {
            LogUtils2.error(TAG, "can't read local file:" + path);
        } finally {
            FileUtils.close(fis);
        }

        return null;
    }

    private ImageUtils() {
        throw new UnsupportedOperationException("Prohibited!");
    }
}
