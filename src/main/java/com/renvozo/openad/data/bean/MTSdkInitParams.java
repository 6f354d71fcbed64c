package com.renvozo.openad.data.bean;

import android.content.Context;

import com.renvozo.openad.data.bean.adn.Initial;
import com.renvozo.openad.data.callback.IInitListener;

import java.util.ArrayList;

/**
 * What MeituAdManager.init needs: the context, the app's credentials on the ad server, the
 * networks to start and the listener of the result.
 */
public class MTSdkInitParams {
    private Context context;
    private String authid;
    private String appKey;
    private String appSecret;
    private ArrayList<Initial> sdkParams;
    private IInitListener initListener;

    private MTSdkInitParams() {
    }

    public Context getContext() {
        return context;
    }

    public String getAuthid() {
        return authid;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public ArrayList<Initial> getSdkParams() {
        return sdkParams;
    }

    public IInitListener getInitListener() {
        return initListener;
    }

    public static class Builder {
        private final MTSdkInitParams params = new MTSdkInitParams();

        public Builder setContext(Context context) {
            params.context = context;
            return this;
        }

        public Builder setAuthid(String authid) {
            params.authid = authid;
            return this;
        }

        public Builder setAppKey(String appKey) {
            params.appKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            params.appSecret = appSecret;
            return this;
        }

        public Builder setSdkParams(ArrayList<Initial> sdkParams) {
            params.sdkParams = sdkParams;
            return this;
        }

        public Builder setInitListener(IInitListener initListener) {
            params.initListener = initListener;
            return this;
        }

        public MTSdkInitParams build() {
            return params;
        }
    }
}
