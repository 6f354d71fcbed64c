/*
 * Gson-mapped entry for a single ad inside an ad space. Each field is bound to its JSON key
 * through SerializedName, and toString joins all five fields into one readable line.
 */
package com.renvozo.library.revival.ad;

import com.google.gson.annotations.SerializedName;
import com.renvozo.library.revival.base.BaseModel;

public class AdItem extends BaseModel {

    @SerializedName("id")
    public String id;

    @SerializedName("scheme")
    public String scheme;

    @SerializedName("download_url")
    @Deprecated
    public String downloadUrl;    // download_url字段已废弃

    @SerializedName("img_url")
    public String ImgUrl;

    /**
     * Held as a String rather than a boolean, so the value keeps the exact text the JSON carried.
     */
    @SerializedName("remove_after_active")
    public String removeAfterActive;

    @Override
    public String toString() {
        return "id:" + id + ",scheme:" + scheme + ",downloadUrl:" + downloadUrl + ",imgurl:" + ImgUrl +
                ", removeAfterActive:" + removeAfterActive;
    }

}
