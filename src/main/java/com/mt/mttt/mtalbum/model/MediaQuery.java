/*
 * Reads images from the external media store. queryBuckets lists distinct bucket ids, builds each
 * bucket with a separate per-id query, keeps those with images and reorders them by display name.
 * queryImages lists one bucket's images, and getPathFromUri maps a content Uri to its file path.
 * Every query closes its cursor. A null cursor from the resolver leads to a null result.
 */
package com.mt.mttt.mtalbum.model;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MediaQuery {

    public static List<AlbumBucket> queryBuckets(Context context) {
        List<AlbumBucket> buckets = new ArrayList<AlbumBucket>();
        Uri uri = Media.EXTERNAL_CONTENT_URI;
        // Putting DISTINCT inside the projection makes the generated SELECT return each bucket id
        // once.
        String[] strings = {"DISTINCT bucket_id"};
        Cursor cur = context.getContentResolver().query(uri, strings, null,
                null, "bucket_id ASC");
        // A null cursor or no rows gives null, not an empty list, so callers must check for null.
        if (cur == null || (cur != null && !cur.moveToFirst())) {
            if (cur != null) {
                cur.close();
            }
            return null;
        } else {
            cur.moveToFirst();
            while (!cur.isAfterLast()) {
                // One extra media-store query runs per bucket id.
                AlbumBucket bucket = queryBucket(context, cur.getString(cur.getColumnIndex("bucket_id")));
                if (bucket != null && !buckets.contains(bucket.getBucketId()) && bucket.getImageCount() > 0) {
                    buckets.add(bucket);
                }
                cur.moveToNext();
            }
            cur.close();

            // Camera albums first, then the app family's own albums, then the rest
            if(buckets.size() > 1) {
                // The LinkedHashSet keeps insertion order and ignores a bucket already added by an
                // earlier pass. For example, [A "Pictures", B "Camera", C "MTTT"] becomes [B, C,
                // A].
                Set<AlbumBucket> buckets1 = new LinkedHashSet<AlbumBucket>();
                for(int i=0;i<buckets.size();i++) {
                    String name = buckets.get(i).getDisplayName();
                    if(name != null && (name.equals("Camera") || name.equals("DCIM") || name.equals("MTXX"))) {
                        buckets1.add(buckets.get(i));
                    }
                }
                for(int i=0;i<buckets.size();i++) {
                    String name = buckets.get(i).getDisplayName();
                    if(name != null && (name.equals("MTTT") || name.equals("MTXJ") || name.equals("MYXJ") || name.equals("MTGIF"))) {
                        buckets1.add(buckets.get(i));
                    }
                }
                // The remaining buckets keep their bucket_id ascending order after the named ones.
                for(int i=0;i<buckets.size();i++) {
                    if(!buckets1.contains(buckets.get(i))) {
                        buckets1.add(buckets.get(i));
                    }
                }
                buckets.clear();
                buckets.addAll(buckets1);
            }

            return buckets;
        }
    }

    private static AlbumBucket queryBucket(Context context, String bucketId) {
        if (bucketId == null) {
            return null;
        }
        Uri uri = Media.EXTERNAL_CONTENT_URI;
        String[] projection = {Media.BUCKET_DISPLAY_NAME, Media.DATA};
        // The second argument excludes WBMP images from the bucket.
        String[] args = {bucketId, "image/vnd.wap.wbmp"};
        Cursor cursor = context.getContentResolver().query(uri, projection, "bucket_id" + " =?" + " and " + Media.MIME_TYPE + "!=?", args,
                Media._ID + " DESC");
        if (cursor == null) {
            return null;
        }
        AlbumBucket bucket = new AlbumBucket();
        bucket.setBucketId(bucketId);
        // The count is set even when there are no rows. Such a bucket has count 0 and no name, and
        // queryBuckets discards it.
        bucket.setImageCount(cursor.getCount());
        if (cursor.moveToFirst()) {
            bucket.setDisplayName(cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME)));
            bucket.setCoverPath(cursor.getString(cursor.getColumnIndex(Media.DATA)));
            bucket.setDateTaken(-1);
        }
        cursor.close();
        return bucket;
    }

    /**
     * Returns null for a null bucket id or when the query fails. Otherwise it returns the bucket's
     * non-WBMP images, newest _ID first.
     */
    public static List<ImageItem> queryImages(Context context, String bucketId) {
        if (bucketId == null) {
            return null;
        }
        List<ImageItem> images = new ArrayList<ImageItem>();
        Uri uri = Media.EXTERNAL_CONTENT_URI;
        String[] projection = {Media._ID, Media.DATA};
        String[] args = {bucketId, "image/vnd.wap.wbmp"};
        Cursor cursor = context.getContentResolver().query(uri, projection, Media.BUCKET_ID + " =?" + " and " + Media.MIME_TYPE + "!=?", args,
                Media._ID + " DESC");
        if (cursor == null) {
            return null;
        }
        // On an empty cursor, isAfterLast is already true, so the result is an empty list.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ImageItem image = new ImageItem();
            // The Uri is the external images base Uri with the row's _ID appended.
            image.setUri(ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex(Media._ID))));
            image.setPath(cursor.getString(cursor.getColumnIndex(Media.DATA)));
            images.add(image);
            cursor.moveToNext();
        }
        cursor.close();
        return images;
    }

    public static String getPathFromUri(Context context, Uri uri) {
        String[] projection = {Media.DATA};
        Cursor cur = context.getContentResolver().query(uri, projection, null, null, null);
        if (cur == null) {
            return null;
        }
        // Takes the DATA column of the first row. No rows gives null.
        if (cur.moveToFirst()) {
            String path = cur.getString(cur.getColumnIndex(Media.DATA));
            cur.close();
            return path;
        } else {
            cur.close();
            return null;
        }
    }

}
