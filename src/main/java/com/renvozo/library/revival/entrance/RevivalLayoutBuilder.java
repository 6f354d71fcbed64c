/*
 * Declares the chainable callback setters shared by MtRevivalLayout and RevivalEntrance. Each
 * returns the builder so calls can be chained, and AGENT, a Refreshable type, appears only in
 * those return types.
 */
package com.renvozo.library.revival.entrance;

import com.renvozo.library.revival.base.RevivalAPI;
import com.renvozo.library.revival.entrance.ad.Refreshable;
import com.renvozo.library.revival.entrance.callback.AdClickCallback;
import com.renvozo.library.revival.entrance.callback.MtaRevivalCallback;
import com.renvozo.library.revival.entrance.callback.OpenAppCallback;
import com.renvozo.library.revival.entrance.callback.ReportCallback;

/**
 * 设置回调的接口类，用来扩展外部可链式调用的方法
 */
public interface RevivalLayoutBuilder<AGENT extends Refreshable> {

    @RevivalAPI
    RevivalLayoutBuilder<AGENT> setDefaultUICallback(MtaRevivalCallback callback);

    @RevivalAPI
    RevivalLayoutBuilder<AGENT> setClickCallback(AdClickCallback clickCallback);

    @RevivalAPI
    RevivalLayoutBuilder<AGENT> setOpenGreedyListener(ReportCallback greedyListener);

    @RevivalAPI
    RevivalLayoutBuilder<AGENT> setOpenWebViewActivityListener(OpenAppCallback callback);
}
