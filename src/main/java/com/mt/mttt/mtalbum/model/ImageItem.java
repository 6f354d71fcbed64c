package com.mt.mttt.mtalbum.model;

import android.net.Uri;

/**
 * Holds one image as a content Uri and a file path. AlbumSelectorFragment sets only the path, so
 * the Uri may be null.
 */
public class ImageItem {

    private Uri uri;
    private String path;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
