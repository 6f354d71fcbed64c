/*
 * Template for ad loaders: load validates the slot and application context, marks the loader as
 * loading, and sends a BidRequest. That request's listener records the outcome in state before
 * handing the bid response or error to the subclass's onBidResponse or onLoadFailed. The state
 * field is what stops a second load while one is in flight; after success or failure a new load is
 * allowed.
 */
package com.renvozo.openad.ads;

import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.AdContextHolder;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass;

public abstract class BaseAdLoader {

    protected static final int STATE_IDLE = 0;
    protected static final int STATE_LOADING = 1;
    protected static final int STATE_LOADED = 2;
    protected static final int STATE_FAILED = 3;

    protected volatile int state = STATE_IDLE;
    public void load(MtAdSlot adSlot){
        // Only LOADING blocks; LOADED and FAILED both permit reloading.
        if (state == STATE_LOADING) {
            LogUtils.flow("already loading...");
            return;
        }
        if (adSlot == null || AdContextHolder.getInstance().getContext() == null) {
            LogUtils.flow("no slot or context, load skipped");
            return;
        }
        state = STATE_LOADING;
        BidRequest bidRequest = new BidRequest(AdContextHolder.getInstance().getContext(), adSlot, new BidRequest.BidListener() {
            @Override
            public void onSuccess(SdkBidResponseOuterClass.SdkBidResponse adResponse) {
                // State is updated before the subclass hook runs, so a hook that calls load again
                // is not rejected as already loading.
                state = STATE_LOADED;
                onBidResponse(adResponse);
            }

            @Override
            public void onFailed(MeituAdException e) {
                state = STATE_FAILED;
                onLoadFailed(e);
            }

        });
        bidRequest.load();
    }


    /**
     * @param response Bid
     * @see BidRequest.BidListener#onSuccess(SdkBidResponseOuterClass.SdkBidResponse)
     */
    protected abstract void onBidResponse(SdkBidResponseOuterClass.SdkBidResponse response);

    /**
     * @param e MeituAdException
     * @see BidRequest.BidListener#onFailed(MeituAdException)
     */
    protected abstract void onLoadFailed(MeituAdException e);
}
