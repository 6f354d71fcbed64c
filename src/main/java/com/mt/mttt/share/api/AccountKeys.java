package com.mt.mttt.share.api;

/**
 * Platform keys under which ShareUserStore keeps the QQ Weibo user.
 */
public class AccountKeys {
	public static final String PLATFORM_QQ_WEIBO = "qqweibo";
}
