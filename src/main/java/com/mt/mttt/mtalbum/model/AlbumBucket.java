/*
 * Plain data holder for one media-store image bucket. In this code, MediaQuery.queryBucket fills
 * the id and image count. When the bucket has matching rows, it also fills the display name and
 * cover path and sets dateTaken to -1. Tag, dirPath and lastModified are not set here. AlbumBucket
 * does not override equals, so sets and lists compare buckets by identity.
 */
package com.mt.mttt.mtalbum.model;

public class AlbumBucket {

    private String bucketId;
    private String displayName;
    private String tag;
    /**
     * Number of rows in the bucket that are not WBMP images. queryBuckets drops buckets where this
     * is 0.
     */
    private int imageCount;
    /**
     * File path of the bucket's image with the highest _ID.
     */
    private String coverPath;
    /**
     * queryBucket sets -1 when the bucket has rows. Otherwise it keeps the default 0.
     */
    private long dateTaken;
    /**
     * The folder of the cover image and its last-modified time, filled in by the album list.
     */
    private String dirPath;
    private long lastModified;

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
