/*
 * Reports reward-ad events to two sets of tracking URLs held in RewardUrlLists objects. The
 * primary set gets an encrypted environment parameter, while the fallback set is sent with full
 * macro expansion and nothing appended. Each event callback checks both sets independently, so one
 * event can fire both. reportUrlsWithEnv builds an env message from the current second, adId, a
 * play position, a network id and an optional result message, encrypts it and appends it as "e".
 * reportUrlsPlain fills macros using requestId and adId. Being Serializable, an instance can be
 * written out only when both RewardUrlLists objects can too.
 */
package com.renvozo.openad.data.analyze;

import android.text.TextUtils;
import android.util.Base64;

import com.renvozo.openad.ads.reward.model.RewardUrlLists;
import com.renvozo.openad.common.util.AesUtil;
import com.renvozo.openad.common.util.CollectionUtils;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.ThreadUtils;
import com.renvozo.openad.data.AdContextHolder;
import com.renvozo.openad.data.bean.pb.QEnvOuterClass;
import com.renvozo.openad.data.http.AdRequestBuilder;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardTrackListener implements OnMonitEventListener, Serializable{

    /**
     * Explicit stream version, so the serialized form does not rely on a computed id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primary lists; null turns off primary reporting for every event.
     */
    private RewardUrlLists rewardAd;
    /**
     * Fallback lists; null is allowed, and onLoad3rdSdk and onAdPre have no fallback reporting at
     * all.
     */
    private RewardUrlLists rewardAdFallback;
    private String adId;
    /**
     * Used only by the plain path, to fill __REQUESTID__.
     */
    private String requestId;

    public RewardTrackListener(RewardUrlLists rewardAd, RewardUrlLists rewardAdFallback, String adId, String requestId) {
        this.rewardAd = rewardAd;
        this.rewardAdFallback = rewardAdFallback;
        this.adId = adId;
        this.requestId = requestId;
    }

    @Override
    public void onRenderExposured(String adnetworkId) {
        if(LogUtils.isEnabled){
            LogUtils.d(" [report] onRenderExposured:,adnetworkId:"+adnetworkId);
        }
        // Null and empty checks run separately for each set, so either set can report without the
        // other.
        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getRenderUrls())) {
            reportUrlsWithEnv(rewardAd.getRenderUrls(), 0, null,adnetworkId);
        }

        if (rewardAdFallback != null && !CollectionUtils.isEmpty(rewardAdFallback.getRenderUrls())) {
            reportUrlsPlain(rewardAdFallback.getRenderUrls());
        }
    }

    @Override
    public void onVisibleExposured(String adnetworkId) {
        if(LogUtils.isEnabled){
            LogUtils.d(" [report] onVisibleExposured:,adnetworkId:"+adnetworkId);
        }

        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getVisibleUrls())) {
            reportUrlsWithEnv(rewardAd.getVisibleUrls(), 0, null,adnetworkId);
        }

        if (rewardAdFallback != null && !CollectionUtils.isEmpty(rewardAdFallback.getVisibleUrls())) {
            reportUrlsPlain(rewardAdFallback.getVisibleUrls());
        }
    }

    @Override
    public void onClicked(String adnetworkId) {
        if(LogUtils.isEnabled){
            LogUtils.d(" [report] onClick:,adnetworkId:"+adnetworkId);
        }

        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getClickUrls())) {
            reportUrlsWithEnv(rewardAd.getClickUrls(), 0, null,adnetworkId);
        }

        if (rewardAdFallback != null && !CollectionUtils.isEmpty(rewardAdFallback.getClickUrls())) {
            reportUrlsPlain(rewardAdFallback.getClickUrls());
        }
    }

    @Override
    public void onPlayStarted(String adnetworkId) {
        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getPlayStartUrls())) {

            // Playback, download and install callbacks pass an empty network id, while render,
            // visible, click, deeplink, load3rdSdk and adPre pass adnetworkId through.
            reportUrlsWithEnv(rewardAd.getPlayStartUrls(), 0, null,"");
        }

        if (rewardAdFallback != null && !CollectionUtils.isEmpty(rewardAdFallback.getPlayStartUrls())) {
            reportUrlsPlain(rewardAdFallback.getPlayStartUrls());
        }
    }

    @Override
    public void onPlayPaused(long t, String adnetworkId) {

        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getPlayPauseUrls())) {

            // t becomes the env position; the fallback path ignores it.
            reportUrlsWithEnv(rewardAd.getPlayPauseUrls(), t, null,"");
        }

        if (rewardAdFallback != null && !CollectionUtils.isEmpty(rewardAdFallback.getPlayPauseUrls())) {
            reportUrlsPlain(rewardAdFallback.getPlayPauseUrls());
        }
    }

    @Override
    public void onPlayResumed(long t, String adnetworkId) {

        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getPlayResumeUrls())) {

            reportUrlsWithEnv(rewardAd.getPlayResumeUrls(), t, null,"");
        }

        if (rewardAdFallback != null && !CollectionUtils.isEmpty(rewardAdFallback.getPlayResumeUrls())) {
            reportUrlsPlain(rewardAdFallback.getPlayResumeUrls());
        }
    }

    @Override
    public void onPlayCompleted(long t, String adnetworkId) {

        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getPlayCompleteUrls())) {

            reportUrlsWithEnv(rewardAd.getPlayCompleteUrls(), t, null,"");
        }
        if (rewardAdFallback != null && !CollectionUtils.isEmpty(rewardAdFallback.getPlayCompleteUrls())) {
            reportUrlsPlain(rewardAdFallback.getPlayCompleteUrls());
        }
    }

    @Override
    public void onDownloadStarted(String adnetworkId) {
        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getDownloadStartUrls())) {

            reportUrlsWithEnv(rewardAd.getDownloadStartUrls(), 0, null,"");
        }

        if (rewardAdFallback != null && !CollectionUtils.isEmpty(rewardAdFallback.getDownloadStartUrls())) {
            reportUrlsPlain(rewardAdFallback.getDownloadStartUrls());
        }
    }

    @Override
    public void onDownloadPaused(String adnetworkId) {

        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getDownloadPauseUrls())) {

            reportUrlsWithEnv(rewardAd.getDownloadPauseUrls(), 0, null,"");
        }

        if (rewardAdFallback != null && !CollectionUtils.isEmpty(rewardAdFallback.getDownloadPauseUrls())) {
            reportUrlsPlain(rewardAdFallback.getDownloadPauseUrls());
        }
    }

    @Override
    public void onDownloadResumed(String adnetworkId) {

        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getDownloadResumeUrls())) {

            reportUrlsWithEnv(rewardAd.getDownloadResumeUrls(), 0, null,"");
        }

        if (rewardAdFallback != null && !CollectionUtils.isEmpty(rewardAdFallback.getDownloadResumeUrls())) {
            reportUrlsPlain(rewardAdFallback.getDownloadResumeUrls());
        }
    }

    @Override
    public void onDownloadCompleted(String adnetworkId) {

        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getDownloadCompleteUrls())) {

            reportUrlsWithEnv(rewardAd.getDownloadCompleteUrls(), 0, null,"");
        }

        if (rewardAdFallback != null && !CollectionUtils.isEmpty(rewardAdFallback.getDownloadCompleteUrls())) {
            reportUrlsPlain(rewardAdFallback.getDownloadCompleteUrls());
        }
    }

    @Override
    public void onDownloadFailed(String adnetworkId) {

        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getDownloadFailUrls())) {

            reportUrlsWithEnv(rewardAd.getDownloadFailUrls(), 0, null,"");
        }

        if (rewardAdFallback != null && !CollectionUtils.isEmpty(rewardAdFallback.getDownloadFailUrls())) {
            reportUrlsPlain(rewardAdFallback.getDownloadFailUrls());
        }
    }

    @Override
    public void onInstallCompleted(String adnetworkId) {

        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getInstallCompleteUrls())) {

            reportUrlsWithEnv(rewardAd.getInstallCompleteUrls(), 0, null,"");
        }

        if (rewardAdFallback != null && !CollectionUtils.isEmpty(rewardAdFallback.getInstallCompleteUrls())) {
            reportUrlsPlain(rewardAdFallback.getInstallCompleteUrls());
        }
    }

    @Override
    public void onDeeplinkOpened(String adnetworkId) {


        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getDeeplinkOpenUrls())) {

            reportUrlsWithEnv(rewardAd.getDeeplinkOpenUrls(), 0, null,adnetworkId);
        }

        if (rewardAdFallback != null && !CollectionUtils.isEmpty(rewardAdFallback.getDeeplinkOpenUrls())) {
            reportUrlsPlain(rewardAdFallback.getDeeplinkOpenUrls());
        }
    }

    @Override
    public void onLoad3rdSdk(int code, String msg, String adnetworkId) {
        if(LogUtils.isEnabled){
            LogUtils.d(" [report] onLoad3rdSdk:code:"+code+",msg:"+msg+",adNetworkId:"+adnetworkId);
        }

        // This event reports only to the primary set.
        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getLoad3rdSdkUrls())) {
            // For example, code 3 with msg null gives {"code":"3","msg":""}.
            String resultMsg = buildResultMsg(code, msg);
            reportUrlsWithEnv(rewardAd.getLoad3rdSdkUrls(), 0, resultMsg,adnetworkId);
        }
    }

    private String buildResultMsg(int code, String msg) {
        JSONObject bodyJson = new JSONObject();
        try {
            bodyJson.put("code", code + "");
            bodyJson.put("msg", msg == null ? "" : msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if(LogUtils.isEnabled){
            LogUtils.d(" [report] generateResultMsg:code:"+code+",msg:"+msg+",adNetworkId:"+bodyJson.toString());
        }
        return bodyJson.toString();
    }

    @Override
    public void onAdPre(String adnetworkId) {
        if(LogUtils.isEnabled){
            LogUtils.d(" [report] onAdPre:adNetworkId:"+adnetworkId);
        }
        if (rewardAd != null && !CollectionUtils.isEmpty(rewardAd.getAdPreUrls())) {
            reportUrlsWithEnv(rewardAd.getAdPreUrls(), 0, null,adnetworkId);
        }
    }


    /**
     * Runs on a background thread; the network id comes from the caller, not from stored state.
     */
    private void reportUrlsWithEnv(final List<String> urls, final long position, final String resultMsg, final String adNetworkId) {
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                try {
                    if(LogUtils.isEnabled){
                        // Every caller passes a non-empty list, so index 0 exists.
                        LogUtils.d(" [report] reportNative:adNetworkId:"+adNetworkId+",resultCode:"+resultMsg+",url:"+urls.get(0));
                    }
                    // The same second goes into the env message and into __TIMESTAMP__ for every
                    // URL in the batch.
                    int timestamp = (int) (System.currentTimeMillis() / 1000);
                    QEnvOuterClass.QEnv qEnv = AdRequestBuilder.getInstance().buildQEnv(timestamp, adId, position,adNetworkId, resultMsg);
                    String key = AdContextHolder.getInstance().getEncryptKey();
                    // Encrypted once per batch with the key from AdContextHolder; all URLs share
                    // the suffix.
                    String encryptSuffix = "&e=" + Base64.encodeToString(AesUtil.encrypt(qEnv.toByteArray(), key, AesUtil.getDefaultKey()), Base64.URL_SAFE | Base64.NO_WRAP);
                    for (String url : urls) {
                        // Macros other than the timestamp are stripped, not filled, on this path.
                        String replacedUrl = MacroReplacer.replaceTimestampMacros(url, timestamp);
                        replacedUrl += encryptSuffix;

                        // An exception here stops the batch; later URLs are not sent.
                        TrackingSender.send(replacedUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Empty entries are skipped; each other URL gets device macros, the current second, requestId
     * and adId filled in, with nothing appended.
     */
    private void reportUrlsPlain(final List<String> urls ) {
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {

                for (String url : urls) {
                    if (!TextUtils.isEmpty(url)) {
                        String replacedUrl = MacroReplacer.replaceMacros(url, requestId, adId);
                        TrackingSender.send(replacedUrl);
                    }
                }
            }
        });

    }
}
