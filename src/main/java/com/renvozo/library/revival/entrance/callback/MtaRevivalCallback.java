/*
 * Result channel for a revival space, carrying the space id, one Code value and an ad id that may
 * be null.
 */
package com.renvozo.library.revival.entrance.callback;

import android.support.annotation.Nullable;

import com.renvozo.library.revival.base.RevivalAPI;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description : 复活接口数据回调
 */

public interface MtaRevivalCallback {
    // 验证是哪种状态
    @Target({ElementType.PARAMETER})
    @Retention(RetentionPolicy.CLASS)
    public @interface Code {
        //正常运行
        int SUCCESS = 0;
        //运行结束
        int FINISH = 1;
        //运行失败
        int FAILURE = 2;

    }

    /**
     * code is SUCCESS 0, FINISH 1 or FAILURE 2; arg1 and arg2 carry extra integer values.
     */
    @RevivalAPI
    void onRevivalResult(String spaceId, @Code int code, @Nullable String adId, int arg1, int arg2);
}
