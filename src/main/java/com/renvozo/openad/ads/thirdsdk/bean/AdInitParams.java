/*
 * Immutable setup parameters built through the nested builder. Callers set appid, app name and
 * channelSeckret on AdInitParamsBuilder, and build() copies those three values into a new
 * instance. The caller does not supply the application context; the constructor reads it from the
 * AdContextHolder singleton, and the instance offers only getters afterwards.
 */
package com.renvozo.openad.ads.thirdsdk.bean;

import android.content.Context;

import com.renvozo.openad.data.AdContextHolder;

public class AdInitParams {
    private String appid;
    private String appName; // 接入方app名字
    private Context applicationContext;
    private String channelSeckret; // 各渠道密钥

    private AdInitParams(String appid, String appname, String channelSeckret) {
        this.appid = appid;
        this.appName = appname;
        this.channelSeckret = channelSeckret;
        // The context is read once, here, so an instance built before the holder has a context
        // keeps whatever the holder returned at that moment.
        applicationContext = AdContextHolder
                .getInstance()
                .getContext();
    }

    public String getAppid() {
        return appid;
    }

    public String getAppName() {
        return appName;
    }

    public String getChannelSeckret() {
        return channelSeckret;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public static AdInitParamsBuilder newBuilder() {
        return new AdInitParamsBuilder();
    }

    @Override
    public String toString() {
        return "AdRequestParams{" + "appid='" + appid + '\'' + ", appname='" + appName + '\''
                + ", channelSeckret='" + channelSeckret + '\'' + '}';
    }

    public static class AdInitParamsBuilder {
        private String appid;
        private String appName;
        private String channelSeckret;

        public AdInitParamsBuilder setAppid(String appid) {
            this.appid = appid;
            return this;
        }

        public AdInitParamsBuilder setAppName(String appname) {
            this.appName = appname;
            return this;
        }

        public AdInitParamsBuilder setChannelSeckret(String channelSeckret) {
            this.channelSeckret = channelSeckret;
            return this;
        }

        /**
         * No check is made on the values, so any setter left uncalled passes null through, and
         * build() can be called on a fresh builder.
         */
        public AdInitParams build() {
            return new AdInitParams(appid, appName, channelSeckret);
        }
    }
}
