package com.mt.mttt.share.api;

/**
 * A user signed in to a share platform.
 */
public class ShareUser {
	public String userId;
	public String userName;
	public String accessToken;
}
