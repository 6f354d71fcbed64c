package com.renvozo.schemetransfer.interceptor;

import android.net.Uri;

/**
 * 在分发给处理器之前拦截 scheme
 */
public interface SchemeInterceptor {
    /**
     * @return true 表示拦截, 不再分发
     */
    boolean shouldIntercept(Uri uri);
}
