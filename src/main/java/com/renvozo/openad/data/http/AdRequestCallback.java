package com.renvozo.openad.data.http;

import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass;

/**
 * Outcome of one bid request.
 */
public interface AdRequestCallback {
    void onLoadCompleted(SdkBidResponseOuterClass.SdkBidResponse response);

    void onLoadFailed(Exception e);
}
