package com.mt.mttt.share.api;

import com.mt.mttt.share.common.SinaConfig;

/**
 * Key of the Sina Weibo account among the bound share accounts.
 */
public class ThirdPartyKeys {
	public static final String PLATFORM = SinaConfig.platformKey;
}
