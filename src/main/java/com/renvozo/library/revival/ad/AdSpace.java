/*
 * Gson-mapped ad space: a space_id key plus its ad_list array, with each element deserialized into
 * an AdItem; toString prints both, including each item's own text.
 */
package com.renvozo.library.revival.ad;

import com.google.gson.annotations.SerializedName;
import com.renvozo.library.revival.base.BaseModel;

import java.util.List;

public class AdSpace extends BaseModel {

    @SerializedName("space_id")
    public String spaceID;

    @SerializedName("ad_list")
    public List<AdItem> adList;

    @Override
    public String toString() {
        return "space id: " + spaceID + "adList:" + adList;
    }

}
