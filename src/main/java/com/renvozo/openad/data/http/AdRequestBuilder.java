package com.renvozo.openad.data.http;

import android.content.Context;
import android.os.Build;

import com.renvozo.openad.common.util.DeviceUtils;
import com.renvozo.openad.data.AdContextHolder;
import com.renvozo.openad.data.MeituAdManager;
import com.renvozo.openad.data.bean.ActivationRequestParams;
import com.renvozo.openad.data.bean.MtAdSlot;
import com.renvozo.openad.data.bean.pb.Base;
import com.renvozo.openad.data.bean.pb.QEnvOuterClass;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds what the SDK sends: the bid request, the tracking environment and the activation report.
 */
public class AdRequestBuilder {
    public static final String SDK_VERSION = "3.5.1";
    private static final AdRequestBuilder INSTANCE = new AdRequestBuilder();

    public static AdRequestBuilder getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return AdContextHolder.getInstance().getContext();
    }

    public Base.App buildApp() {
        Base.App.Builder app = Base.App.newBuilder().setSdkVersion(SDK_VERSION);
        Context context = context();
        if (context != null) {
            app.setPackageName(context.getPackageName());
        }
        if (MeituAdManager.getChannel() != null) {
            app.setChannel(MeituAdManager.getChannel());
        }
        return app.build();
    }

    public Base.Device buildDevice() {
        return Base.Device.newBuilder()
                .setBrand(String.valueOf(Build.BRAND))
                .setModel(String.valueOf(Build.MODEL))
                .setOsType(Base.Device.OsType.Android)
                .setOsVersion(String.valueOf(Build.VERSION.RELEASE))
                .build();
    }

    /** The bid request body: the slot and who asks. */
    public JSONObject buildBidRequest(Context context, MtAdSlot slot) {
        JSONObject json = new JSONObject();
        try {
            json.put("slot_id", slot.getSlotId());
            json.put("gender", slot.getGender());
            json.put("age", slot.getAgeRange());
            json.put("orientation", slot.getOritation());
            if (slot.getAdSize() != null) {
                json.put("ad_width", slot.getAdSize().getWidth());
                json.put("ad_height", slot.getAdSize().getHeight());
            }
            json.put("package_name", context.getPackageName());
            json.put("sdk_version", SDK_VERSION);
            json.put("os_version", String.valueOf(Build.VERSION.RELEASE));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    public QEnvOuterClass.QEnv buildQEnv(int timestamp, String adId, long position, String adNetworkId, String resultMsg) {
        return QEnvOuterClass.QEnv.newBuilder()
                .setTimestamp(timestamp)
                .setAdId(adId == null ? "" : adId)
                .setVideoPos((int) position)
                .setDevice(buildDevice())
                .setApp(buildApp())
                .setResultCode(resultMsg == null ? "" : resultMsg)
                .setAdNetworkId(adNetworkId == null ? "" : adNetworkId)
                .build();
    }

    public ActivationRequestParams buildActivationParams(String appId, String clientId, String extraInfo) {
        Context context = context();
        return new ActivationRequestParams(appId, clientId, extraInfo, context == null ? "" : context.getPackageName(),
                context == null ? "" : DeviceUtils.getAndroidId(context), SDK_VERSION, (int) (System.currentTimeMillis() / 1000));
    }
}
