package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.File;

/**
 * Stand-in for the WeChat open SDK's factory. The handle hands a send request to the WeChat app
 * (package com.tencent.mm) as a plain ACTION_SEND with the text, link or image file, extras
 * "scene" and "transaction"; it reads a reply (extras "errCode" and "transaction") from the
 * callback intent, as the old SDK's stand-in does.
 */
public final class WXAPIFactory {
	public static final String WECHAT_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			@Override
			public boolean sendReq(BaseReq req) {
				if (!(req instanceof SendMessageToWX.Req) || ((SendMessageToWX.Req) req).message == null) {
					return false;
				}
				SendMessageToWX.Req send = (SendMessageToWX.Req) req;
				Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE);
				intent.putExtra("scene", send.scene).putExtra("transaction", send.transaction);
				String text = send.message.description;
				if (send.message.mediaObject instanceof WXImageObject) {
					intent.setType("image/*");
					intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(((WXImageObject) send.message.mediaObject).imagePath)));
				} else {
					intent.setType("text/plain");
					if (send.message.mediaObject instanceof WXWebpageObject) {
						text = (text == null ? "" : text + " ") + ((WXWebpageObject) send.message.mediaObject).webpageUrl;
					}
				}
				intent.putExtra(Intent.EXTRA_TEXT, text);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					context.startActivity(intent);
					return true;
				} catch (Exception e) {
					return false;
				}
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("errCode")) return false;
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("errCode", 0);
				resp.transaction = intent.getStringExtra("transaction");
				handler.onResp(resp);
				return true;
			}
		};
	}
}
