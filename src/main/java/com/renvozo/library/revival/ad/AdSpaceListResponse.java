/*
 * Gson-mapped wrapper around the ad_space_list JSON array, turning each element into an AdSpace
 * and printing the list through their own toString methods.
 */
package com.renvozo.library.revival.ad;

import com.google.gson.annotations.SerializedName;
import com.renvozo.library.revival.base.BaseModel;

import java.util.List;

public class AdSpaceListResponse extends BaseModel {

    @SerializedName("ad_space_list")
    public List<AdSpace> adSpaceList;

    @Override
    public String toString() {
        return "ad_space_list:" + adSpaceList;
    }
}
