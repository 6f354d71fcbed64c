/*
 * Base for ad loaders that each own one BidRequest for a slot. The request's success and failure
 * callbacks are wrapped in Runnables and handed to ThreadUtils.runOnMainUIAtFront. Those Runnables
 * then call the subclass hooks onAdLoaded and onAdFaild. load() only starts the request.
 */
package com.renvozo.openad.data.core;

import android.content.Context;

import com.renvozo.openad.ads.BidRequest;
import com.renvozo.openad.common.util.ThreadUtils;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass;

public abstract class BaseAdLoader {

    /**
     * Built once in the constructor; every load() call reuses this same request and listener.
     */
    protected BidRequest mNative;

    protected BaseAdLoader(Context context, MtAdSlot mtAdSlot) {

        // The anonymous listener holds a reference to this loader, so the hooks reach the subclass
        // instance that created the request.
        mNative = new BidRequest(context, mtAdSlot, new BidRequest.BidListener() {
            @Override
            public void onSuccess(final SdkBidResponseOuterClass.SdkBidResponse response) {
                ThreadUtils.runOnMainUIAtFront(new Runnable() {
                    @Override
                    public void run() {
                        onAdLoaded(response);
                    }
                });
            }

            @Override
            public void onFailed(final MeituAdException e) {
                ThreadUtils.runOnMainUIAtFront(new Runnable() {
                    @Override
                    public void run() {
                        onAdFaild(e);
                    }
                });
            }
        });
    }

    /**
     * 广告老卖上一层 onFailed接口
     *
     * @param errorCode 广告老卖code
     */
    protected abstract void onAdFaild(MeituAdException errorCode);

    /**
     * 广告老卖上一层 onSuccess接口
     *
     * @param bidResponse 货的内容
     */
    protected abstract void onAdLoaded(SdkBidResponseOuterClass.SdkBidResponse bidResponse);

    /**
     * 调用老卖货的接口
     */
    public void load() {
        mNative.load();
    }

}
