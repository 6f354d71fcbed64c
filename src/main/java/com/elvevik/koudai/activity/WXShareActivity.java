/*
 * Shares a title, text and link passed in intent extras, with an optional image. When "img_url" is
 * set, it URL-decodes the address as UTF-8 and loads the image through ImageCache with a
 * ShareImageCallback holding all the share data. Any exception while starting that load is logged
 * and closes the activity. Without an image it shares the text at once and closes. "share_type"
 * defaults to 1 when the extra is absent.
 */
package com.elvevik.koudai.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elvevik.koudai.R;
import com.elvevik.koudai.image.ImageCache;
import com.elvevik.koudai.log.Logger;
import com.elvevik.koudai.log.LoggerFactory;
import com.elvevik.koudai.share.ShareHelper;
import com.elvevik.koudai.share.ShareInfo;

import java.net.URLDecoder;

public class WXShareActivity extends Activity {

	static final Logger logger = LoggerFactory.getLogger("wxshare");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.kd_wxshare);

		Intent intent = this.getIntent();
		String title = intent.getStringExtra("title");
		String content = intent.getStringExtra("content");
		String jumpUrl = intent.getStringExtra("jump_url");
		String imgUrl = intent.getStringExtra("img_url");
		int shareType = intent.getIntExtra("share_type", 1);

		logger.debug("shareType=" + shareType + ", title=" + title + ", content="
				+ content);
		logger.debug("jumpUrl=" + jumpUrl);
		logger.debug("imgUrl=" + imgUrl);

		this.shareContent(this, imgUrl, title, content, jumpUrl, shareType);
	}

	private void shareContent(Context context, String imgUrl, String shareTitle,
			String shareContent, String jumpUrl, int shareType) {

		// In the image path the activity stays open after the load has started and finishes only
		// if starting the load throws.
		if (!TextUtils.isEmpty(imgUrl)) {
			logger.debug("downloading the image");
			try {
				ImageCache.loadImage(context, "shopsnap",
						URLDecoder.decode(imgUrl, "UTF-8"),
						new ShareImageCallback(this, shareTitle, shareContent, jumpUrl,
								shareType, context, imgUrl),
						2);
			} catch (Exception e) {
				logger.debug("image load failed: " + e);
				this.finish();
			}
		}
		else {
			// finish only schedules closing, so the share below still runs with this activity as
			// its context.
			this.finish();

			ShareInfo info = new ShareInfo();
			info.title = shareTitle;
			info.content = shareContent;
			info.jumpUrl = jumpUrl;
			info.source = "qrcodescanner";
			info.shareType = shareType;
			ShareHelper.share(context, info, "");
		}

	}
}
