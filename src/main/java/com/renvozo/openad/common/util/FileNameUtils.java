package com.renvozo.openad.common.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * File names from URLs.
 */
public class FileNameUtils {
    /** The last path segment of the URL, or "" when it has none. */
    public static String getFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String segment = Uri.parse(url).getLastPathSegment();
        return segment == null ? "" : segment;
    }
}
