package com.renvozo.openad.data.http;

import android.content.Context;
import android.text.TextUtils;

import com.renvozo.openad.common.http.HttpClient;
import com.renvozo.openad.common.http.HttpResponse;
import com.renvozo.openad.common.http.ResponseCallback;
import com.renvozo.openad.common.http.body.JsonRequestBody;
import com.renvozo.openad.common.util.ThreadUtils;
import com.renvozo.openad.data.MeituAdException;
import com.renvozo.openad.data.assets.TemplateAssetLoader;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass;
import com.renvozo.openad.data.support.SdkSettings;

import java.io.IOException;

/**
 * Sends one bid request for a slot to the ad server (SdkSettings' ad server URL + "/bid": the
 * slot as JSON in, a SdkBidResponse protobuf out). With no server set, the bid bundled in the
 * assets answers. The callback hears the outcome on the main thread, where the loaders build views
 * and players.
 */
public class AdRequester {
    public static final String BID_PATH = "/bid";

    public static void requestAd(Context context, MtAdSlot slot, final AdRequestCallback callback) {
        String server = SdkSettings.getInstance(context).getAdServerUrl();
        if (TextUtils.isEmpty(server)) {
            ThreadUtils.run(new Runnable() {
                @Override
                public void run() {
                    SdkBidResponseOuterClass.SdkBidResponse response = TemplateAssetLoader.loadSdkBidResponse();
                    if (response == null) {
                        fail(callback, new MeituAdException(-2002, "no bundled bid."));
                    } else {
                        complete(callback, response);
                    }
                }
            });
            return;
        }
        HttpClient.post(server + BID_PATH)
                .body(new JsonRequestBody(AdRequestBuilder.getInstance().buildBidRequest(context, slot)))
                .enqueue(slot.getSlotId(), new ResponseCallback() {
                    @Override
                    public Object onParseResponse(HttpResponse httpResponse) throws IOException {
                        return SdkBidResponseOuterClass.SdkBidResponse.parseFrom(httpResponse.inputStream);
                    }

                    @Override
                    public void onResponse(Object parsed) {
                        complete(callback, (SdkBidResponseOuterClass.SdkBidResponse) parsed);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        fail(callback, new MeituAdException(code, message));
                    }
                });
    }

    private static void complete(final AdRequestCallback callback, final SdkBidResponseOuterClass.SdkBidResponse response) {
        ThreadUtils.runOnMainUI(new Runnable() {
            @Override
            public void run() {
                callback.onLoadCompleted(response);
            }
        });
    }

    private static void fail(final AdRequestCallback callback, final Exception e) {
        ThreadUtils.runOnMainUI(new Runnable() {
            @Override
            public void run() {
                callback.onLoadFailed(e);
            }
        });
    }
}
