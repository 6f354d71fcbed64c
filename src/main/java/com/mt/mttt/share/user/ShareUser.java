package com.mt.mttt.share.user;

/**
 * A user signed in through a share platform, or the error that sign-in gave.
 */
public class ShareUser {
	public String uid;
	public String screenName;
	public String accessToken;
	public String errorMessage;
}
