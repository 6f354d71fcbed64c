/*
 * Reports ad lifecycle events by firing every tracking URL that the bid response's TrackUrl
 * message lists for that event. Each event callback checks the matching repeated field and, when
 * it is non-empty, passes the list to reportUrls. On a background thread, reportUrls builds an
 * environment message from the current second, adId, a play position, the network id last seen by
 * onAdPre and an optional result message. It AES-encrypts that message and appends it as an "e"
 * parameter to each URL after timestamp macro expansion.
 */
package com.renvozo.openad.data.analyze;

import android.util.Base64;

import com.renvozo.openad.common.util.AesUtil;
import com.renvozo.openad.common.util.ThreadUtils;
import com.renvozo.openad.data.AdContextHolder;
import com.renvozo.openad.data.bean.pb.QEnvOuterClass;
import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass;
import com.renvozo.openad.data.http.AdRequestBuilder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionTrackListener implements OnMonitEventListener {

    /**
     * Must be non-null before any callback other than onLoad3rdSdk and onAdPre, which are the only
     * ones that check it.
     */
    private SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.TrackUrl mTrackUrl;
    private String adId;
    /**
     * Set by onAdPre and placed in every later report's env message; reports made before onAdPre
     * pass null in that slot.
     */
    private String adPreId;

    public ImpressionTrackListener(SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.TrackUrl trackUrl, String adId) {
        this.mTrackUrl = trackUrl;
        this.adId = adId;
    }

    @Override
    public void onRenderExposured(String adnetworkId) {
        // The adnetworkId argument is ignored here and in the other event callbacks; only onAdPre
        // stores it.
        if (mTrackUrl.getShowUrlCount() > 0) {
            reportUrls(mTrackUrl.getShowUrlList(), 0, null);
        }
    }

    @Override
    public void onVisibleExposured(String adnetworkId) {
        if (mTrackUrl.getViewUrlCount() > 0) {
            reportUrls(mTrackUrl.getViewUrlList(), 0, null);
        }
    }

    @Override
    public void onClicked(String adnetworkId) {
        if (mTrackUrl.getClickUrlCount() > 0) {
            reportUrls(mTrackUrl.getClickUrlList(), 0, null);
        }
    }

    @Override
    public void onPlayStarted(String adnetworkId) {

        if (mTrackUrl.getVideoBeginUrlCount() > 0) {
            reportUrls(mTrackUrl.getVideoBeginUrlList(), 0, null);
        }
    }

    @Override
    public void onPlayPaused(long t, String adnetworkId) {

        if (mTrackUrl.getVideoPauseUrlCount() > 0) {
            // t goes into the env message's position; pause, resume and completion are the only
            // callbacks that pass a caller-given position, all others pass 0.
            reportUrls(mTrackUrl.getVideoPauseUrlList(), t, null);
        }
    }

    @Override
    public void onPlayResumed(long t, String adnetworkId) {

        if (mTrackUrl.getVideoContinueUrlCount() > 0) {
            reportUrls(mTrackUrl.getVideoContinueUrlList(), t, null);
        }
    }

    @Override
    public void onPlayCompleted(long t, String adnetworkId) {

        if (mTrackUrl.getVideoOverUrlCount() > 0) {
            reportUrls(mTrackUrl.getVideoOverUrlList(), t, null);
        }
    }

    @Override
    public void onDownloadStarted(String adnetworkId) {

        if (mTrackUrl.getDownloadBeginUrlCount() > 0) {
            reportUrls(mTrackUrl.getDownloadBeginUrlList(), 0, null);
        }
    }

    @Override
    public void onDownloadPaused(String adnetworkId) {

        if (mTrackUrl.getDownloadPauseUrlCount() > 0) {
            reportUrls(mTrackUrl.getDownloadPauseUrlList(), 0, null);
        }
    }

    @Override
    public void onDownloadResumed(String adnetworkId) {

        if (mTrackUrl.getDownloadContinueUrlCount() > 0) {
            reportUrls(mTrackUrl.getDownloadContinueUrlList(), 0, null);
        }
    }

    @Override
    public void onDownloadCompleted(String adnetworkId) {

        if (mTrackUrl.getDownloadSuccUrlCount() > 0) {
            reportUrls(mTrackUrl.getDownloadSuccUrlList(), 0, null);
        }
    }

    @Override
    public void onDownloadFailed(String adnetworkId) {

        if (mTrackUrl.getDownloadFailedUrlCount() > 0) {
            reportUrls(mTrackUrl.getDownloadFailedUrlList(), 0, null);
        }
    }

    @Override
    public void onInstallCompleted(String adnetworkId) {

        if (mTrackUrl.getInstallSuccUrlCount() > 0) {
            reportUrls(mTrackUrl.getInstallSuccUrlList(), 0, null);
        }
    }

    @Override
    public void onDeeplinkOpened(String adnetworkId) {

        if (mTrackUrl.getDeeplinkOpenUrlCount() > 0) {
            reportUrls(mTrackUrl.getDeeplinkOpenUrlList(), 0, null);
        }
    }

    /**
     * 加载sdk
     */
    @Override
    public void onLoad3rdSdk(int step, String resultCode, String adnetworkId) {

        if (mTrackUrl != null) {
            if (mTrackUrl.getLoad3RdsdkUrlCount() > 0) {
                // For example, step 2 with resultCode "timeout" gives
                // {"code":"2","msg":"timeout"}, sent as the env message's result text.
                String resultMsg = buildResultMsg(step, resultCode);
                reportUrls(mTrackUrl.getLoad3RdsdkUrlList(), 0, resultMsg);
            }
        }

    }

    private String buildResultMsg(int step, String resultCode) {

        JSONObject bodyJson = new JSONObject();
        try {
            // The step is stored as a string, not a number, and a null resultCode becomes an empty
            // msg.
            bodyJson.put("code", step + "");
            bodyJson.put("msg", resultCode == null ? "" : resultCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyJson.toString();
    }

    @Override
    public void onAdPre(String adnetworkId) {

        // Stored before the null check, so the id is kept even when there are no fill URLs.
        this.adPreId = adnetworkId;
        if (mTrackUrl != null) {
            if (mTrackUrl.getFillUrlCount() > 0) {
                reportUrls(mTrackUrl.getFillUrlList(), 0L, null);
            }
        }
    }

    private void reportUrls(final List<String> urls, final long position, final String resultMsg) {

        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                try {

                    // Seconds since the epoch, narrowed to int; the same value goes into both the
                    // env message and the timestamp macro, so they match within one batch.
                    int timestamp = (int) (System.currentTimeMillis() / 1000);
                    QEnvOuterClass.QEnv qEnv = AdRequestBuilder.getInstance().buildQEnv(timestamp, adId, position, adPreId, resultMsg);
                    String key = AdContextHolder.getInstance().getEncryptKey();

                    // Encrypted once per call, so every URL in the list gets the same suffix; the
                    // leading "&" adds it as one more query parameter.
                    String encryptSuffix = "&e=" + Base64.encodeToString(AesUtil.encrypt(qEnv.toByteArray(), key, AesUtil.getDefaultKey()), Base64.URL_SAFE | Base64.NO_WRAP);
                    for (String url : urls) {
                        // Any other __NAME__ token is stripped, not filled: with timestamp 1000,
                        // "a?t=__TIMESTAMP__&d=__IMEI__" becomes "a?t=1000&d=".
                        String replacedUrl = MacroReplacer.replaceTimestampMacros(url, timestamp);
                        replacedUrl += encryptSuffix;
                        TrackingSender.send(replacedUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


}
