/*
 * Entry activity for WeChat SDK callbacks; both overrides named a have empty bodies, so requests
 * and responses reach it but are ignored.
 */
package com.mt.mttt.wxapi;

import com.renvozo.libmtsns.Weixin.WXBaseEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends WXBaseEntryActivity implements
		IWXAPIEventHandler {

	@Override
	protected void a(BaseReq req) {

	}

	@Override
	protected void a(BaseResp resp) {

	}

}
