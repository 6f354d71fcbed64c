package com.weibo.sdk.android;

/** Stand-in for the old Weibo SDK's app authorisation handle (sign-in service, not rebuilt); the code only holds it. */
public class b_2 {
}
