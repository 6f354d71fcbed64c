/*
 * Asks the server which of the given plugins need an update and reports the answer as PluginInfo
 * objects. fetchUpdates builds a sorted parameter map from app, device and plugin data and signs
 * it with signParams. It URL-encodes two of the values only after signing, then sends the map
 * through HttpRequest with a JsonResponseHandler subclass. That handler turns each array entry
 * into a PluginInfo, fills absent fields with defaults, and passes the list or an error to the
 * UpdateCallback.
 */
package com.renvozo.pluginlib.plugin.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.renvozo.pluginlib.plugin.net.model.PluginInfo;
import com.renvozo.pluginlib.plugin.plug.utils.AppInfoUtils;
import com.renvozo.pluginlib.plugin.plug.utils.DeviceUtils;
import com.renvozo.pluginlib.plugin.plug.utils.LogUtils;
import com.renvozo.pluginlib.plugin.sdk.MTPluginSDK;
import com.renvozo.pluginlib.plugin.sdk.PluginHelper;
import com.renvozo.pluginlib.request.HttpRequest;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PluginUpdater {
    private static final boolean DEBUG = LogUtils.DEBUG;

    public interface UpdateCallback {
        /**
         * 更新结果回调接口
         *
         * @param plugins 返回的更新列表
         */
        void onSuccess(List<PluginInfo> plugins);

        /**
         * 更新结果回调接口
         *
         * @param error   错误码
         * @param message 错误消息
         */
        void onError(int error, String message);
    }

    /**
     * Each pair is read as (plugin sign, version code). A failure while building the property JSON
     * is logged and leaves plugin_property empty, and the request is still sent.
     */
    public static void fetchUpdates(Context context, List<Pair<String, Integer>> plugins, final UpdateCallback callback) {
        StringBuilder signSb = new StringBuilder();
        StringBuilder versionSb = new StringBuilder();
        String plugin_property = "";
        try {
            Map<String, JSONObject> map = new HashMap<>(plugins.size());
            for (int i = 0; i < plugins.size(); i++) {
                Pair<String, Integer> pluginInfo = plugins.get(i);
                signSb.append(pluginInfo.first);
                versionSb.append(pluginInfo.second);
                // Joins values with commas and leaves no trailing comma, so signs a, b with
                // versions 3, 5 produce "a,b" and "3,5". Both lists keep the input order.
                if (i != plugins.size() - 1) {
                    signSb.append(",");
                    versionSb.append(",");
                }
                // auto_init is 1 when the plugin is already installed and 2 otherwise. The map is
                // keyed by sign, so a repeated sign keeps only its last entry in plugin_property
                // while still appearing twice in the comma lists.
                JSONObject jsonObject = new JSONObject().put(ApiUrls.ApiKeys.AUTO_INIT, PluginHelper.isPluginInstalled(context, pluginInfo.first) ? 1 : 2);
                map.put(pluginInfo.first, jsonObject);
            }
            JSONObject jsonObject = new JSONObject(map);
            plugin_property = jsonObject.toString();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        // TreeMap keeps its keys sorted, so signParams concatenates them in the same order
        // whatever the order of insertion.
        TreeMap<String, String> params = new TreeMap<String, String>();
        String packageName = nullToEmpty(AppInfoUtils.getPackageName(context));
        params.put("bundle", packageName);
        params.put("version", nullToEmpty(AppInfoUtils.getVersionName(context)));
        params.put("os_version_code", nullToEmpty(DeviceUtils.getSdkVersion() + ""));
        params.put("sdk_version", nullToEmpty(MTPluginSDK.channel));
        params.put("channel", nullToEmpty(MTPluginSDK.appKey));
        params.put("device_type", "1");
        params.put("dev_encrypt", "2");
        // The IMEI is AES-encrypted and Base64-encoded before it is sent. A null or empty IMEI
        // comes back as an empty value.
        String deviceImei = nullToEmpty(CryptoUtils.encrypt(DeviceUtils.getImei(context)));
        params.put("device", deviceImei);
        params.put("brand", nullToEmpty(DeviceUtils.getBrand()));
        params.put("plugin_signs", nullToEmpty(signSb.toString()));
        params.put("plugin_version_codes", nullToEmpty(versionSb.toString()));
        params.put("plugin_property", nullToEmpty(plugin_property));
        params.put("mt_ad_sdk_type", String.valueOf(MTPluginSDK.adSdkType));
        // The signature covers the raw values, before the URL-encoding below. The sign key is
        // added only after signing, so it is not part of its own input.
        String sign = nullToEmpty(signParams(params));
        params.put("sign", sign);

        // Re-putting swaps in URL-encoded forms of these two values after signing, so the signed
        // string holds the raw Base64 and JSON text, characters such as + / { and quotes included.
        params.put("device", URLEncoder.encode(deviceImei));
        params.put("plugin_property", URLEncoder.encode(plugin_property));

        HttpRequest.create(ApiUrls.getPluginSelectUrl())
                .addParams(params)
                .send(null, new JsonResponseHandler() {
                    @Override
                    public void onFailure(int code, String msg) {
                        if (DEBUG) {
                            LogUtils.logError(code + ":" + msg);
                        }
                        if (callback != null) {
                            callback.onError(code, msg);
                        }
                    }

                    @Override
                    public void onResponse(JSONArray doc) {
                        try {
                            // Without a callback there is no one to report to, so the array is not
                            // read.
                            if (callback == null) {
                                return;
                            }
                            List<PluginInfo> updates = new ArrayList<>(8);
                            for (int i = 0; i < doc.length(); i++) {
                                JSONObject node = doc.getJSONObject(i);
                                // Missing fields fall back to defaults: an empty sign, url and
                                // md5, version "0" and operate 0. autoInit is true only when
                                // auto_init is present and equals 1.
                                String sign = node.has(ApiUrls.ApiKeys.PLUGIN_SIGN) ? node.getString(ApiUrls.ApiKeys.PLUGIN_SIGN) : "";
                                String version = node.has(ApiUrls.ApiKeys.UPGRADE_VERSION) ? node.getString(ApiUrls.ApiKeys.UPGRADE_VERSION) : "0";
                                int operate = node.has(ApiUrls.ApiKeys.OPERATE) ? node.getInt(ApiUrls.ApiKeys.OPERATE) : 0;
                                String url = node.has(ApiUrls.ApiKeys.FILE) ? node.getString(ApiUrls.ApiKeys.FILE) : "";
                                String md5 = node.has(ApiUrls.ApiKeys.FILE_MD5) ? node.getString(ApiUrls.ApiKeys.FILE_MD5) : "";
                                boolean autoInit = node.has(ApiUrls.ApiKeys.AUTO_INIT) && node.getInt(ApiUrls.ApiKeys.AUTO_INIT) == 1;
                                PluginInfo info = new PluginInfo(sign, version, operate, url, md5, autoInit);
                                updates.add(info);
                            }
                            callback.onSuccess(updates);
                        } catch (Throwable e) {
                            if (DEBUG) {
                                LogUtils.printStackTrace(e);
                            }
                            if (callback != null) {
                                callback.onError(-1, e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both become an empty string.
     */
    private static String nullToEmpty(String text) {
        return TextUtils.isEmpty(text) ? "" : text;
    }

    /**
     * 求签名md5（key=value&key=value）
     *
     * @param params 求签名的参数
     * @return md5签名
     */
    private static String signParams(TreeMap<String, String> params) {
        try {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null && !TextUtils.isEmpty(String.valueOf(entry.getValue()))) {
                    sb.append(entry.getKey());
                    sb.append("=");
                    sb.append(entry.getValue());
                    sb.append("&");
                }
            }
            String paramStr = sb.substring(0, sb.length() - 1) + ApiUrls.SIGN_SALT;
            return CryptoUtils.md5(paramStr);
        } catch (Exception e) {
            if (DEBUG) {
                LogUtils.printStackTrace(e);
            }
        }
        return "";
    }
}
