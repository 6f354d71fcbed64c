package com.renvozo.printer.album.model;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.renvozo.printer.album.bean.AlbumBucket;
import com.renvozo.printer.album.manager.AlbumManager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's images from the media store: a first bucket with all of them (shown first),
 * then one bucket per folder.
 */
public class AlbumModel {

    public List<AlbumBucket> loadBuckets(Context context, String allName) {
        List<AlbumBucket> cached = AlbumManager.Companion.getBuckets();
        if (cached != null) {
            return cached;
        }
        AlbumBucket all = new AlbumBucket(allName);
        all.setSelected(true);
        Map<String, AlbumBucket> folders = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path == null || !new File(path).isFile()) {
                        continue;
                    }
                    String folder = cursor.getString(1);
                    AlbumBucket bucket = folders.get(folder);
                    if (bucket == null) {
                        bucket = new AlbumBucket(folder);
                        folders.put(folder, bucket);
                    }
                    bucket.getImages().add(path);
                    all.getImages().add(path);
                }
            } finally {
                cursor.close();
            }
        }
        List<AlbumBucket> buckets = new ArrayList<>();
        buckets.add(all);
        buckets.addAll(folders.values());
        AlbumManager.Companion.setBuckets(buckets);
        return buckets;
    }
}
