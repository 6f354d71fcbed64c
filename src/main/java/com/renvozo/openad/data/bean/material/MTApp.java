package com.renvozo.openad.data.bean.material;

import android.text.TextUtils;

import com.renvozo.openad.data.bean.pb.SdkBidResponseOuterClass;

import java.io.Serializable;

/**
 * The app an ad promotes: where to download it and how it is named and versioned.
 */
public class MTApp implements Serializable {
    private int osType;
    private String downloadUrl;
    private String appName;
    private int appVersion;
    private String appPackage;

    private MTApp(Builder builder) {
        osType = builder.osType;
        downloadUrl = builder.downloadUrl;
        appName = builder.appName;
        appVersion = builder.appVersion;
        appPackage = builder.appPackage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Null for a missing app. A version that is not a whole number counts as 0.
     */
    public static MTApp convert2MtApp(SdkBidResponseOuterClass.SdkBidResponse.Impression.MaterialMeta.App app) {
        if (app == null) {
            return null;
        }
        int version = 0;
        if (!TextUtils.isEmpty(app.getVersion())) {
            try {
                version = Integer.parseInt(app.getVersion().trim());
            } catch (NumberFormatException e) {
                version = 0;
            }
        }
        return newBuilder().osType(app.getOsTypeValue()).downloadUrl(app.getDownloadUrl()).appName(app.getName())
                .appVersion(version).appPackage(app.getPackage()).build();
    }

    public int getOsType() {
        return osType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppVersion() {
        return appVersion;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public static class Builder {
        private int osType;
        private String downloadUrl;
        private String appName;
        private int appVersion;
        private String appPackage;

        public Builder osType(int osType) {
            this.osType = osType;
            return this;
        }

        public Builder downloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appVersion(int appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder appPackage(String appPackage) {
            this.appPackage = appPackage;
            return this;
        }

        public MTApp build() {
            return new MTApp(this);
        }
    }
}
