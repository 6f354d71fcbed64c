/*
 * Sends a one-time activation report for the app. It checks a persisted activated flag, builds
 * request params from appId, clientId and extraInfo, and serializes them with Gson. The JSON is
 * AES-encrypted and Base64-wrapped into a JSON body, which is posted on a background thread. The
 * response callback reads the whole body: a case-insensitive "S" stores the activated flag, and
 * any other body or a failure raises retryCount and calls sendActivation again.
 */
package com.renvozo.openad.data.analyze;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.renvozo.openad.common.http.HttpResponse;
import com.renvozo.openad.common.http.ResponseCallback;
import com.renvozo.openad.common.http.body.JsonRequestBody;
import com.renvozo.openad.common.util.AesUtil;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.common.util.ThreadUtils;
import com.renvozo.openad.data.AdContextHolder;
import com.renvozo.openad.data.bean.ActivationRequestParams;
import com.renvozo.openad.data.http.AdRequestBuilder;
import com.renvozo.openad.data.support.SdkSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activating the app for the first time
 */
public class ActivationLinkMonitor {

    private static final String TAG = "ActivationLinkMonitor";
    /**
     * Key under which the encoded ciphertext is placed in the posted JSON body.
     */
    private final String dataKey = "data";
    /**
     * Response text, compared ignoring case, that marks activation as accepted; any other text
     * counts as a failed attempt.
     */
    private static final  String SUCCESS_FLAG= "S";

    private String activeUrl;
    private String requestUrl;
    private String encryptKey;

    private String appId;
    private String clientId;
    private String extraInfo;

    /**
     * Counts failed attempts for this instance only; it lives in memory, so a new monitor starts
     * again at zero.
     */
    private int retryCount;
    /**
     * Built lazily on the first attempt and reused for every retry, so all attempts from one
     * instance post the same encrypted body.
     */
    private JsonRequestBody request;


    public ActivationLinkMonitor(String appId, String clientId, String extraInfo) {
        this.appId = appId;
        this.clientId = clientId;
        this.extraInfo = extraInfo;
        encryptKey = "YOUR_ACTIVATION_ENCRYPT_KEY";
        activeUrl = "https://activation.example/v2/active";
        // requestUrl is what gets posted to; activeUrl only serves as its base.
        requestUrl = activeUrl + "?project=meitu_active";
    }

    public void sendActivation() {

            // The activated check comes first, so a call after a stored success makes no request.
            if (SdkSettings.getInstance(AdContextHolder.getInstance().getContext()).isActivated()) {
                return;
            }
            if (TextUtils.isEmpty(requestUrl)) {
                return;
            }
            LogUtils.d(TAG,"requestCount::  " + retryCount);
            // Attempts run with counts 0, 1 and 2: after the third failure the callback calls back
            // in with retryCount 3 and this returns, so at most three posts are made per instance.
            if(retryCount >= 3){
                return;
            }
            ThreadUtils.run(new Runnable() {
                @Override
                public void run() {

                    // Because the body is built only once, a later change to the params would not
                    // reach a retry.
                    if (request == null) {
                        ActivationRequestParams params = AdRequestBuilder.getInstance().buildActivationParams(appId, clientId,
                                extraInfo);
                        String json_string_data = new Gson().toJson(params);
                        LogUtils.d(TAG,"json_string_data::  " + json_string_data);
                        // URL_SAFE with NO_WRAP yields one line using '-' and '_' in place of '+'
                        // and '/'.
                        String base64Data = Base64.encodeToString(AesUtil.encrypt(json_string_data.getBytes(), encryptKey,
                                AesUtil.getDefaultKey()), Base64.URL_SAFE | Base64.NO_WRAP);

                        JSONObject bodyJson = new JSONObject();
                        try {
                            bodyJson.put(dataKey, base64Data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        request = new JsonRequestBody(bodyJson);
                    }
                    TrackingSender.sendPost(requestUrl, request,responseCallback);
                }
            });



    }

    /**
     * Shared by every attempt; parse and failure both lead to the retry path, so success is
     * decided by body text, not by HTTP status alone.
     */
    private ResponseCallback responseCallback = new ResponseCallback() {

        @Override
        public Object onParseResponse(HttpResponse httpResponse) throws IOException {
            // Lines are joined without their line breaks, so a body of "S" followed by a newline
            // still matches.
            BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.inputStream));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();

            if(SUCCESS_FLAG.equalsIgnoreCase(builder.toString())){
                SdkSettings.getInstance(AdContextHolder.getInstance().getContext()).setActivated(true);
            }else{
                retryCount++;
                // Retries at once with no delay; sendActivation hands the work to ThreadUtils
                // again.
                sendActivation();
            }
            LogUtils.d(TAG, "onParseResponse::" + builder.toString());
            // Returning null means onResponse only logs null.
            return null;
        }

        @Override
        public void onFailure(int httpCode, String exception) {
            LogUtils.d(TAG, "onFailure::" + exception);
            retryCount++;
            sendActivation();
        }

        @Override
        public void onResponse(Object parsed) {
            LogUtils.d(TAG, "onResponse::" + parsed);
        }
    };
}
