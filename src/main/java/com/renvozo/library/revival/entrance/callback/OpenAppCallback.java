/*
 * Host hook that opens an app from a scheme for a given space.
 */
package com.renvozo.library.revival.entrance.callback;

import android.content.Context;

/**
 * 打开指定应用
 *
 */

public interface OpenAppCallback {
    void onOpenApp(Context context, String scheme, String spaceId);
}
