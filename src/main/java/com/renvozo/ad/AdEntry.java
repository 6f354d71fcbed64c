/*
 * A serializable ad entry; AdStatistics.reportByType maps its numeric type to a function tracking
 * key.
 */
package com.renvozo.ad;

import java.io.Serializable;

/**
 * 广告实体类
 */
public class AdEntry implements Serializable {

    /**
     * Pinned so that entries serialized earlier still deserialize after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 2319410447778925835L;
    /**
     * 广告ID
     */
    public String adId;

    public String mid;

    public int type;

    public String title;

    public AdEntry(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public AdEntry(int type) {
        this.type = type;
    }

    public AdEntry() {
    }

}
