/*
 * Holds an image to share as either a Bitmap or a Uri; each constructor sets one field and leaves
 * the other null.
 */
package com.renvozo.libmtsns.framwork.i;

import android.graphics.Bitmap;
import android.net.Uri;

public class ShareImage {
    public final Bitmap bitmap;
    public final Uri uri;

    @Deprecated
    public ShareImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        uri = null;
    }

    public ShareImage(Uri uri) {
        this.uri = uri;
        bitmap = null;
    }
}
