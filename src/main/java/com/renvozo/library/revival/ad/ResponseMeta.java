/*
 * Gson-mapped status block of a server reply, holding a numeric code, a message, error text and
 * the request URI; code is a primitive int, so a missing key leaves it at 0.
 */
package com.renvozo.library.revival.ad;

import com.google.gson.annotations.SerializedName;
import com.renvozo.library.revival.base.BaseModel;

public class ResponseMeta extends BaseModel {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("error")
    public String error;
    @SerializedName("request_uri")
    public String requestUri;

    @Override
    public String toString() {
        return "code: " + code + ", msg:" + msg + ", error:" + error + ", requestUri:" +  requestUri;
    }
}
