package com.mt.mttt.account;

/**
 * Broadcast actions of the account screens.
 */
class ActionConstants {
	/** The user's avatar changed. */
	static final String AVATAR_UPDATED = "com.mt.mttt.account.AVATAR_UPDATED";
}
