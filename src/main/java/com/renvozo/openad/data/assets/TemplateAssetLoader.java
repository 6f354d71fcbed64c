/*
 * Parses JSON files shipped in the app's assets into protobuf messages. One method yields the SDK
 * setting response and the other the SDK bid response. Each opens its asset through the
 * application context from MeituAdManager, joins the file's lines into one string, merges that
 * string into a new builder with protobuf JsonFormat and builds the message. Any exception, such
 * as a missing asset or JSON the parser rejects, is logged and becomes a null return, so callers
 * must check for null. The stream is closed in finally on both paths.
 */
package com.renvozo.openad.data.assets;

import com.google.protobuf.util.JsonFormat;
import com.renvozo.openad.common.util.LogUtils;
import com.renvozo.openad.data.MeituAdManager;
import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass;
import com.renvozo.openad.data.bean.pb.SdkSettingResponseOuterClass;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Desc: 加载sdk在assets目录下的数据包
 */
public class TemplateAssetLoader {

    /**
     * Public and not final, so the tag on both loaders' error logs can be changed from outside.
     */
    public static String logTag = "TemplateProject";

    public static SdkSettingResponseOuterClass.SdkSettingResponse loadSdkSettingResponse() {
        SdkSettingResponseOuterClass.SdkSettingResponse sdkSettingResponse = null;
        InputStream inputStream = null;
        try {
            inputStream = MeituAdManager.getApplicationContext().getResources().getAssets().open(AssetNames.SETTING_FILE);
            if (inputStream != null) {
                //首先读取配置

                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                // readLine drops the line breaks and they are not re-added, which leaves the
                // JSON's meaning unchanged because newlines only separate tokens.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                String json = stringBuilder.toString();

                SdkSettingResponseOuterClass.SdkSettingResponse.Builder builder = SdkSettingResponseOuterClass.SdkSettingResponse.newBuilder();
                // The default JsonFormat parser throws on fields the message type does not
                // declare, so an asset with an unknown key yields null rather than a partial
                // message.
                JsonFormat.parser().merge(json, builder);

                sdkSettingResponse = builder.build();
            }
        } catch (Exception e) {
            LogUtils.e(logTag, "Exception: " + e.toString());
        } finally {
            if (inputStream != null) {
                try {
                    // A failed close is only printed; the message already built is still returned.
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
        return sdkSettingResponse;
    }

    public static SdkBidResponseOuterClass.SdkBidResponse loadSdkBidResponse() {
        SdkBidResponseOuterClass.SdkBidResponse sdkBidResponse = null;
        InputStream inputStream = null;
        try {
            inputStream = MeituAdManager.getApplicationContext().getResources().getAssets().open(AssetNames.BID_FILE);
            if (inputStream != null) {
                //首先读取配置

                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                String json = stringBuilder.toString();

                SdkBidResponseOuterClass.SdkBidResponse.Builder builder = SdkBidResponseOuterClass.SdkBidResponse.newBuilder();
                JsonFormat.parser().merge(json, builder);

                sdkBidResponse = builder.build();
            }
        } catch (Exception e) {
            LogUtils.e(logTag, "Exception: " + e.toString());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
        return sdkBidResponse;
    }


}
