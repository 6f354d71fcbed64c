/*
 * Rewrites a URI whose scheme begins with "mtec" into a standard URI; any other URI passes through
 * unchanged.
 */
package com.renvozo.schemetransfer.uri;

import android.net.Uri;
import android.text.TextUtils;

public class MtecUri {

    public static final String SCHEME = "mtec";

    public static Uri toStandardUri(Uri originUri) {
        Uri uri = originUri;
        if (isMtecScheme(uri)) {
            String changeUri = uri.getHost() + "://" + uri.getLastPathSegment() + (uri.getQuery() != null ? "?" + uri.getQuery() : "");
            uri = Uri.parse(changeUri);
        }
        return uri;
    }

    public static boolean isMtecScheme(Uri uri) {
        if (uri == null) return false;
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme)) return false;
        // Because this is a prefix test, a scheme such as "mtecx" also matches.
        return scheme.startsWith(SCHEME);
    }
}
