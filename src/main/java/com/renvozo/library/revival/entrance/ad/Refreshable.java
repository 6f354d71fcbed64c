/*
 * Contract for a holder whose content can be reloaded; refresh takes a string argument and
 * refreshAds takes none.
 */
package com.renvozo.library.revival.entrance.ad;

import com.renvozo.library.revival.base.RevivalAPI;
import com.renvozo.library.revival.entrance.RevivalLayoutBuilder;

/**
 * @description : 是否可刷新内容接口
 */

public interface Refreshable<TARGET extends RevivalLayoutBuilder> {
    @RevivalAPI
    void refresh(String s);

    @RevivalAPI
    void refreshAds();
}
