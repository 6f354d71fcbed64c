package com.mt.mttt.activity;

/**
 * Base of the screens that host fragments.
 */
public class MTFragmentActivity extends MTActivity {
}
