/*
 * Runs one ad bid request and reports its outcome to a BidListener. load checks its inputs and the
 * SDK switch in SdkSettings, then calls AdRequester.requestAd. A non-null response goes to
 * handleResponse. A null response, a request failure or a disabled switch goes to handleError,
 * which converts the error to the ad exception type before calling onFailed. When the listener is
 * null every result is dropped.
 */
package com.renvozo.openad.ads;

import android.content.Context;

import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass;
import com.renvozo.openad.data.http.AdRequestCallback;
import com.renvozo.openad.data.http.AdRequester;
import com.renvozo.openad.data.support.SdkSettings;

public class BidRequest {
    private BidListener listener;
    private Context context;
    private MtAdSlot slot;

    public BidRequest(Context context, MtAdSlot slot, BidListener listener) {
        this.context = context;
        this.slot = slot;
        this.listener = listener;
    }

    public void load() {
        // A missing context or slot returns without calling the listener, so the caller gets
        // neither onSuccess nor onFailed.
        if (context == null || slot == null) {
            LogUtils.flow("Context and MtAdSlot not be null.");
            return;
        }
        boolean isSwitchOn = SdkSettings.getInstance(context).isSdkSwitchOn();
        if (!isSwitchOn) {
            handleError(new MeituAdException(-11, "MTSdkBean DISABLE."));
            return;
        }
        AdRequester.requestAd(context, slot, new AdRequestCallback() {
            @Override
            public void onLoadCompleted(SdkBidResponseOuterClass.SdkBidResponse response) {
                if (LogUtils.isEnabled) {
                    LogUtils.d("onLoadCompleted.bid:" + (response == null));
                }
                if (response != null) {
                    handleResponse(response);
                } else {
                    // A completed request with no body is reported as failure code 2004 rather
                    // than passed on as success.
                    handleError(new MeituAdException(2004, "Ad data is null."));
                }
            }

            @Override
            public void onLoadFailed(Exception e) {
                if (LogUtils.isEnabled) {
                    LogUtils.d("onLoadFailed.e:" + (e == null ? "null" : e.toString()));
                }

                handleError(e);
            }
        });
    }

    private void handleResponse(SdkBidResponseOuterClass.SdkBidResponse response) {
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    private void handleError(Exception e) {
        if (listener != null) {
            MeituAdException adException;
            // Errors already of the ad exception type keep their code, such as -11 for the
            // disabled switch; any other exception is wrapped.
            if (e instanceof MeituAdException) {
                adException = (MeituAdException) e;
            } else {
                adException = new MeituAdException(e);
            }
            listener.onFailed(adException);
        }
    }

    public interface BidListener {

        /**
         * 广告请求业务流程成功
         *
         * @param adResponse （广告可能没有填充）
         */
        void onSuccess(SdkBidResponseOuterClass.SdkBidResponse adResponse);

        /**
         * 某些原因导致的请求业务流程失败
         *
         * @param e MeituAdException
         */
        void onFailed(MeituAdException e);
    }
}
