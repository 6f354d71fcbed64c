/*
 * Collects the SDK settings through a fluent Builder and resolves the API base URL in build(). The
 * fields are package-private, so RevivalSdk reads them directly.
 */
package com.renvozo.library.revival;

import com.renvozo.library.revival.base.RevivalAPI;

public class RevivalOptions {
    /**
     * Defaults to false, so build() chooses the release host unless setPreview(true) is called
     * first.
     */
    boolean preview;
    boolean enabled;
    String gid;
    String channelId;
    String fromAppId;
    String baseUrl;

    private RevivalOptions() {
    }

    public static class Builder {
        /**
         * Each setter writes into this single instance, and build() returns that same object.
         * Setter calls made after build() therefore change options that have already been handed
         * out.
         */
        final RevivalOptions options = new RevivalOptions();

        static final String RELEASE_URL = "https://api.service.example";
        static final String PREVIEW_URL = "https://preapi.service.example";

        public Builder() {
            // Disabled by default, so RevivalSdk.isEnabled() stays false until setEnabled(true) is
            // called.
            options.enabled = false;
        }

        @RevivalAPI
        public Builder setGid(String gid) {
            options.gid = gid;
            return this;
        }

        @RevivalAPI
        public Builder setChannelId(String channelId) {
            options.channelId = channelId;
            return this;
        }

        @RevivalAPI
        public Builder setFromAppId(String fromAppId) {
            options.fromAppId = fromAppId;
            return this;
        }

        @RevivalAPI
        public Builder setEnabled(boolean enabled) {
            options.enabled = enabled;
            return this;
        }

        /**
         * 设置是否是预发布环境
         */
        @RevivalAPI
        public Builder setPreview(boolean preview) {
            options.preview = preview;
            return this;
        }

        @RevivalAPI
        public RevivalOptions build() {
            // baseUrl is fixed only here, so setPreview must be called before build() to pick the
            // preview host. The revival.base_url setting replaces either host.
            options.baseUrl = System.getProperty("revival.base_url", options.preview ? PREVIEW_URL : RELEASE_URL);
            return options;
        }
    }
}
