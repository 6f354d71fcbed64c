package com.mt.mttt.share.common;

/**
 * A user signed in to a share platform.
 */
public class ShareUser extends com.mt.mttt.share.api.ShareUser {
}
