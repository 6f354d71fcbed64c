package com.renvozo.schemetransfer;

import android.content.Context;

/**
 * scheme Uri 处理器
 */
public interface SchemeHandler {
    /* 来自 Activity 标识 */
    boolean processUri(boolean fromActivity, Context context, SchemeRequest request);
}
