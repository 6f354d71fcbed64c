package com.renvozo.library.analytics.sdk.contract;

import android.support.annotation.NonNull;

/**
 * 值转换
 *
 */
public interface Converter<In, Out> {
    /**
     * 转换
     *
     * @param value 值
     * @return 转换后的值，不能为null
     */
    @NonNull
    Out convert(In value);
}
