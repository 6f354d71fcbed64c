package com.renvozo.openad.data.core;

import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass;

/**
 * Turns a bid response into the ad data that the SDK renders itself.
 */
public class AdDataParser {
    /** Render type 2 (and any other) gives the plain bid data. */
    public static BidAdData parse(int renderType, SdkBidResponseOuterClass.SdkBidResponse response) {
        return new BidAdData(response);
    }
}
