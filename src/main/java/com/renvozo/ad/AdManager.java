/*
 * Fetches, chooses and rotates banner ads. requestAd starts a worker thread that builds the ad
 * list once from the static JSON stored by setAdJson. When that JSON's "area" is positive, the
 * list also gets area ads fetched from the index URL. The thread then picks one ad by weighted
 * random, makes sure the ad's image is in the cache directory, and posts a Message to a Handler.
 * The Handler adds or selects the ad in the AdView and tells the AdReceiveListener. Taps are
 * recorded in clickedAdsList, and for a clicked ad later picks use getWeight(true) instead of
 * getWeight(false). saveState and restoreState carry the view's ads, all ads and clicked ads
 * through a Bundle under keys with an index suffix.
 */
package com.renvozo.ad;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.renvozo.net.JsonParser;
import com.renvozo.net.NetClient2;
import com.renvozo.net.NetworkUtils;
import com.mt.mttt.app.AppTools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {

    /**
     * Bundle key prefixes. saveState appends a 0-based index to each, for example "adAll0" and
     * "adAll1", and restoreState reads keys in order until the first one that is missing.
     */
    public static String CURRENT_INDEX_KEY = "currentIndex";

    public static String AD_FROM_VIEW_KEY = "adFromView";

    public static String AD_ALL_KEY = "adAll";

    public static String AD_CLICKED_KEY = "adClicked";

    public static String MT_AD_TAG = "mtAd";

    private String configUrl = null;

    private String indexUrl = null;

    private JSONArray indexInfo = null;

    /**
     * Static, so every AdManager shares it. setAdJson sets it to the "index" object. While it is
     * null, getAdJson throws and every pick fails with MSG_GENERAL_FAILED.
     */
    private static JSONObject allAdsJson;

    /**
     * Filled lazily by the first getAllAds, or by restoreState. Once it is non-empty it is reused
     * as is and never parsed again.
     */
    ArrayList<AdInfo> allAdsList = new ArrayList<AdInfo>();

    /**
     * Written by the tap listener and read by selectWeightedAd on a worker thread, so both
     * synchronize on the list itself. It is cleared when the current weights of all ads add up to
     * zero or less.
     */
    ArrayList<AdInfo> clickedAdsList = new ArrayList<AdInfo>();

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds AdManager.
     * AdManager must therefore be built on a Looper thread, normally the main thread, and all view
     * and callback work below runs there.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AdConstants.MSG_SHOW_AD:
                    try {
                        // Posted by displayAd. A failure while adding the view is only logged and
                        // reaches no callback.
                        AdInfo ai = (AdInfo) msg.obj;
                        adView.addImageAdView(ai, true);
                    } catch (Exception e) {
                        AdLog.logException(e);
                    }
                    break;

                case AdConstants.MSG_AD_READY:
                    try {
                        AdInfo adInfo = (AdInfo) msg.obj;

                        // If the ad is already a child, or the view already has one child more
                        // than there are ads, the existing view is selected and nothing new is
                        // added. For example, with 3 ads and 4 children the ad is selected.
                        if (adView.containsAd(adInfo)
                                || adView.getChildCount() == allAdsList.size() + 1) {
                            adView.selectAd(adInfo);
                        } else {
                            adView.addFilletAdView(adInfo, true);
                            // arg2 is 1 when requestAd(true) posted the message, and
                            // pendingShowNext is set by resume(). The flag is reset after one
                            // advance, so a single resume moves the view only once.
                            if (msg.arg2 == 1 || pendingShowNext) {
                                adView.showNext();
                                pendingShowNext = false;
                            }
                        }

                        if (callback != null) {
                            callback.onAdReceived(adInfo);
                        }

                    } catch (Exception e) {
                        AdLog.logException(e);
                        // The message is sent with no obj, so the MSG_GENERAL_FAILED branch hands
                        // null to onError.
                        sendEmptyMessage(AdConstants.MSG_GENERAL_FAILED);
                    }
                    break;

                case AdConstants.MSG_LOAD_FAILED:
                    if (callback != null) {
                        // requestAd puts the caught exception in obj, so this cast holds for
                        // messages from that path.
                        callback.onError((Exception) msg.obj);
                    }
                    break;

                case AdConstants.MSG_NO_AD:
                    if (callback != null) {
                        callback.onNoNewAd();
                    }
                    break;

                case AdConstants.MSG_GENERAL_FAILED:
                    if (callback != null) {
                        callback.onError((Exception) msg.obj);
                    }
                    break;

                case AdConstants.MSG_IMAGE_FAILED:
                    if (callback != null) {
                        callback.onLoadFailed();
                    }
                    break;

            }
        }
    };

    private AdReceiveListener callback = null;
    private boolean pendingShowNext = false;
    private AdView adView;
    Context context;

    /**
     * Copies the URLs, cache directory, view and context from the banner view. It then registers
     * the tap and flip listener through a static setter on AdView.
     */
    public AdManager(AdBannerView adBannerView) {
        configUrl = adBannerView.getJsonUrl();
        indexUrl = adBannerView.getAreaUrl();
        cacheDir = adBannerView.getCacheDir();
        adView = adBannerView.getAdView();
        context = adBannerView.getContext();

        AdView.setAdViewListener(new AdView.AdViewListener() {

            @Override
            public void onFirstAdTap(AdInfo adInfo) {

            }

            @Override
            public void onAdTapped(int action, AdInfo adInfo) {
                if (callback != null) {
                    callback.onAdClicked(adInfo);
                }

                // Each ad is recorded only once, using AdInfo's equals. From then on
                // selectWeightedAd uses getWeight(true) for that ad.
                synchronized (clickedAdsList) {
                    if (!clickedAdsList.contains(adInfo)) {
                        clickedAdsList.add(adInfo);
                    }
                }

                // Action 1 opens the link in AdWebviewActivity. If the device has neither a normal
                // nor a WAP connection and the link is a network URL, an error dialog is shown
                // instead. That path casts context to Activity, so the banner must live in an
                // Activity.
                if (adInfo.action == 1) {
                    if (adInfo.linkUrl != null && !adInfo.linkUrl.equalsIgnoreCase("")) {
                        int flag = NetworkUtils.getNetworkState(context);

                        if (flag != NetworkUtils.NET_CONNECTED && flag != NetworkUtils.NET_WAP
                                && URLUtil.isNetworkUrl(adInfo.linkUrl)) {
                            NetworkUtils.showNetworkErrorDialogSimple((Activity) context, flag);
                        } else {
                            Intent intent = new Intent(context, AdWebviewActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("mtAd", adInfo);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                } else if (adInfo.action == 2) {
                    if (adInfo.linkUrl != null && !adInfo.linkUrl.equalsIgnoreCase("")) {
                        Uri uri = Uri.parse(adInfo.linkUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    }
                } else if (adInfo.action == 3) {
                    if (!TextUtils.isEmpty(adInfo.intentClassName)) {
                        Intent intent = new Intent();
                        intent.setClassName(context, adInfo.intentClassName);
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void onAdFlipped(AdInfo lastAd, AdInfo currentAd, int index) {
                if (callback != null) {
                    callback.onAdSlide(index);
                }
            }
        });
    }

    /**
     * Posts the ad to the Handler, so that adding the view always happens on the Handler's thread,
     * whichever thread calls this.
     */
    public void displayAd(AdInfo ad) {
        Message msg = new Message();
        msg.what = AdConstants.MSG_SHOW_AD;
        msg.obj = ad;
        handler.sendMessage(msg);
    }

    /**
     * The parsing, possible network calls and image download all run on a new thread, and the
     * result comes back as exactly one Message. loading stays true until resume() clears it, and
     * resume() uses it to restore the view's child.
     */
    public void requestAd(final boolean showNow) {
        new Thread() {
            public void run() {
                super.run();
                loading = true;
                pendingShowNext = false;
                Message msg = new Message();
                try {
                    AdInfo ai = pickAd();
                    msg.what = AdConstants.MSG_AD_READY;
                    if (showNow) {
                        msg.arg2 = 1;
                    } else {
                        msg.arg2 = 0;
                    }
                    msg.obj = ai;

                } catch (JSONException e) {
                    AdLog.logException(e);
                    msg.what = AdConstants.MSG_LOAD_FAILED;
                    msg.obj = e;
                } catch (EmptyAdsException e) {
                    AdLog.logException(e);
                    msg.what = AdConstants.MSG_NO_AD;
                    msg.obj = e;
                } catch (ImageLoadException e) {
                    AdLog.logException(e);
                    msg.what = AdConstants.MSG_IMAGE_FAILED;
                    msg.obj = e;
                } catch (NetworkErrorException e) {
                    AdLog.logException(e);
                    msg.what = AdConstants.MSG_GENERAL_FAILED;
                    msg.obj = e;
                } catch (Exception e) {
                    AdLog.logException(e);
                    msg.what = AdConstants.MSG_GENERAL_FAILED;
                    msg.obj = e;
                } finally {
                    // Posting in finally guarantees that every outcome produces one message. This
                    // includes the NullPointerException from pickAd and the
                    // IllegalArgumentException from Random, which both end up as
                    // MSG_GENERAL_FAILED.
                    handler.sendMessage(msg);
                }
            }
        }.start();
    }

    /**
     * Synchronized so that two overlapping requestAd threads cannot both find allAdsList empty and
     * fill it twice.
     */
    private synchronized AdInfo pickAd() throws NetworkErrorException, ImageLoadException,
            EmptyAdsException, JSONException {
        ArrayList<AdInfo> adsList = getAllAds();

        AdLog.logDebug(AdConstants.LOG_TAG,
                "getAdsList() adsList.size() = " + adsList.size());
        AdInfo ai = selectWeightedAd(adsList);

        AdLog.logDebug(AdConstants.LOG_TAG, "randomAnAd get ad = " + ai);

        if (ai != null) {
            ai = loadImage(ai);
        } else {
            // selectWeightedAd returns null only if no range matched. That null becomes an NPE,
            // which requestAd turns into MSG_GENERAL_FAILED.
            throw new NullPointerException("random an empty ad");
        }

        return ai;
    }

    private ArrayList<AdInfo> getAllAds() throws NetworkErrorException, JSONException {
        // Parses only while the list is empty. Ads added by an earlier call or by restoreState are
        // reused without reading the JSON again.
        if (allAdsList != null && allAdsList.size() < 1) {
            JSONObject adJson = getAdJson();

            JSONArray infoArray = getInfoArray(adJson);

            parseAds(allAdsList, infoArray, false);

            // 如果包含地区专属的广告
            if (hasArea(adJson)) {
                // This local variable shadows the indexInfo field. fetchIndexInfo itself keeps the
                // fetched array in the field.
                JSONArray indexInfo = fetchIndexInfo();

                // Area ads are parsed after the main list. An area ad that isSameAd as an ad
                // already listed is dropped, so the non-area copy is the one kept.
                parseAds(allAdsList, indexInfo, true);
            }
        } else if (allAdsList == null) {
            throw new NullPointerException("mAllAdsList is null");
        }

        return allAdsList;
    }

    /**
     * 根据weight算出一个值，然后计算哪个广告的区间包含这个值
     *
     * @param list     所有的广告
     * @return 选中的广告
     * @throws EmptyAdsException
     */
    private AdInfo selectWeightedAd(ArrayList<AdInfo> list) throws EmptyAdsException {
        AdInfo adInfo = null;

        // A null or empty list throws EmptyAdsException, which requestAd turns into MSG_NO_AD.
        if ((list == null || list.size() < 1)) {
            throw new EmptyAdsException("adsList == null || adsList.size() < 1");
        }

        // currentWeight[i] is the weight used for this pick. afterClickWeight[i] holds
        // getWeight(false) for every ad and is the fallback when the current total is zero.
        int[] currentWeight = new int[list.size()];
        int[] afterClickWeight = new int[list.size()];

        int totalWeight = 0;
        int totalWeightAfterClick = 0;

        synchronized (clickedAdsList) {
            for (int i = 0; i < list.size(); i++) {
                AdInfo ad = list.get(i);
                boolean clicked = clickedAdsList.contains(ad);
                totalWeight += ad.getWeight(clicked);
                totalWeightAfterClick += ad.getWeight(false);
                currentWeight[i] = ad.getWeight(clicked);
                afterClickWeight[i] = ad.getWeight(false);

                AdLog.logDebug(AdConstants.LOG_TAG,
                        "ad " + ad.id + " getWeight(" + clicked + ")=" + ad.getWeight(clicked) + " weight="
                                + ad.weight + " weightAfterShow=" + ad.weightClicked);
            }

            // If clicks have pushed the total to zero or less, every ad goes back to
            // getWeight(false) and the click history is dropped. If that total is also zero,
            // nextInt throws IllegalArgumentException.
            if (totalWeight <= 0) {
                totalWeight = totalWeightAfterClick;
                currentWeight = afterClickWeight;
                clickedAdsList.clear();
            }
        }

        // Picks the first ad whose cumulative range contains the random number. With weights 3, 0
        // and 5, the total is 8 and the running upper bounds are 3, 3 and 8. A draw of 0 to 2
        // picks the first ad, a draw of 3 to 7 picks the third, and a zero-weight ad is never
        // picked.
        int randomWeight = new Random().nextInt(totalWeight);
        int size = list.size();

        AdLog.logDebug(AdConstants.LOG_TAG, "randomNum=" + randomWeight + " totalWeight="
                + totalWeight + " adsList.size()=" + size);
        int upper = 0;
        for (int i = 0; i < size; i++) {
            upper += currentWeight[i];
            if (randomWeight < upper) {
                adInfo = list.get(i);
                break;
            }
        }
        return adInfo;
    }

    /**
     * Returns null when the JSON is null, has no "info", or "info" is not an array. parseAds
     * treats null as an empty array.
     */
    public JSONArray getInfoArray(JSONObject adJson) {
        JSONArray infoArray = null;
        if (adJson != null && adJson.has("info")) {
            try {
                infoArray = adJson.getJSONArray("info");
            } catch (JSONException e) {
                AdLog.logException(e);
            }
        }
        return infoArray;
    }

    /**
     * The NetworkErrorException thrown here reaches the listener as MSG_GENERAL_FAILED.
     */
    private JSONObject getAdJson() throws NetworkErrorException {
        if (allAdsJson == null) {
            throw new NetworkErrorException("mAllAdsJson == null");
        }
        return allAdsJson;
    }

    /**
     * Fetches the area list at most once per instance and keeps it in the field. The call blocks,
     * and it runs on requestAd's worker thread through pickAd. If the response is not a JSON
     * object, or has no index.info, the field stays null and the next pick tries again.
     */
    private JSONArray fetchIndexInfo() {
        if (indexInfo == null) {
            HashMap<String, Object> mapParams = new HashMap<String, Object>();
            mapParams.put("apptype", AdConstants.platform);
            mapParams.put("system", 1);
            mapParams.put("version", AppTools.getVersionCode(context));

            String json = NetClient2.getInstance().getWithParams(indexUrl, mapParams);

            if (JsonParser.isJsonObject(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    indexInfo = jsonObject.getJSONObject("index").getJSONArray("info");
                } catch (JSONException e) {
                    AdLog.logException(e);
                }
            }
        }
        return indexInfo;
    }

    /**
     * 解析广告，返回这次解析到的 广告的总权重
     */
    public int parseAds(ArrayList<AdInfo> adsList, JSONArray infoArray, boolean isArea)
            throws JSONException {
        // Appends the new, non-duplicate ads to adsList and returns the sum of their raw weight
        // values. Elements that are not objects are skipped silently.
        int weightCount = 0;

        for (int i = 0; infoArray != null && i < infoArray.length(); i++) {
            JSONObject infoObj = null;
            try {
                infoObj = infoArray.getJSONObject(i);
            } catch (JSONException e) {
            }

            if (infoObj != null) {

                // 处理version
                if (infoObj.has("version")) {
                    // A version of 0 shows the ad to every version. A positive value shows it only
                    // when versionCode is at least that value. A negative value shows it only when
                    // versionCode is below its absolute value. For example, -300 with versionCode
                    // 310 hides the ad. A hidden entry is replaced by null in the caller's array.
                    int adVersion = infoObj.getInt("version");
                    if (adVersion != 0) {
                        /*
                         * 0 表示所有版本可见 > 0 表示大于该版本可见 < 0 表示小于该版本可见
                         */
                        int versionCode = AppTools.getVersionCode(context);
                        if (adVersion > 0 && versionCode < adVersion) {
                            try {
                                infoArray.put(i, null);
                            } catch (JSONException e) {
                                AdLog.logException(e);
                            }
                            continue;
                        } else if (adVersion < 0 && versionCode >= Math.abs(adVersion)) {
                            try {
                                infoArray.put(i, null);
                            } catch (JSONException e) {
                                AdLog.logException(e);
                            }
                            continue;
                        }
                    }

                    // The channel checks sit inside the "version" branch, so they only run for
                    // entries that carry a "version" key.
                    try {
                        String channelID = AppTools.getChannelId();

                        boolean enable = true;

                        if (infoObj.has("channels")) {
                            /* 单独显示在哪个渠道，优先于屏蔽渠道 */
                            JSONArray channelsArray = infoObj.getJSONArray("channels");

                            // "channels" is an allow list. A non-empty list enables the ad only
                            // when it contains the current channel id. For example, ["a","b"] with
                            // channel "c" disables it, and an empty list enables it.
                            enable = channelsArray == null || channelsArray.length() <= 0;

                            for (int j = 0; j < channelsArray.length(); j++) {
                                String channelStr = channelsArray.getString(j);
                                if (channelStr.equals(channelID)) {
                                    enable = true;
                                    break;
                                }
                            }
                        } else if (infoObj.has("disablechannels")) {
                            /* 屏蔽渠道 */
                            JSONArray disableChannelsArray = infoObj
                                    .getJSONArray("disablechannels");

                            if (disableChannelsArray != null && disableChannelsArray.length() > 0) {
                                enable = true;
                                for (int j = 0; j < disableChannelsArray.length(); j++) {
                                    String channelStr = disableChannelsArray.getString(j);
                                    if (channelStr.equals(channelID)) {
                                        enable = false;
                                        break;
                                    }
                                }
                            }
                        }

                        if (!enable) {
                            continue;
                        }
                    } catch (JSONException e) {
                        AdLog.logException(e);
                    }
                }

                // parseAd throws JSONException when a required key is missing. The exception
                // leaves this method and reaches the listener as MSG_LOAD_FAILED, and any ads
                // already appended stay in adsList.
                AdInfo ai = parseAd(infoObj);
                ai.isArea = isArea;

                boolean hasSameAd = false;

                for (AdInfo adInAds : adsList) {
                    if (adInAds.isSameAd(ai)) {
                        hasSameAd = true;
                        break;
                    }
                }

                if (!hasSameAd) {
                    adsList.add(ai);
                    weightCount += ai.weight;
                }
            }
        }

        return weightCount;
    }

    /**
     * The keys id, type, title, version, imgurl, linkurl, weight and aftershowweight are required,
     * and getInt and getString throw when one is absent. The block and click tracking strings use
     * optString, so they default instead of failing.
     */
    private AdInfo parseAd(JSONObject infoObj) throws JSONException {
        if (infoObj == null) {
            return null;
        }

        AdInfo ai = new AdInfo();
        ai.id = infoObj.getInt("id");
        ai.type = infoObj.getInt("type");
        ai.title = infoObj.getString("title");
        ai.version = infoObj.getString("version");

        // Only actions 1 and 2 are copied. Any other value leaves AdInfo's default action
        // unchanged.
        if (infoObj.has("action")) {
            int action = infoObj.getInt("action");
            if (action == 1) {
                ai.action = 1;
            } else if (action == 2) {
                ai.action = 2;
            }
        }

        ai.imgUrl = infoObj.getString("imgurl");
        ai.linkUrl = infoObj.getString("linkurl");
        ai.weight = infoObj.getInt("weight");
        ai.weightClicked = infoObj.getInt("aftershowweight");
        ai.block_show = infoObj.optString("block_show");
        ai.block_click = infoObj.optString("block_click");
        ai.ad_click = infoObj.optString("ad_click");

        if (infoObj.has("appid")) {
            ai.packageName = infoObj.getString("appid");
        }

        // Ads of type 2 also carry a function list, share texts and material packages. Inside each
        // function or material object every listed field is required.
        if (ai.type == 2) {
            boolean hasFunction = infoObj.has("function");
            if (hasFunction) {
                JSONArray funcArray = infoObj.getJSONArray("function");

                if (funcArray != null) {
                    ai.functionList = new ArrayList<AdEntry>();
                    for (int j = 0; j < funcArray.length(); j++) {
                        JSONObject funcObj = funcArray.getJSONObject(j);
                        if (funcObj != null) {
                            AdEntry ad = new AdEntry(funcObj.getInt("type"),
                                    funcObj.getString("text"));

                            ai.functionList.add(ad);
                        }
                    }
                }
            }

            if (infoObj.has("sharetext")) {
                JSONObject shareObject = infoObj.getJSONObject("sharetext");

                if (shareObject != null) {
                    ai.shareText = ai.new ShareText();
                    if (shareObject.has("sina")) {
                        ai.shareText.sinaText = shareObject.getString("sina");
                    }
                    if (shareObject.has("tencent")) {
                        ai.shareText.tencentText = shareObject.getString("tencent");
                    }
                    if (shareObject.has("qzone")) {
                        ai.shareText.qzoneText = shareObject.getString("qzone");
                    }
                    if (shareObject.has("renren")) {
                        ai.shareText.renrenText = shareObject.getString("renren");
                    }
                }
            }

            if (infoObj.has("material")) {
                JSONArray materialArray = infoObj.getJSONArray("material");

                if (materialArray != null) {
                    ai.materialInfoList = new ArrayList<AdInfo.MaterialInfo>();
                    for (int j = 0; j < materialArray.length(); j++) {
                        JSONObject materialObject = materialArray.getJSONObject(j);
                        if (materialObject != null) {
                            AdInfo.MaterialInfo materialInfo = ai.new MaterialInfo(materialObject
                                    .getString("id"), materialObject.getString("zipUrl"));
                            materialInfo.name = materialObject.getString("name");
                            materialInfo.thumbnailUrl = materialObject.getString("thumbnailUrl");
                            materialInfo.topThumbnailUrl = materialObject
                                    .getString("topThumbnailUrl");
                            materialInfo.previewUrl = materialObject.getString("previewUrl");
                            materialInfo.zipSize = materialObject.getInt("zipSize");
                            materialInfo.count = materialObject.getInt("count");
                            materialInfo.task = materialObject.getString("task");
                            materialInfo.compatible = materialObject.getString("compatible");
                            ai.materialInfoList.add(materialInfo);
                        }
                    }
                }
            }
        }

        return ai;
    }

    /**
     * True only when "area" can be read as an int greater than 0. A value that is not numeric is
     * logged and counts as false.
     */
    private boolean hasArea(JSONObject adJson) {
        AdLog.logDebug(AdConstants.LOG_TAG, "adJson.has(\"area\")="
                + ((adJson == null) ? "false" : "" + adJson.has("area")));
        if (adJson != null && adJson.has("area")) {
            try {
                int areaType = adJson.getInt("area");

                if (areaType > 0) {
                    return true;
                }
            } catch (JSONException e) {
                AdLog.logException(e);
            }
        }

        return false;
    }

    private AdInfo loadImage(AdInfo ai) throws ImageLoadException {
        String url = ai.imgUrl;

        // The cache file name is the guessed file name cut at its first period. For example,
        // "banner.v2.jpg" becomes "banner", so images whose names share that prefix share one
        // cache file.
        String fileName = URLUtil.guessFileName(url, null, null);

        if (!TextUtils.isEmpty(fileName)) {
            final int periodIndex = fileName.indexOf(".");
            fileName = fileName.substring(0, periodIndex);
        }

        // cacheDir is joined to the name directly, so it must already end with a path separator.
        String imagePath = cacheDir + fileName;

        AdLog.logLong(AdConstants.LOG_TAG, "MTAdClient getNextAd loadAdImg " + imagePath);

        File file = new File(imagePath);

        boolean fileExits = file.exists();

        // A cached file is reused only if its header decodes to a positive width and height.
        // inJustDecodeBounds reads just the header and allocates no pixels.
        if (fileExits) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            if (options.outWidth > 0 && options.outHeight > 0) {
                ai.savePath = imagePath;
                return ai;
            }
        }

        if (android.text.TextUtils.isEmpty(url)) {
            throw new ImageLoadException("fileUrl is empty");
        }

        NetClient2 httpClient = NetClient2.getInstance();
        // Downloads into the same path that the cache check reads. Any result other than "success"
        // becomes an ImageLoadException, which requestAd maps to MSG_IMAGE_FAILED.
        String downloadResultState = httpClient.getWithData(url, cacheDir + fileName);

        if (!"success".equals(downloadResultState)) {
            throw new ImageLoadException("load img failed");
        } else {
            ai.savePath = imagePath;
            return ai;
        }
    }

    String cacheDir;

    public void setCallback(AdReceiveListener callback) {
        this.callback = callback;
    }

    /**
     * Set by requestAd's worker thread and cleared by resume().
     */
    private boolean loading;

    /**
     * requestAd maps this exception to MSG_IMAGE_FAILED.
     */
    private class ImageLoadException extends Exception {
        private static final long serialVersionUID = -1728730021806111869L;

        public ImageLoadException(String message) {
            super(message);
        }
    }

    /**
     * requestAd maps this exception to MSG_NO_AD.
     */
    private class EmptyAdsException extends Exception {
        private static final long serialVersionUID = 2082731234144978204L;

        public EmptyAdsException(String message) {
            super(message);
        }
    }

    /**
     * Once the cache directory has CACHE_LIMIT (10) or more entries, the names are sorted ignoring
     * case and the first half is deleted. For example, 11 files means 5 are deleted, chosen by
     * name order and not by age.
     */
    class CacheCleanThread extends Thread {
        @Override
        public void run() {
            super.run();

            try {
                File cacheFile = new File(cacheDir);
                if (cacheFile.exists()) {
                    String[] fileList = cacheFile.list();
                    if (fileList.length >= AdConstants.CACHE_LIMIT) {
                        fileList = AdUtils.sortIgnoreCase(fileList);
                        for (int i = 0; i < fileList.length / 2; i++) {
                            File file = new File(cacheDir + fileList[i]);
                            file.delete();
                        }
                    }
                }
            } catch (Exception ex) {
                AdLog.logException(ex);
            }
        }
    }

    /**
     * Parses the name field as JSON and keeps its "index" object. If "index" is absent,
     * optJSONObject returns null, and the stored JSON is cleared before listeners are notified.
     * Invalid JSON is logged and keeps the previous value.
     */
    public static void setAdJson(AdInfo2 adInfo2) {
        if (adInfo2 != null && !TextUtils.isEmpty(adInfo2.name)) {
            try {
                JSONObject json = new JSONObject(adInfo2.name);
                allAdsJson = json.optJSONObject("index");
                AdLoadNotifier.notifyLoaded();
            } catch (JSONException e) {
                AdLog.logException(e);
            }
        }
    }

    public boolean hasAdJson() {
        return allAdsJson != null && allAdsJson.length() > 0;
    }

    /**
     * If a request was in flight, the view's child is restored and the flag is cleared. The next
     * ad that is added always advances the view, because pendingShowNext is set every time.
     */
    public void resume() {
        if (loading) {
            adView.restoreChild();
            loading = false;
        }

        pendingShowNext = true;
    }

    /**
     * Saves nothing unless both the view and allAdsList hold more than one ad. The keys start at
     * index 0 and run without gaps, which is what restoreState's scan needs.
     */
    public void saveState(Bundle bundle) {
        ArrayList<AdInfo> adListFromView = getViewAdList();

        if (adListFromView != null && adListFromView.size() > 1 && allAdsList.size() > 1) {
            bundle.putInt(CURRENT_INDEX_KEY, getCurrentIndex());
            for (int i = 0; i < adListFromView.size(); i++) {
                bundle.putSerializable(AD_FROM_VIEW_KEY + i, adListFromView.get(i));
            }

            for (int i = 0; i < allAdsList.size(); i++) {
                bundle.putSerializable(AD_ALL_KEY + i, allAdsList.get(i));
            }

            for (int i = 0; i < clickedAdsList.size(); i++) {
                bundle.putSerializable(AD_CLICKED_KEY + i, clickedAdsList.get(i));
            }
        }
    }

    /**
     * Requires the saved index and at least the first view ad, which is exactly the data that
     * saveState writes.
     */
    public boolean canRestore(Bundle bundle) {
        return bundle != null && bundle.containsKey(CURRENT_INDEX_KEY)
                && bundle.containsKey(AD_FROM_VIEW_KEY + "0");
    }

    /**
     * Appends the saved ads to the current lists, rebuilds the views, and then shows the saved
     * index. On any failure the view and both lists are cleared and MSG_GENERAL_FAILED is posted.
     */
    @SuppressWarnings("unchecked")
    public void restoreState(Bundle bundle) {
        AdLog.logDebug(MT_AD_TAG, "executeFromSavedState");

        try {
            adView.setCurrentIndex(bundle.getInt(CURRENT_INDEX_KEY));

            ArrayList<AdInfo> adListFromView = new ArrayList<AdInfo>();
            int i = 0;
            while (bundle.containsKey(AD_FROM_VIEW_KEY + i)) {
                adListFromView.add((AdInfo) bundle.getSerializable(AD_FROM_VIEW_KEY + i));
                i++;
            }

            AdLog.logDebug(AdConstants.LOG_TAG_AD,
                    "executeFromSavedState adListFromView.size()=" + adListFromView.size());

            adView.setAdList(adListFromView);

            i = 0;
            while (bundle.containsKey(AD_ALL_KEY + i)) {
                allAdsList.add((AdInfo) bundle.getSerializable(AD_ALL_KEY + i));
                i++;
            }

            AdLog.logDebug(AdConstants.LOG_TAG_AD,
                    "executeFromSavedState mAllAdsList.size()=" + allAdsList.size());

            i = 0;
            while (bundle.containsKey(AD_CLICKED_KEY + i)) {
                clickedAdsList.add((AdInfo) bundle.getSerializable(AD_CLICKED_KEY + i));
                i++;
            }

            AdLog.logDebug(AdConstants.LOG_TAG_AD,
                    "executeFromSavedState mClickedAdsList.size()=" + clickedAdsList.size());

            adView.restoreViews();
            adView.setDisplayedChild(bundle.getInt(CURRENT_INDEX_KEY));

        } catch (Exception e) {
            AdLog.logDebug(MT_AD_TAG, "executeFromSavedState exception!");
            AdLog.logException(e);

            adView.clearAds();
            allAdsList.clear();
            clickedAdsList.clear();

            Message msg = new Message();
            msg.what = AdConstants.MSG_GENERAL_FAILED;
            msg.obj = e;
            handler.sendMessage(msg);
        } finally {
            // Runs after both success and failure, so a fresh ad is always requested and shown at
            // once.
            requestAd(true);
        }
    }

    private ArrayList<AdInfo> getViewAdList() {
        return adView.getAdList();
    }

    private int getCurrentIndex() {
        return adView.getCurrentIndex();
    }

    /** Rotation of the banner's ads on (true) or off. */
    public void setRunning(boolean running) {
        if (running) {
            adView.startFlipping();
        } else {
            adView.stopFlipping();
        }
    }

    /** Shows the default ad's picture; a tap opens the activity it names. */
    public void setDefaultAd(final DefaultAdInfo defaultAd) {
        final android.content.Context context = adView.getContext();
        android.widget.ImageView image = new android.widget.ImageView(context);
        image.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        image.setImageResource(defaultAd.imageRes);
        image.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                android.content.Intent intent = new android.content.Intent();
                intent.setClassName(context, defaultAd.target);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK on Android.
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
        // The image is added as a plain child of adView and is not part of the view's ad list.
        adView.addView(image);
    }
}
