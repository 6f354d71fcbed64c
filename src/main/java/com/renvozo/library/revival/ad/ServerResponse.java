/*
 * Top-level Gson model of a reply: the meta status block plus the response body, which nests
 * AdSpaceListResponse, then AdSpace, then AdItem.
 */
package com.renvozo.library.revival.ad;

import com.google.gson.annotations.SerializedName;
import com.renvozo.library.revival.base.BaseModel;

public class ServerResponse extends BaseModel {

    @SerializedName("meta")
    public ResponseMeta meta;

    @SerializedName("response")
    public AdSpaceListResponse response;

    @Override
    public String toString() {
        return "data from server, meta=" + meta + ", response:" + response;
    }

}
