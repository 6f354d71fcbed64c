package com.renvozo.libmtsns.Weixin;

import android.content.Intent;
import android.os.Bundle;

import com.renvozo.libmtsns.framwork.i.SnsBaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives WeChat's callback intent, hands the request or response to the app's a(...) and closes.
 */
public abstract class WXBaseEntryActivity extends SnsBaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!PlatformWeixin.createApi(this).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        a(req);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        a(resp);
        finish();
    }

    protected abstract void a(BaseReq req);

    protected abstract void a(BaseResp resp);
}
